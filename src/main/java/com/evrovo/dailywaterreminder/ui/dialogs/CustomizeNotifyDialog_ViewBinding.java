/*
 * Connects the CustomizeNotifyDialog fields to views in its layout and sends clicks on the two
 * option rows and the two buttons to onViewClicked. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps each clickable view so unbind can detach
 * its listener, and it fills the two string fields from resources. unbind clears everything it set
 * and can run only once per binding.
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

public class CustomizeNotifyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A later unbind call detects the second use through this null.
   */
  private CustomizeNotifyDialog target;

  /**
   * The four view fields are held only so unbind can remove the click listeners installed here.
   */
  private View notifyRowView;
  private View alarmRowView;
  private View notifyCancelView;
  private View notifyOkView;

  @UiThread
  public CustomizeNotifyDialog_ViewBinding(CustomizeNotifyDialog target) {
    // Lookups start from the dialog window's decor view, so the dialog's content must already be
    // in place or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeNotifyDialog_ViewBinding(final CustomizeNotifyDialog target, View source) {
    this.target = target;

    View view;
    target.cbNotify = Utils.findRequiredViewAsType(source, R.id.cb_notify, "field 'cbNotify'", CheckBox.class);
    // The description text appears in the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rll_notify, "field 'rllNotify' and method 'onViewClicked'");
    target.rllNotify = Utils.castView(view, R.id.rll_notify, "field 'rllNotify'", RelativeLayout.class);
    notifyRowView = view;
    // Each clickable view gets a debouncing listener, which ignores further clicks until it
    // re-enables itself on a later main-loop pass. This keeps a quick double tap on OK from
    // calling the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAlarm = Utils.findRequiredViewAsType(source, R.id.cb_alarm, "field 'cbAlarm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_alarm, "field 'rllAlarm' and method 'onViewClicked'");
    target.rllAlarm = Utils.castView(view, R.id.rll_alarm, "field 'rllAlarm'", RelativeLayout.class);
    alarmRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_notify_cancel, "field 'lnlBtnDialogNotifyCancel' and method 'onViewClicked'");
    target.lnlBtnDialogNotifyCancel = Utils.castView(view, R.id.lnl_btn_dialog_notify_cancel, "field 'lnlBtnDialogNotifyCancel'", LinearLayout.class);
    notifyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_notify_ok, "field 'lnlBtnDialogNotifyOk' and method 'onViewClicked'");
    target.lnlBtnDialogNotifyOk = Utils.castView(view, R.id.lnl_btn_dialog_notify_ok, "field 'lnlBtnDialogNotifyOk'", LinearLayout.class);
    notifyOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the view that setAnimation animates.
    target.llNotifyGroup = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_notify, "field 'llNotifyGroup'", LinearLayout.class);

    // The strings come from the source view's context, so they are the same localized texts that
    // setupViews and the OK branch compare.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notify = res.getString(R.string.notify);
    target.alarm = res.getString(R.string.alarm);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeNotifyDialog target = this.target;
    // Fails fast instead of clearing the fields of a dialog this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNotify = null;
    target.rllNotify = null;
    target.cbAlarm = null;
    target.rllAlarm = null;
    target.lnlBtnDialogNotifyCancel = null;
    target.lnlBtnDialogNotifyOk = null;
    target.llNotifyGroup = null;

    // Removing each listener before dropping the reference stops the views calling back into the
    // dialog after unbind.
    notifyRowView.setOnClickListener(null);
    notifyRowView = null;
    alarmRowView.setOnClickListener(null);
    alarmRowView = null;
    notifyCancelView.setOnClickListener(null);
    notifyCancelView = null;
    notifyOkView.setOnClickListener(null);
    notifyOkView = null;
  }
}
