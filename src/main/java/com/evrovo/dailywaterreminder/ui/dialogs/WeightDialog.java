/*
 * Lets the user pick a whole-number weight and hands it back as text with its unit. setNumber
 * splits the incoming text into value and unit, setupViews loads the value into the number picker
 * and the unit into its label, and the OK button rebuilds the same format from the picker and
 * passes it to the listener under WEIGHT_DIALOG. Cancel only dismisses, without calling the
 * listener.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.numberpicker.NumberPicker;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;

public class WeightDialog extends MyAlertDialog {

    /**
     * Key the listener receives to know that the result came from this dialog.
     */
    public static final String WEIGHT_DIALOG = "WEIGHT";
    @BindView(R.id.number_picker)
    NumberPicker numberPicker;
    @BindString(R.string.kg)
    String kg;
    @BindView(R.id.txt_unit_dialog_weight)
    TextView txtUnitDialogWeight;
    @BindView(R.id.lnl_btn_dialog_weight_cancel)
    LinearLayout lnlBtnDialogWeightCancel;
    @BindView(R.id.lnl_btn_dialog_weight_ok)
    LinearLayout lnlBtnDialogWeightOk;
    @BindView(R.id.vgr_dialog_weight)
    LinearLayout vgrDialogWeight;
    private String number;
    private String unit;
    private IOnClickBtnOkDialog listener;

    public WeightDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    public void setNumber(String number) {

        // input is "<value> <unit>"
        String value = number.split(" ")[0];
        // Text with no space makes index 1 throw, and any parts after the second are dropped; "70
        // kg" stores number "70" and unit "kg".
        String unitPart = number.split(" ")[1];
        this.number = value;
        this.unit = unitPart;

    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_weight;
    }

    @Override
    protected void setupViews() {
        // setNumber must have run first, because a null or non-integer number makes parseInt
        // throw.
        numberPicker.setValue(Integer.parseInt(number));
        txtUnitDialogWeight.setText(unit);
    }


    @Override
    protected void setAnimation() {
        AnimationDialog animationDialog = new AnimationDialog();
        animationDialog.animateDialog(vgrDialogWeight);
    }

    @OnClick({R.id.lnl_btn_dialog_weight_cancel, R.id.lnl_btn_dialog_weight_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnl_btn_dialog_weight_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_weight_ok:
                // The unit from setNumber is kept as given, so picking 72 after "70 kg" sends "72
                // kg", the same shape setNumber reads.
                String weight = String.valueOf(numberPicker.getValue()) + " " + unit;
                listener.onClickBtnOk(WEIGHT_DIALOG, weight);
                dismiss();
                break;
        }
    }
}
