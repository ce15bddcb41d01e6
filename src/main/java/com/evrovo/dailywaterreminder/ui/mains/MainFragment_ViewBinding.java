/*
 * Binds the views and string resources of a MainFragment layout into that fragment's fields, using
 * ButterKnife, and releases them again. The constructor looks up each required view by id under
 * the source view, checks its type, and stores it in the fragment. It also wires one click handler
 * and copies four strings from resources. The constructor runs once per inflated layout and unbind
 * runs once afterwards; a second unbind throws.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MainFragment target;

  /**
   * Kept apart from target.imgReminder so unbind can still reach the view and detach its listener
   * after the fragment field is cleared.
   */
  private View viewImgReminder;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // click method so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.img_reminder, "field 'imgReminder' and method 'onViewClicked'");
    target.imgReminder = Utils.castView(view, R.id.img_reminder, "field 'imgReminder'", GPSImageView.class);
    viewImgReminder = view;
    // Each tap is forwarded to onViewClicked with the tapped view, and the debouncing base class
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtCountMl = Utils.findRequiredViewAsType(source, R.id.txt_count_ml, "field 'txtCountMl'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txt_hours, "field 'txtHours'", TextView.class);
    target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.txt_minutes, "field 'txtMinutes'", TextView.class);
    target.txtSeconds = Utils.findRequiredViewAsType(source, R.id.txt_seconds, "field 'txtSeconds'", TextView.class);
    target.rcvWaterType = Utils.findRequiredViewAsType(source, R.id.rcv_water_main_fragment, "field 'rcvWaterType'", RecyclerView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit_main, "field 'txtUnit'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate_now, "field 'txtRate'", TextView.class);
    target.lnRate1 = Utils.findRequiredViewAsType(source, R.id.ln_rate1, "field 'lnRate1'", LinearLayout.class);
    target.txtPerCup = Utils.findRequiredViewAsType(source, R.id.txt_per_cup, "field 'txtPerCup'", TextView.class);
    target.seekBarUnHealthyWater = Utils.findRequiredViewAsType(source, R.id.seek_bar_unhealthy_water, "field 'seekBarUnHealthyWater'", SeekBar.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", RelativeLayout.class);
    target.txtWarning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'txtWarning'", TextView.class);
    target.txtSumNotHealthy = Utils.findRequiredViewAsType(source, R.id.txt_sum_not_healthy, "field 'txtSumNotHealthy'", TextView.class);
    target.txtUnitSumNotHealthy = Utils.findRequiredViewAsType(source, R.id.txt_unit_sum_not_healthy, "field 'txtUnitSumNotHealthy'", TextView.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    // The four strings are read once, when binding, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ml = res.getString(R.string.ml);
    target.oz = res.getString(R.string.oz);
    target.minu60 = res.getString(R.string.minute_60);
    target.classic = res.getString(R.string.classic);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Reading target into a local first lets the fields be cleared below even though this.target
    // is nulled straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the fragment's references to the old view hierarchy; the
    // string fields are left set.
    target.imgReminder = null;
    target.txtCountMl = null;
    target.txtHours = null;
    target.txtMinutes = null;
    target.txtSeconds = null;
    target.rcvWaterType = null;
    target.txtUnit = null;
    target.txtRate = null;
    target.lnRate1 = null;
    target.txtPerCup = null;
    target.seekBarUnHealthyWater = null;
    target.llWarning = null;
    target.txtWarning = null;
    target.txtSumNotHealthy = null;
    target.txtUnitSumNotHealthy = null;
    target.imgWarning = null;

    viewImgReminder.setOnClickListener(null);
    viewImgReminder = null;
  }
}
