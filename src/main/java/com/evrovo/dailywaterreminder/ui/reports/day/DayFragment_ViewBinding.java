/*
 * Connects a DayFragment to its inflated layout and releases that link later. The constructor
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * fragment. It also gives the back and next images click listeners that both call
 * target.onViewClicked, and copies a set of string resources into the fragment's fields. unbind
 * reverses the view side: it clears the view fields, detaches the two listeners and drops the
 * target, so it may be called only once per binding. The string fields are left untouched by
 * unbind.
 */
package com.evrovo.dailywaterreminder.ui.reports.day;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class DayFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here is what marks the bindings as already cleared.
     */
    private DayFragment target;

    /**
     * Kept separately so unbind can still reach the view to remove its listener after the
     * fragment's own field has been nulled.
     */
    private View viewImgDayFragmentBack;
    private View viewImgDayFragmentNext;

    /**
     * Every lookup must succeed: a required view missing from source makes the binding fail, and
     * the description string names the field so that failure points at it.
     */
    @UiThread
    public DayFragment_ViewBinding(final DayFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.img_day_fragment_back, "field 'imgDayFragmentBack' and method 'onViewClicked'");
        target.imgDayFragmentBack = Utils.castView(view, R.id.img_day_fragment_back, "field 'imgDayFragmentBack'", GPSImageView.class);
        viewImgDayFragmentBack = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back and next share this handler, so onViewClicked has to tell them apart from
                // v, for example by its id.
                target.onViewClicked(v);
            }
        });
        // For views without a click handler, lookup and cast happen in one call.
        target.txtDayFragmentDayTop = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_day_top, "field 'txtDayFragmentDayTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_day_fragment_next, "field 'imgDayFragmentNext' and method 'onViewClicked'");
        target.imgDayFragmentNext = Utils.castView(view, R.id.img_day_fragment_next, "field 'imgDayFragmentNext'", GPSImageView.class);
        viewImgDayFragmentNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.day_fragment_chart, "field 'mChart'", BarChart.class);
        target.txtDayFragmentSum = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_sum, "field 'txtDayFragmentSum'", TextView.class);
        target.txtDayFragmentUnit = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_unit, "field 'txtDayFragmentUnit'", TextView.class);
        target.txtDayFragmentDate = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_date, "field 'txtDayFragmentDate'", TextView.class);
        target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
        target.imgNotGood = Utils.findRequiredViewAsType(source, R.id.img_not_good, "field 'imgNotGood'", ImageView.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.day_fragment_pie_chart, "field 'mPieChart'", PieChart.class);
        target.txtHealthySum = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_healthy_sum, "field 'txtHealthySum'", TextView.class);
        target.txtHealthyUnit = Utils.findRequiredViewAsType(source, R.id.txt_day_fragment_healthy_unit, "field 'txtHealthyUnit'", TextView.class);
        target.llMoreReport = Utils.findRequiredViewAsType(source, R.id.ll_more_report, "field 'llMoreReport'", LinearLayout.class);
        target.llNoHealthyReport = Utils.findRequiredViewAsType(source, R.id.ll_no_healthy_report, "field 'llNoHealthyReport'", LinearLayout.class);
        target.txtReportLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_level, "field 'txtReportLevel'", TextView.class);
        target.txtReportHealthytLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_healthy_water, "field 'txtReportHealthytLevel'", TextView.class);
        target.txtReportNoHealthytLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_no_healthy_water, "field 'txtReportNoHealthytLevel'", TextView.class);
        // Strings are resolved once, from the layout's own context, and stored as plain values on
        // the fragment.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.noData = res.getString(R.string.no_data);
        target.currentDay = res.getString(R.string.today);
        target.ml = res.getString(R.string.ml);
        target.goodLevelNotice = res.getString(R.string.notice_good_level);
        target.normalLevelNotice = res.getString(R.string.notice_normal_level);
        target.averageLevelNotice = res.getString(R.string.notice_average_level);
        target.lowLevelNotice = res.getString(R.string.notice_low_level);
        target.goodLevel = res.getString(R.string.good_level);
        target.normalLevel = res.getString(R.string.normal_level);
        target.averageLevel = res.getString(R.string.average_level);
        target.lowLevel = res.getString(R.string.low_level);
        target.noticeLevel1 = res.getString(R.string.notice_level_1);
        target.noticeLevel2 = res.getString(R.string.notice_level_2);
        target.noticeLevel3 = res.getString(R.string.notice_level_3);
        target.water = res.getString(R.string.water);
        target.coffee = res.getString(R.string.coffee);
        target.tea = res.getString(R.string.tea);
        target.milk = res.getString(R.string.milk);
        target.juice = res.getString(R.string.juice);
        target.yogurt = res.getString(R.string.yogurt);
        target.beer = res.getString(R.string.beer);
        target.write = res.getString(R.string.write);
    }

    /**
     * Subclasses overriding unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        DayFragment target = this.target;
        // A second unbind lands here and throws rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // Only view references are released; the string fields copied in the constructor keep
        // their values.
        target.imgDayFragmentBack = null;
        target.txtDayFragmentDayTop = null;
        target.imgDayFragmentNext = null;
        target.mChart = null;
        target.txtDayFragmentSum = null;
        target.txtDayFragmentUnit = null;
        target.txtDayFragmentDate = null;
        target.imgGood = null;
        target.imgNotGood = null;
        target.mPieChart = null;
        target.txtHealthySum = null;
        target.txtHealthyUnit = null;
        target.llMoreReport = null;
        target.llNoHealthyReport = null;
        target.txtReportLevel = null;
        target.txtReportHealthytLevel = null;
        target.txtReportNoHealthytLevel = null;

        // The anonymous listeners captured target, so detaching them stops the views from keeping
        // the fragment reachable.
        viewImgDayFragmentBack.setOnClickListener(null);
        viewImgDayFragmentBack = null;
        viewImgDayFragmentNext.setOnClickListener(null);
        viewImgDayFragmentNext = null;
    }
}
