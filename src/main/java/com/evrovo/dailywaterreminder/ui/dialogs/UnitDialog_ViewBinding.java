/*
 * Binds UnitDialog's two checkboxes, their rows, the cancel and OK rows and the container to views
 * found in the dialog window, and sends clicks on those four rows to onViewClicked. It also fills
 * the ibs and kgMl strings from resources, so setupViews can compare the stored unit with them
 * only after this constructor has run. unbind clears the view fields and click listeners and may
 * run only once; the two string fields keep their values.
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

public class UnitDialog_ViewBinding implements Unbinder {
  private UnitDialog target;

  /**
   * One field per clickable view, in the order their listeners are attached below, so unbind can
   * detach each one.
   */
  private View view2131296594;
  private View view2131296592;
  private View view2131296494;
  private View view2131296495;

  @UiThread
  public UnitDialog_ViewBinding(UnitDialog target) {
    // Views are found under the decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitDialog_ViewBinding(final UnitDialog target, View source) {
    this.target = target;

    View view;
    target.cbKgMl = Utils.findRequiredViewAsType(source, R.id.cb_kg_ml, "field 'cbKgMl'", CheckBox.class);
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.rll_kg_ml, "field 'rllKgMl' and method 'onViewClicked'");
    target.rllKgMl = Utils.castView(view, R.id.rll_kg_ml, "field 'rllKgMl'", RelativeLayout.class);
    view2131296594 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbIbsFl = Utils.findRequiredViewAsType(source, R.id.cb_ibs_fl, "field 'cbIbsFl'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_ibs_fl, "field 'rllIbsFl' and method 'onViewClicked'");
    target.rllIbsFl = Utils.castView(view, R.id.rll_ibs_fl, "field 'rllIbsFl'", RelativeLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_unit_cancel, "field 'lnlBtnDialogUnitCancel' and method 'onViewClicked'");
    target.lnlBtnDialogUnitCancel = Utils.castView(view, R.id.lnl_btn_dialog_unit_cancel, "field 'lnlBtnDialogUnitCancel'", LinearLayout.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_unit_ok, "field 'lnlBtnDialogUnitOk' and method 'onViewClicked'");
    target.lnlBtnDialogUnitOk = Utils.castView(view, R.id.lnl_btn_dialog_unit_ok, "field 'lnlBtnDialogUnitOk'", LinearLayout.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_unit, "field 'viewGroup'", ViewGroup.class);

    // The strings are read through the source view's context, so they come from the same resources
    // as the inflated layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ibs = res.getString(R.string.ibs);
    target.kgMl = res.getString(R.string.kg_ml);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitDialog target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.cbKgMl = null;
    target.rllKgMl = null;
    target.cbIbsFl = null;
    target.rllIbsFl = null;
    target.lnlBtnDialogUnitCancel = null;
    target.lnlBtnDialogUnitOk = null;
    target.viewGroup = null;

    // Removing the listeners drops the anonymous classes, which keep the dialog through the final
    // target parameter.
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
