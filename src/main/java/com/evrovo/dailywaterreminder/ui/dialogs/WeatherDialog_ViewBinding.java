/*
 * Attaches a WeatherDialog's views, click handling and three strings to its fields, and later
 * detaches them. The constructor looks up each required view under a root view, casts it to the
 * field's type and stores it on the dialog. The three rows and the two buttons also get a listener
 * that forwards to the dialog's single onViewClicked, so that method must tell them apart by view
 * id. unbind must come after construction and may run only once, because it clears both the
 * dialog's fields and the listeners set here.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class WeatherDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound, or null once unbind has run, which is how a second unbind is detected.
   */
  private WeatherDialog target;

  /**
   * Each view7f... field holds a view that got a click listener, kept only so unbind can remove
   * that listener again.
   */
  private View view7f0901c5;

  private View view7f0901c4;

  private View view7f0901c3;

  private View view7f090119;

  private View view7f08011b;

  /**
   * Uses the window's decor view as the search root, so the dialog's content must already be set
   * when this runs.
   */
  @UiThread
  public WeatherDialog_ViewBinding(WeatherDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDialog_ViewBinding(final WeatherDialog target, View source) {
    this.target = target;

    // Reused for each clickable view so that it can be cast into its field and also given a
    // listener.
    View view;
    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message, so a layout that lacks any of these views fails here rather than later.
    target.cbHot = Utils.findRequiredViewAsType(source, R.id.cb_hot, "field 'cbHot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_hot, "field 'rllHot' and method 'onViewClicked'");
    target.rllHot = Utils.castView(view, R.id.rll_hot, "field 'rllHot'", RelativeLayout.class);
    view7f0901c5 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on a row
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTemperate = Utils.findRequiredViewAsType(source, R.id.cb_temperate, "field 'cbTemperate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_temperate, "field 'rllTemperate' and method 'onViewClicked'");
    target.rllTemperate = Utils.castView(view, R.id.rll_temperate, "field 'rllTemperate'", RelativeLayout.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCold = Utils.findRequiredViewAsType(source, R.id.cb_cold, "field 'cbCold'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_cold, "field 'rllCold' and method 'onViewClicked'");
    target.rllCold = Utils.castView(view, R.id.rll_cold, "field 'rllCold'", RelativeLayout.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_weather_cancel, "field 'lnlBtnDialogWeatherCancel' and method 'onViewClicked'");
    target.lnlBtnDialogWeatherCancel = Utils.castView(view, R.id.lnl_btn_dialog_weather_cancel, "field 'lnlBtnDialogWeatherCancel'", LinearLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_weather_ok, "field 'lnlBtnDialogWeatherOk' and method 'onViewClicked'");
    target.lnlBtnDialogWeatherOk = Utils.castView(view, R.id.lnl_btn_dialog_weather_ok, "field 'lnlBtnDialogWeatherOk'", LinearLayout.class);
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound without a listener, unlike the rows and buttons above.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_weather, "field 'viewGroup'", ViewGroup.class);

    // Strings are read once, at bind time, from the resources of the root view's context, and
    // unbind leaves them set because they hold no views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.hot = res.getString(R.string.hot);
    target.temperate = res.getString(R.string.temperate);
    target.cold = res.getString(R.string.cold);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDialog target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbHot = null;
    target.rllHot = null;
    target.cbTemperate = null;
    target.rllTemperate = null;
    target.cbCold = null;
    target.rllCold = null;
    target.lnlBtnDialogWeatherCancel = null;
    target.lnlBtnDialogWeatherOk = null;
    target.viewGroup = null;

    // Removing each listener drops its reference to the dialog, so these views no longer call into
    // it.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
  }
}
