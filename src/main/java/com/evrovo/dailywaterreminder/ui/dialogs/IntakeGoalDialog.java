/*
 * Lets the user set a daily water goal on a seek bar, in millilitres or ounces, and reports it as
 * "amount unit" text. setTextIntakeGoal splits the current goal into number and unit. setupViews
 * picks the bar's range and labels from the unit and places the thumb. User drags update the label
 * and are held at a minimum, and OK sends the bar's value with the same unit under the INTAKE_GOAL
 * key.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

public class IntakeGoalDialog extends MyAlertDialog implements SeekBar.OnSeekBarChangeListener {
    public static final String INTAKE_DIALOG = "INTAKE_GOAL";
    @BindString(R.string.min_water)
    String minWater;
    @BindView(R.id.txt_min_water)
    TextView tvMinWater;
    @BindView(R.id.txt_intake_goal_ml)
    TextView txtIntakeGoalMl;
    @BindView(R.id.seek_intake_goal)
    SeekBar seekIntakeGoal;
    @BindView(R.id.lnl_btn_dialog_intake_goal_cancel)
    LinearLayout lnlBtnDialogIntakeGoalCancel;
    @BindView(R.id.lnl_btn_dialog_intake_goal_ok)
    LinearLayout lnlBtnDialogIntakeGoalOk;
    @BindView(R.id.vgr_dialog_intake_goal)
    LinearLayout vgrDialogIntakeGoal;
    private String intakeGoal;
    private IOnClickBtnOkDialog listener;
    private String unit;
    @BindString(R.string.ml)
    String ml;

    public IntakeGoalDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Expects a number, one space and a unit; for example, "2000 ml" gives intakeGoal "2000" and
     * unit "ml". Text with no space makes index 1 fail.
     */
    public void setTextIntakeGoal(String textIntakeGoal) {
        String intake = textIntakeGoal.split(" ")[0];
        String unitPart = textIntakeGoal.split(" ")[1];
        this.intakeGoal = intake;
        this.unit = unitPart;
    }

    @Override
    protected void setupViews() {
        // Any unit other than the ml string is shown as ounces, with a maximum of 100 instead of
        // 3000.
        if (unit.equals(ml)) {
            txtIntakeGoalMl.setText(intakeGoal + " " + ml);
            seekIntakeGoal.setMax(3000);
            tvMinWater.setText(minWater + " 480 ml");
        } else {
            seekIntakeGoal.setMax(100);
            txtIntakeGoalMl.setText(intakeGoal + " oz");
            tvMinWater.setText(minWater + " 16 oz");
        }
        // intakeGoal must be whole-number text, or parseInt throws.
        seekIntakeGoal.setProgress(Integer.parseInt(intakeGoal));
        seekIntakeGoal.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void setAnimation(){
        new AnimationDialog().animateDialog(vgrDialogIntakeGoal);
    }

    @OnClick({R.id.lnl_btn_dialog_intake_goal_cancel, R.id.lnl_btn_dialog_intake_goal_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnl_btn_dialog_intake_goal_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_intake_goal_ok:
                MyPreferenceHelper.setFirstTimeReport("pref_first_time_report", "", getContext());
                // Produces the same "amount unit" layout that setTextIntakeGoal parses; for
                // example, progress 2500 with unit "ml" gives "2500 ml".
                listener.onClickBtnOk(INTAKE_DIALOG, seekIntakeGoal.getProgress() + " " + unit);
                dismiss();
                break;
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_intake_goal;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Setting progress from code re-enters this method with fromUser false, so the clamp below
        // does not loop.
        if (fromUser) {
            if (unit.equals(ml)) {
                if (progress < Constant.MIN_WATER_SHOULD_DRINK) {
                    seekIntakeGoal.setProgress(Constant.MIN_WATER_SHOULD_DRINK);
                    txtIntakeGoalMl.setText(Constant.MIN_WATER_SHOULD_DRINK + " " + ml);
                } else {
                    txtIntakeGoalMl.setText(progress + " " + ml);
                }
            } else {
                // Dragging to 10 oz moves the thumb back to 16 and shows "16 oz".
                if (progress < 16) {
                    seekIntakeGoal.setProgress(16);
                    txtIntakeGoalMl.setText("16 oz");
                } else {
                    txtIntakeGoalMl.setText(progress + " oz");
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
