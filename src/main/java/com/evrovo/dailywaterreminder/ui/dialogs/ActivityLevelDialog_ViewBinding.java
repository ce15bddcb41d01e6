/*
 * Wires ActivityLevelDialog's fields to views under a given root. It looks up the three rows, the
 * two buttons, the container and the three checkboxes, and reads the three level strings from
 * resources. Each clickable view gets a debouncing listener that forwards to onViewClicked. Each
 * is also kept in a field of this class, so unbind can clear both the dialog's fields and those
 * listeners. unbind may run only once per binding.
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

public class ActivityLevelDialog_ViewBinding implements Unbinder {
  private ActivityLevelDialog target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener after the
   * dialog's own fields are nulled.
   */
  private View view2131296608;

  private View view2131296602;

  private View view2131296581;

  private View view2131296478;

  private View view2131296479;

  @UiThread
  public ActivityLevelDialog_ViewBinding(ActivityLevelDialog target) {
    // With no root given, views are looked up from the dialog window's decor view, so the dialog's
    // content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLevelDialog_ViewBinding(final ActivityLevelDialog target, View source) {
    this.target = target;

    View view;
    // Find and cast are separate steps so the same View can be stored for unbind and given a
    // listener. Either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.rll_sedentary, "field 'rllSedentary' and method 'onViewClicked'");
    target.rllSedentary = Utils.castView(view, R.id.rll_sedentary, "field 'rllSedentary'", RelativeLayout.class);
    view2131296608 = view;
    // butterknife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler, which tells the views apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_moderate, "field 'rllModerate' and method 'onViewClicked'");
    target.rllModerate = Utils.castView(view, R.id.rll_moderate, "field 'rllModerate'", RelativeLayout.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_athletic, "field 'rllAthletic' and method 'onViewClicked'");
    target.rllAthletic = Utils.castView(view, R.id.rll_athletic, "field 'rllAthletic'", RelativeLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_atc_level_cancel, "field 'lnlBtnDialogAtcLevelCancel' and method 'onViewClicked'");
    target.lnlBtnDialogAtcLevelCancel = Utils.castView(view, R.id.lnl_btn_dialog_atc_level_cancel, "field 'lnlBtnDialogAtcLevelCancel'", LinearLayout.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_atc_level_ok, "field 'lnlBtnDialogAtcLevelOk' and method 'onViewClicked'");
    target.lnlBtnDialogAtcLevelOk = Utils.castView(view, R.id.lnl_btn_dialog_atc_level_ok, "field 'lnlBtnDialogAtcLevelOk'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so a single typed lookup is enough and this class keeps nothing
    // for them.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_activity_level, "field 'viewGroup'", ViewGroup.class);
    target.cbAthletic = Utils.findRequiredViewAsType(source, R.id.cb_athletic, "field 'cbAthletic'", CheckBox.class);
    target.cbSedentary = Utils.findRequiredViewAsType(source, R.id.cb_sedentary, "field 'cbSedentary'", CheckBox.class);
    target.cbModarate = Utils.findRequiredViewAsType(source, R.id.cb_moderate, "field 'cbModarate'", CheckBox.class);
    // The strings are read through the root view's context, so they follow that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.moderate = res.getString(R.string.moderate);
    target.athletic = res.getString(R.string.athletic);
    target.sedentary = res.getString(R.string.sedentary);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLevelDialog target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rllSedentary = null;
    target.rllModerate = null;
    target.rllAthletic = null;
    target.lnlBtnDialogAtcLevelCancel = null;
    target.lnlBtnDialogAtcLevelOk = null;
    target.viewGroup = null;
    target.cbAthletic = null;
    target.cbSedentary = null;
    target.cbModarate = null;

    // The listeners are cleared through the kept views because the dialog fields that also pointed
    // at them are already null.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
