/*
 * Connects an EndTimeDialog's annotated fields to the views in its layout and routes clicks on
 * both button rows to onViewClicked. unbind reverses every step and may run only once.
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

public class EndTimeDialog_ViewBinding implements Unbinder {
  private EndTimeDialog target;

  /**
   * Kept so unbind can detach the click listeners; together these two fields hold the cancel and
   * OK rows.
   */
  private View view2131296480;

  private View view2131296481;

  @UiThread
  public EndTimeDialog_ViewBinding(EndTimeDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndTimeDialog_ViewBinding(final EndTimeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.timePickerEnd = Utils.findRequiredViewAsType(source, R.id.time_picker_end, "field 'timePickerEnd'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_end_time_cancel, "field 'lnlBtnDialogEndTimeCancel' and method 'onViewClicked'");
    target.lnlBtnDialogEndTimeCancel = Utils.castView(view, R.id.lnl_btn_dialog_end_time_cancel, "field 'lnlBtnDialogEndTimeCancel'", LinearLayout.class);
    view2131296480 = view;
    // The debouncing listener drops a click that arrives in the same frame as an earlier one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_end_time_ok, "field 'lnlBtnDialogEndTimeOk' and method 'onViewClicked'");
    target.lnlBtnDialogEndTimeOk = Utils.castView(view, R.id.lnl_btn_dialog_end_time_ok, "field 'lnlBtnDialogEndTimeOk'", LinearLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgrDialogEndTime = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_end_time, "field 'vgrDialogEndTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndTimeDialog target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerEnd = null;
    target.lnlBtnDialogEndTimeCancel = null;
    target.lnlBtnDialogEndTimeOk = null;
    target.vgrDialogEndTime = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
