/*
 * Lets the user pick one of two units with checkboxes that act as a single choice, and on OK
 * passes the chosen unit's string with the UNIT key to the listener. The caller stores the current
 * unit through setCheckBox, and setupViews compares it with the bound ibs and kgMl strings to tick
 * the matching box. Cancel, or OK with no box ticked, closes without notifying.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;

public class UnitDialog extends MyAlertDialog {

  public final static String UNIT_DIALOG = "UNIT";

  @BindView(R.id.cb_ibs_fl)
  CheckBox cbIbsFl;
  @BindView(R.id.rll_ibs_fl)
  RelativeLayout rllIbsFl;
  @BindView(R.id.cb_kg_ml)
  CheckBox cbKgMl;
  @BindView(R.id.rll_kg_ml)
  RelativeLayout rllKgMl;
  @BindView(R.id.lnl_btn_dialog_unit_cancel)
  LinearLayout lnlBtnDialogUnitCancel;
  @BindView(R.id.lnl_btn_dialog_unit_ok)
  LinearLayout lnlBtnDialogUnitOk;
  @BindView(R.id.vgr_dialog_unit)
  ViewGroup viewGroup;

  @BindString(R.string.ibs)
  String ibs;

  @BindString(R.string.kg_ml)
  String kgMl;

  /**
   * Must be non-null by the time setupViews runs, since equals is called on it; text matching
   * neither string leaves both boxes as the layout sets them.
   */
  private String unit;
  private IOnClickBtnOkDialog iOnClickBtnListener;

  public UnitDialog(Context context, IOnClickBtnOkDialog iOnClickBtnListener) {
    super(context);
    this.iOnClickBtnListener = iOnClickBtnListener;
  }

  public void setCheckBox(String unit) {
    this.unit = unit;
  }

  @Override
  protected void setupViews() {
    if (unit.equals(kgMl)) {
      cbKgMl.setChecked(true);
      cbIbsFl.setChecked(false);
    } else if (unit.equals(ibs)) {
      cbKgMl.setChecked(false);
      cbIbsFl.setChecked(true);
    }
  }

  @Override
  protected void setAnimation() {
    new AnimationDialog().animateDialog(viewGroup);
  }

  @Override
  protected int provideLayout() {
    return R.layout.layout_dialog_unit;
  }

  @OnClick({R.id.rll_ibs_fl, R.id.rll_kg_ml, R.id.lnl_btn_dialog_unit_cancel, R.id.lnl_btn_dialog_unit_ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // A tap on a row sets both boxes together, so after it exactly one is ticked.
      case R.id.rll_ibs_fl:
        cbKgMl.setChecked(false);
        cbIbsFl.setChecked(true);
        break;
      case R.id.rll_kg_ml:
        cbKgMl.setChecked(true);
        cbIbsFl.setChecked(false);
        break;
      case R.id.lnl_btn_dialog_unit_cancel:
        dismiss();
        break;
      case R.id.lnl_btn_dialog_unit_ok:
        // ibs is tested before kgMl; when neither box is ticked, the dialog closes without calling
        // the listener.
        if(cbIbsFl.isChecked()) {
          iOnClickBtnListener.onClickBtnOk(UNIT_DIALOG, ibs);
        } else if(cbKgMl.isChecked()) {
          iOnClickBtnListener.onClickBtnOk(UNIT_DIALOG, kgMl);
        }
        dismiss();
        break;
    }
  }
}
