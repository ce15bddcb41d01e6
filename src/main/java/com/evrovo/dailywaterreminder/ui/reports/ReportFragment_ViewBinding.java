/*
 * Connects ReportFragment to its layout. The constructor looks up each view by id, casts it into
 * the fragment's field, and sends taps on the three tabs and the back image to onViewClicked.
 * unbind clears those fields and listeners and may run once per binding.
 */
package com.evrovo.dailywaterreminder.ui.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so its null value marks a binding that was already released.
   */
  private ReportFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * have been nulled.
   */
  private View txtFragmentReportDayView;
  private View txtFragmentReportWeekView;
  private View txtFragmentReportMonthView;
  private View imgFrReportBackView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_fragment_report_day, "field 'txtFragmentReportDay' and method 'onViewClicked'");
    target.txtFragmentReportDay = Utils.castView(view, R.id.txt_fragment_report_day, "field 'txtFragmentReportDay'", TextView.class);
    txtFragmentReportDayView = view;
    // The debouncing listener makes a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_report_week, "field 'txtFragmentReportWeek' and method 'onViewClicked'");
    target.txtFragmentReportWeek = Utils.castView(view, R.id.txt_fragment_report_week, "field 'txtFragmentReportWeek'", TextView.class);
    txtFragmentReportWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_report_month, "field 'txtFragmentReportMonth' and method 'onViewClicked'");
    target.txtFragmentReportMonth = Utils.castView(view, R.id.txt_fragment_report_month, "field 'txtFragmentReportMonth'", TextView.class);
    txtFragmentReportMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and the pager take no clicks, so each is found and cast in one step and no
    // separate reference is kept.
    target.lnlFragmentReportNaviga = Utils.findRequiredViewAsType(source, R.id.lnl_fragment_report_naviga, "field 'lnlFragmentReportNaviga'", LinearLayout.class);
    target.viewpagerReport = Utils.findRequiredViewAsType(source, R.id.view_pager_report, "field 'viewpagerReport'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_fr_report_back, "field 'imgFrReportBack' and method 'onViewClicked'");
    target.imgFrReportBack = Utils.castView(view, R.id.img_fr_report_back, "field 'imgFrReportBack'", GPSImageView.class);
    imgFrReportBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it does not keep views that are no longer shown.
    target.txtFragmentReportDay = null;
    target.txtFragmentReportWeek = null;
    target.txtFragmentReportMonth = null;
    target.lnlFragmentReportNaviga = null;
    target.viewpagerReport = null;
    target.imgFrReportBack = null;

    // Removing each listener drops the anonymous listener objects, each of which holds a reference
    // to the fragment.
    txtFragmentReportDayView.setOnClickListener(null);
    txtFragmentReportDayView = null;
    txtFragmentReportWeekView.setOnClickListener(null);
    txtFragmentReportWeekView = null;
    txtFragmentReportMonthView.setOnClickListener(null);
    txtFragmentReportMonthView = null;
    imgFrReportBackView.setOnClickListener(null);
    imgFrReportBackView = null;
  }
}
