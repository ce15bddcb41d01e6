/*
 * Connects WeekFragment's fields and click handling to an inflated layout. The constructor looks
 * up each required view by id, casts it and assigns it straight onto the fragment's
 * package-visible fields, then fills the string fields from the layout's resources. The back, next
 * and top label views share one click path into onViewClicked, and their references are kept so
 * unbind can detach the listeners. unbind clears the fragment's view fields and those listeners,
 * and a second call throws.
 */
package com.evrovo.dailywaterreminder.ui.reports.week;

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
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class WeekFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null afterwards marks the bindings as cleared.
     */
    private WeekFragment target;

    /**
     * The three views that received click listeners, kept only so unbind can remove them.
     */
    private View view2131296443;
    private View view2131296444;
    private View view2131296787;

    @UiThread
    public WeekFragment_ViewBinding(final WeekFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id, naming the field and
        // method from the description in the message. castView throws in the same way when the
        // view is not a GPSImageView.
        view = Utils.findRequiredView(source, R.id.img_week_fragment_back, "field 'imgWeekFragmentBack' and method 'onViewClicked'");
        target.imgWeekFragmentBack = Utils.castView(view, R.id.img_week_fragment_back, "field 'imgWeekFragmentBack'", GPSImageView.class);
        view2131296443 = view;
        // Each listener forwards the clicked view, so onViewClicked tells the three views apart by
        // id. DebouncingOnClickListener filters clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_week_fragment_week_top, "field 'tvWeekFragmentWeekTop' and method 'onViewClicked'");
        target.tvWeekFragmentWeekTop = Utils.castView(view, R.id.txt_week_fragment_week_top, "field 'tvWeekFragmentWeekTop'", TextView.class);
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_week_fragment_next, "field 'imgWeekFragmentNext' and method 'onViewClicked'");
        target.imgWeekFragmentNext = Utils.castView(view, R.id.img_week_fragment_next, "field 'imgWeekFragmentNext'", GPSImageView.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast, and a missing id or a wrong
        // type throws here too.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.week_fragment_chart, "field 'mChart'", BarChart.class);
        target.tvWeekFragmentSum = Utils.findRequiredViewAsType(source, R.id.txt_week_fragment_sum, "field 'tvWeekFragmentSum'", TextView.class);
        target.tvWeekFragmentUnit = Utils.findRequiredViewAsType(source, R.id.txt_week_fragment_unit, "field 'tvWeekFragmentUnit'", TextView.class);
        target.tvWeekFragmentWeek = Utils.findRequiredViewAsType(source, R.id.txt_week_fragment_week, "field 'tvWeekFragmentWeek'", TextView.class);
        target.tvReportLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_level, "field 'tvReportLevel'", TextView.class);
        target.tvReportHealthyWater = Utils.findRequiredViewAsType(source, R.id.txt_report_healthy_water, "field 'tvReportHealthyWater'", TextView.class);
        target.tvReportNoHealthytLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_no_healthy_water, "field 'tvReportNoHealthytLevel'", TextView.class);
        target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
        target.imgNotGood = Utils.findRequiredViewAsType(source, R.id.img_not_good, "field 'imgNotGood'", ImageView.class);
        target.llReportWeek = Utils.findRequiredViewAsType(source, R.id.ll_report_week, "field 'llReportWeek'", LinearLayout.class);

        // The strings are read through the context of source, so they follow its current
        // configuration and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.noData = res.getString(R.string.no_data);
        target.ml = res.getString(R.string.ml);
        target.beer = res.getString(R.string.beer);
        target.wine = res.getString(R.string.write);
        target.coffee = res.getString(R.string.coffee);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekFragment target = this.target;
        // A second unbind finds target null and throws here, before reaching the field resets
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgWeekFragmentBack = null;
        target.tvWeekFragmentWeekTop = null;
        target.imgWeekFragmentNext = null;
        target.mChart = null;
        target.tvWeekFragmentSum = null;
        target.tvWeekFragmentUnit = null;
        target.tvWeekFragmentWeek = null;
        target.tvReportLevel = null;
        target.tvReportHealthyWater = null;
        target.tvReportNoHealthytLevel = null;
        target.imgGood = null;
        target.imgNotGood = null;
        target.llReportWeek = null;

        // Removing the listeners drops the target they captured, so the views stop holding a
        // reference to the fragment.
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
