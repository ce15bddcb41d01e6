/*
 * Attaches a WeightDialog's unit label, number picker, two buttons, container and the kg string to
 * its fields, and detaches them in unbind. Both buttons get a debouncing listener that forwards to
 * the dialog's onViewClicked, which switches on the view id to cancel or confirm. The two
 * view7f... fields keep those buttons so that unbind can remove the listeners. unbind clears the
 * target first and throws if called again.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;
import com.evrovo.dailywaterreminder.R;

public class WeightDialog_ViewBinding implements Unbinder {
  private WeightDialog target;

  private View view7f090118;

  private View view7f08011b;

  /**
   * Searches from the window's decor view, so the dialog's layout must be set before this
   * constructor runs.
   */
  @UiThread
  public WeightDialog_ViewBinding(WeightDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightDialog_ViewBinding(final WeightDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // another class.
    target.txtUnitDialogWeight = Utils.findRequiredViewAsType(source, R.id.txt_unit_dialog_weight, "field 'txtUnitDialogWeight'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_weight_cancel, "field 'lnlBtnDialogWeightCancel' and method 'onViewClicked'");
    target.lnlBtnDialogWeightCancel = Utils.castView(view, R.id.lnl_btn_dialog_weight_cancel, "field 'lnlBtnDialogWeightCancel'", LinearLayout.class);
    view7f090118 = view;
    // Debouncing collapses rapid repeated taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_weight_ok, "field 'lnlBtnDialogWeightOk' and method 'onViewClicked'");
    target.lnlBtnDialogWeightOk = Utils.castView(view, R.id.lnl_btn_dialog_weight_ok, "field 'lnlBtnDialogWeightOk'", LinearLayout.class);
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgrDialogWeight = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_weight, "field 'vgrDialogWeight'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // kg is filled at bind time from the root view's resources and is not reset by unbind.
    target.kg = res.getString(R.string.kg);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUnitDialogWeight = null;
    target.numberPicker = null;
    target.lnlBtnDialogWeightCancel = null;
    target.lnlBtnDialogWeightOk = null;
    target.vgrDialogWeight = null;

    // Listeners are removed before the references are dropped; after that the buttons no longer
    // call into the dialog.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
  }
}
