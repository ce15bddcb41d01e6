/*
 * Shows a dialog with three mutually exclusive activity levels, each a checkbox inside a tappable
 * row. The caller passes the current level to setCheckBox before the views are set up, and
 * setupViews then ticks the matching box. Tapping a row ticks its box and clears the other two. OK
 * reports the ticked level's string to the listener under the ACT_LEVEL_DIALOG key and closes the
 * dialog, while cancel only closes it.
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

public class ActivityLevelDialog extends MyAlertDialog {

    /**
     * Tag passed to the listener so a shared IOnClickBtnOkDialog can tell which dialog answered.
     */
    public static final String ACT_LEVEL_DIALOG = "ACT_LEVEL";

    @BindView(R.id.lnl_btn_dialog_atc_level_cancel)
    LinearLayout lnlBtnDialogAtcLevelCancel;

    @BindView(R.id.lnl_btn_dialog_atc_level_ok)
    LinearLayout lnlBtnDialogAtcLevelOk;

    @BindView(R.id.vgr_dialog_activity_level)
    ViewGroup viewGroup;

    @BindView(R.id.cb_athletic)
    CheckBox cbAthletic;

    @BindView(R.id.cb_sedentary)
    CheckBox cbSedentary;

    @BindView(R.id.cb_moderate)
    CheckBox cbModarate;

    /**
     * The level strings come from resources, so both the stored level and the reported value are
     * these resource texts rather than fixed keys.
     */
    @BindString(R.string.moderate)
    String moderate;

    @BindString(R.string.athletic)
    String athletic;

    @BindString(R.string.sedentary)
    String sedentary;

    @BindView(R.id.rll_sedentary)
    RelativeLayout rllSedentary;

    @BindView(R.id.rll_moderate)
    RelativeLayout rllModerate;

    @BindView(R.id.rll_athletic)
    RelativeLayout rllAthletic;

    private IOnClickBtnOkDialog listener;

    /**
     * Holds the level given to setCheckBox, which setupViews compares by string equality.
     */
    private String activityLevel;

    public ActivityLevelDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only stores the value; the boxes change later, in setupViews, so this must be called before
     * that runs or activityLevel is still null there.
     */
    public void setCheckBox(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_activity_level;
    }

    @Override
    protected void setupViews() {
        // A level that matches none of the three strings leaves every box in its layout default
        // state.
        if(activityLevel.equals(sedentary)){
            setUpCheckBox(cbSedentary, cbAthletic, cbModarate);
        } else if(activityLevel.equals(athletic)){
            setUpCheckBox(cbAthletic, cbModarate, cbSedentary);
        } else if(activityLevel.equals(moderate)){
            setUpCheckBox(cbModarate, cbAthletic, cbSedentary);
        }
    }

    /**
     * Ticks the first box and clears the other two, which keeps exactly one box checked; the order
     * of the last two arguments does not matter.
     */
    private void setUpCheckBox(CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3){
        checkBox1.setChecked(true);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
    }

    @Override
    protected void setAnimation() {
        AnimationDialog animationDialog = new AnimationDialog();
        animationDialog.animateDialog(viewGroup);
    }

    @OnClick({R.id.lnl_btn_dialog_atc_level_ok, R.id.lnl_btn_dialog_atc_level_cancel,
            R.id.rll_sedentary, R.id.rll_moderate, R.id.rll_athletic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnl_btn_dialog_atc_level_ok:
                // Checked in the order moderate, athletic, sedentary, and only one should be
                // ticked because the row handlers clear the others. If none is ticked, the
                // listener is not called but the dialog still closes.
                if(cbModarate.isChecked()){
                    listener.onClickBtnOk(ACT_LEVEL_DIALOG, moderate);
                } else if(cbAthletic.isChecked()){
                    listener.onClickBtnOk(ACT_LEVEL_DIALOG, athletic);
                } else if(cbSedentary.isChecked()) {
                    listener.onClickBtnOk(ACT_LEVEL_DIALOG, sedentary);
                }
                dismiss();
                break;
            case R.id.lnl_btn_dialog_atc_level_cancel:
                dismiss();
                break;
            case R.id.rll_sedentary:
                setUpCheckBox(cbSedentary, cbModarate, cbAthletic);
                break;
            case R.id.rll_moderate:
                setUpCheckBox(cbModarate, cbSedentary, cbAthletic);
                break;
            case R.id.rll_athletic:
                setUpCheckBox(cbAthletic, cbSedentary, cbModarate);
                break;
        }
    }
}
