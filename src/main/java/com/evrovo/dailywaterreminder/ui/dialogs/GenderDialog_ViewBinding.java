/*
 * Wires a GenderDialog to its layout. Each check box field and its row are looked up, and each row
 * and both buttons get a click listener that forwards to onViewClicked. The three label strings
 * are read from resources. unbind clears every field, detaches all five listeners and may run only
 * once.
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

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  /**
   * These five fields hold the clickable views in binding order: the male, female and other rows,
   * then cancel, then OK. They are kept so unbind can detach their listeners.
   */
  private View view2131296596;

  private View view2131296589;

  private View view2131296606;

  private View view2131296482;

  private View view2131296483;

  @UiThread
  public GenderDialog_ViewBinding(GenderDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // Each box is bound just before its row, and only the row gets a click handler, so taps reach
    // onViewClicked through the row.
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_male, "field 'rllMale' and method 'onViewClicked'");
    target.rllMale = Utils.castView(view, R.id.rll_male, "field 'rllMale'", RelativeLayout.class);
    view2131296596 = view;
    // Debouncing drops a second click in the same frame, so rows and buttons tapped together
    // trigger a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_female, "field 'rllFemale' and method 'onViewClicked'");
    target.rllFemale = Utils.castView(view, R.id.rll_female, "field 'rllFemale'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_other, "field 'rllOther' and method 'onViewClicked'");
    target.rllOther = Utils.castView(view, R.id.rll_other, "field 'rllOther'", RelativeLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_gender_cancel, "field 'lnlBtnDialogGenderCancel' and method 'onViewClicked'");
    target.lnlBtnDialogGenderCancel = Utils.castView(view, R.id.lnl_btn_dialog_gender_cancel, "field 'lnlBtnDialogGenderCancel'", LinearLayout.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_gender_ok, "field 'lnlBtnDialogGenderOk' and method 'onViewClicked'");
    target.lnlBtnDialogGenderOk = Utils.castView(view, R.id.lnl_btn_dialog_gender_ok, "field 'lnlBtnDialogGenderOk'", LinearLayout.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgrDialogGender = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_gender, "field 'vgrDialogGender'", LinearLayout.class);

    // The labels come from the source view's resources at bind time, so the text compared in
    // setupViews and the text sent on OK are the same localised strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.male = res.getString(R.string.male);
    target.female = res.getString(R.string.female);
    target.other = res.getString(R.string.other);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderDialog target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMale = null;
    target.rllMale = null;
    target.cbFemale = null;
    target.rllFemale = null;
    target.cbOther = null;
    target.rllOther = null;
    target.lnlBtnDialogGenderCancel = null;
    target.lnlBtnDialogGenderOk = null;
    target.vgrDialogGender = null;

    // Listeners are removed from the saved views so the rows and buttons stop calling back into a
    // released dialog.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
