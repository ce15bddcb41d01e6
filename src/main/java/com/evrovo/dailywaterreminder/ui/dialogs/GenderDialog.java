/*
 * Lets the user pick one of three gender options and reports the picked label to a listener.
 * setCheckBox stores the current value, and setupViews compares it with the male, female and other
 * resource strings to pre-check the matching box. Tapping a row makes its box the only checked one
 * of the three. OK reports the checked box's label under the GENDER key and dismisses; Cancel just
 * dismisses.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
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

public class GenderDialog extends MyAlertDialog {
    public static final String GENDER_DIALOG = "GENDER";

    @BindView(R.id.cb_male)
    CheckBox cbMale;
    @BindView(R.id.cb_female)
    CheckBox cbFemale;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.rll_male)
    RelativeLayout rllMale;
    @BindView(R.id.rll_female)
    RelativeLayout rllFemale;
    @BindView(R.id.rll_other)
    RelativeLayout rllOther;
    @BindView(R.id.lnl_btn_dialog_gender_cancel)
    LinearLayout lnlBtnDialogGenderCancel;
    @BindView(R.id.lnl_btn_dialog_gender_ok)
    LinearLayout lnlBtnDialogGenderOk;
    @BindView(R.id.vgr_dialog_gender)
    LinearLayout vgrDialogGender;
    @BindString(R.string.male)
    String male;
    /**
     * Compared by text with the bound strings, so it must hold exactly one of those labels for a
     * box to be pre-selected.
     */
    private String gender;
    @BindString(R.string.female)
    String female;
    @BindString(R.string.other)
    String other;
    private IOnClickBtnOkDialog listener;

    public GenderDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Must be called before setupViews, since setupViews calls equals on this value and a null
     * would throw.
     */
    public void setCheckBox(String gender) {
        this.gender = gender;
    }

    /**
     * Checks cb1 and unchecks cb2 and cb3; callers pass the chosen box first.
     */
    private void setUpCheckBox(CheckBox cb1, CheckBox cb2, CheckBox cb3) {
        cb1.setChecked(true);
        cb2.setChecked(false);
        cb3.setChecked(false);

    }

    @Override
    protected void setupViews() {
        // A value matching none of the three labels leaves every box as the layout set it.
        if (gender.equals(male)) {
            setUpCheckBox(cbMale, cbFemale, cbOther);
        } else if (gender.equals(female)) {
            setUpCheckBox(cbFemale, cbMale, cbOther);
        } else if (gender.equals(other)){
            setUpCheckBox(cbOther, cbMale, cbFemale);
        }
    }

    @Override
    protected void setAnimation(){
        new AnimationDialog().animateDialog(vgrDialogGender);
    }

    @OnClick({R.id.rll_male, R.id.rll_female, R.id.rll_other, R.id.lnl_btn_dialog_gender_cancel, R.id.lnl_btn_dialog_gender_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_male:
                setUpCheckBox(cbMale, cbFemale, cbOther);
                break;
            case R.id.rll_female:
                setUpCheckBox(cbFemale, cbMale, cbOther);
                break;
            case R.id.rll_other:
                setUpCheckBox(cbOther, cbMale, cbFemale);
                break;
            case R.id.lnl_btn_dialog_gender_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_gender_ok:
                // Checked boxes are tested in the order female, male, other. If none is checked
                // the listener is not called, but the dialog still closes.
                if (cbFemale.isChecked()) {
                    listener.onClickBtnOk(GENDER_DIALOG, female);
                } else if (cbMale.isChecked()) {
                    listener.onClickBtnOk(GENDER_DIALOG, male);
                } else if (cbOther.isChecked()) {
                    listener.onClickBtnOk(GENDER_DIALOG, other);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_gender;
    }
}
