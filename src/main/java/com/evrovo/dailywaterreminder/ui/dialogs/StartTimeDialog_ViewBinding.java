/*
 * Binds StartTimeDialog's picker, button rows and container to views looked up by id, and routes
 * clicks on the cancel and OK rows to onViewClicked. The one-argument constructor searches the
 * window's decor view, so the dialog's content must be set first, or a required lookup throws.
 * unbind undoes the binding and may run only once.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class StartTimeDialog_ViewBinding implements Unbinder {
  private StartTimeDialog target;

  /**
   * Kept so unbind can remove the click listeners from the two rows.
   */
  private View view2131296492;
  private View view2131296493;

  @UiThread
  public StartTimeDialog_ViewBinding(StartTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartTimeDialog_ViewBinding(final StartTimeDialog target, View source) {
    this.target = target;

    View view;
    target.timePickerStart = Utils.findRequiredViewAsType(source, R.id.time_picker_start, "field 'timePickerStart'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_start_time_cancel, "field 'lnlBtnDialogStartTimeCancel' and method 'onViewClicked'");
    target.lnlBtnDialogStartTimeCancel = Utils.castView(view, R.id.lnl_btn_dialog_start_time_cancel, "field 'lnlBtnDialogStartTimeCancel'", LinearLayout.class);
    view2131296492 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_start_time_ok, "field 'lnlBtnDialogStartTimeOk' and method 'onViewClicked'");
    target.lnlBtnDialogStartTimeOk = Utils.castView(view, R.id.lnl_btn_dialog_start_time_ok, "field 'lnlBtnDialogStartTimeOk'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgrDialogStartTime = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_start_time, "field 'vgrDialogStartTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above instead of clearing the
    // dialog again.
    this.target = null;

    target.timePickerStart = null;
    target.lnlBtnDialogStartTimeCancel = null;
    target.lnlBtnDialogStartTimeOk = null;
    target.vgrDialogStartTime = null;

    // Removing the listeners drops the anonymous classes, which keep target through the final
    // constructor parameter.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
