/*
 * Binds the CustomizeSoundsDialog fields to its layout and sends clicks on the three sound rows
 * and the two buttons to onViewClicked. The constructor resolves every view by id and fails at
 * once if one is absent or has the wrong type. It keeps each clickable view for later listener
 * removal and loads the three label strings from resources. unbind clears the fields and listeners
 * it set and must not be called twice.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class CustomizeSoundsDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the binding has already been released.
   */
  private CustomizeSoundsDialog target;

  /**
   * The five views are held only so unbind can detach the listeners attached in the constructor.
   */
  private View classicRowView;
  private View waterRowView;
  private View systemRowView;
  private View soundCancelView;
  private View soundOkView;

  @UiThread
  public CustomizeSoundsDialog_ViewBinding(CustomizeSoundsDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog layout must already be
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeSoundsDialog_ViewBinding(final CustomizeSoundsDialog target, View source) {
    this.target = target;

    View view;
    // Each check box is looked up directly as a CheckBox, and a type mismatch throws with the
    // field name in the message.
    target.cbClassic = Utils.findRequiredViewAsType(source, R.id.cb_classic, "field 'cbClassic'", CheckBox.class);
    // The row is fetched as a plain View first, so the same reference serves both the typed field
    // and the click wiring.
    view = Utils.findRequiredView(source, R.id.rll_classic, "field 'rllClassic' and method 'onViewClicked'");
    target.rllClassic = Utils.castView(view, R.id.rll_classic, "field 'rllClassic'", RelativeLayout.class);
    classicRowView = view;
    // The debouncing listener drops extra clicks until it re-enables itself on a later main-loop
    // pass, so rapid taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWater = Utils.findRequiredViewAsType(source, R.id.cb_water, "field 'cbWater'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_water, "field 'rllWater' and method 'onViewClicked'");
    target.rllWater = Utils.castView(view, R.id.rll_water, "field 'rllWater'", RelativeLayout.class);
    waterRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSystem = Utils.findRequiredViewAsType(source, R.id.cb_system, "field 'cbSystem'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_systems, "field 'rllSystems' and method 'onViewClicked'");
    target.rllSystems = Utils.castView(view, R.id.rll_systems, "field 'rllSystems'", RelativeLayout.class);
    // The row id is rll_systems while the box is cb_system. The row id must match the case label
    // in onViewClicked.
    systemRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_sound_cancel, "field 'lnlBtnDialogSoundCancel' and method 'onViewClicked'");
    target.lnlBtnDialogSoundCancel = Utils.castView(view, R.id.lnl_btn_dialog_sound_cancel, "field 'lnlBtnDialogSoundCancel'", LinearLayout.class);
    soundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_sound_ok, "field 'lnlBtnDialogSoundOk' and method 'onViewClicked'");
    target.lnlBtnDialogSoundOk = Utils.castView(view, R.id.lnl_btn_dialog_sound_ok, "field 'lnlBtnDialogSoundOk'", LinearLayout.class);
    soundOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the container that setAnimation animates.
    target.vgrDialogSounds = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_sounds, "field 'vgrDialogSounds'", LinearLayout.class);

    // The labels come from the source view's context, so they match the localized text that
    // setupViews and the OK branch compare against.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.classic = res.getString(R.string.classic);
    target.water = res.getString(R.string.water);
    target.system = res.getString(R.string.system);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeSoundsDialog target = this.target;
    // A second call throws instead of nulling the fields of a dialog this binding no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbClassic = null;
    target.rllClassic = null;
    target.cbWater = null;
    target.rllWater = null;
    target.cbSystem = null;
    target.rllSystems = null;
    target.lnlBtnDialogSoundCancel = null;
    target.lnlBtnDialogSoundOk = null;
    target.vgrDialogSounds = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    classicRowView.setOnClickListener(null);
    classicRowView = null;
    waterRowView.setOnClickListener(null);
    waterRowView = null;
    systemRowView.setOnClickListener(null);
    systemRowView = null;
    soundCancelView.setOnClickListener(null);
    soundCancelView = null;
    soundOkView.setOnClickListener(null);
    soundOkView = null;
  }
}
