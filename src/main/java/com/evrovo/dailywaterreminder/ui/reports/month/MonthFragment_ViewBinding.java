/*
 * Wires MonthFragment to its inflated layout. The constructor looks up each required view by id
 * and casts it into the matching field; for the back, month-label and next views it also adds a
 * debouncing click listener that calls onViewClicked. It then reads the no-data and ml strings.
 * ButterKnife.bind in MonthFragment.onCreateView creates this binding; unbind then clears the view
 * fields and removes the three listeners, and it may run only once.
 */
package com.evrovo.dailywaterreminder.ui.reports.month;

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

public class MonthFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings have already been released.
     */
    private MonthFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296434;

    private View view2131296752;

    private View view2131296435;

    @UiThread
    public MonthFragment_ViewBinding(final MonthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_month_fragment_back, "field 'imgMonthFragmentBack' and method 'onViewClicked'");
        target.imgMonthFragmentBack = Utils.castView(view, R.id.img_month_fragment_back, "field 'imgMonthFragmentBack'", GPSImageView.class);
        view2131296434 = view;
        // DebouncingOnClickListener drops a click that comes too soon after another; all three
        // listeners call the same onViewClicked, which chooses its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_month_fragment_month_top, "field 'txtMonthFragmentMonthTop' and method 'onViewClicked'");
        target.txtMonthFragmentMonthTop = Utils.castView(view, R.id.txt_month_fragment_month_top, "field 'txtMonthFragmentMonthTop'", TextView.class);
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_month_fragment_next, "field 'imgMonthFragmentNext' and method 'onViewClicked'");
        target.imgMonthFragmentNext = Utils.castView(view, R.id.img_month_fragment_next, "field 'imgMonthFragmentNext'", GPSImageView.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are looked up and cast in a single step.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.month_fragment_chart, "field 'mChart'", BarChart.class);
        target.txtMonthFragmentSum = Utils.findRequiredViewAsType(source, R.id.txt_month_fragment_sum, "field 'txtMonthFragmentSum'", TextView.class);
        target.txtMonthFragmentUnit = Utils.findRequiredViewAsType(source, R.id.txt_month_fragment_unit, "field 'txtMonthFragmentUnit'", TextView.class);
        target.txtMonthFragmentMonth = Utils.findRequiredViewAsType(source, R.id.txt_month_fragment_month, "field 'txtMonthFragmentMonth'", TextView.class);
        target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
        target.imgNotGood = Utils.findRequiredViewAsType(source, R.id.img_not_good, "field 'imgNotGood'", ImageView.class);
        target.tvReportLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_level, "field 'tvReportLevel'", TextView.class);
        target.tvReportHealthyWater = Utils.findRequiredViewAsType(source, R.id.txt_report_healthy_water, "field 'tvReportHealthyWater'", TextView.class);
        target.tvReportNoHealthytLevel = Utils.findRequiredViewAsType(source, R.id.txt_report_no_healthy_water, "field 'tvReportNoHealthytLevel'", TextView.class);
        target.llReportMonth = Utils.findRequiredViewAsType(source, R.id.ll_report_month, "field 'llReportMonth'", LinearLayout.class);

        // Strings are read once, at bind time, from the source view's resources.
        Resources res = source.getContext().getResources();
        target.noData = res.getString(R.string.no_data);
        target.ml = res.getString(R.string.ml);
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthFragment target1 = target;
        // A second unbind throws instead of running the cleanup again.
        if (target1 == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The view fields are set to null, while the noData and ml strings stay set.
        target1.imgMonthFragmentBack = null;
        target1.txtMonthFragmentMonthTop = null;
        target1.imgMonthFragmentNext = null;
        target1.mChart = null;
        target1.txtMonthFragmentSum = null;
        target1.txtMonthFragmentUnit = null;
        target1.txtMonthFragmentMonth = null;
        target1.imgGood = null;
        target1.imgNotGood = null;
        target1.tvReportLevel = null;
        target1.tvReportHealthyWater = null;
        target1.tvReportNoHealthytLevel = null;
        target1.llReportMonth = null;

        // Each listener is removed before its stored view reference is dropped.
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
