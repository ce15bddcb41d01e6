/*
 * Lets the user choose one of three reminder sounds, classic, water or system, from check boxes
 * that act as a single choice. setCheckBox stores the current sound name, and setupViews checks
 * the box whose localized label equals it. Tapping a row moves the check to that row. OK reports
 * the checked label to the listener under the SOUNDS_DIALOG tag and closes the dialog; Cancel
 * closes it without a callback.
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

public class CustomizeSoundsDialog extends MyAlertDialog {
    private IOnClickBtnOkDialog listener;
    /**
     * Tag passed to onClickBtnOk so the listener knows the value is a sound choice.
     */
    public static final String SOUNDS_DIALOG="SOUNDS";
    @BindView(R.id.cb_classic)
    CheckBox cbClassic;
    @BindView(R.id.rll_classic)
    RelativeLayout rllClassic;
    @BindView(R.id.cb_water)
    CheckBox cbWater;
    @BindView(R.id.rll_water)
    RelativeLayout rllWater;
    @BindView(R.id.cb_system)
    CheckBox cbSystem;
    @BindView(R.id.rll_systems)
    RelativeLayout rllSystems;
    @BindView(R.id.lnl_btn_dialog_sound_cancel)
    LinearLayout lnlBtnDialogSoundCancel;
    @BindView(R.id.lnl_btn_dialog_sound_ok)
    LinearLayout lnlBtnDialogSoundOk;
    @BindView(R.id.vgr_dialog_sounds)
    LinearLayout vgrDialogSounds;
    /**
     * Must equal one of the localized labels below to preselect a box. It is read in setupViews,
     * so it must be set before that runs.
     */
    private String sounds;
    @BindString(R.string.classic)
    String classic;
    @BindString(R.string.water)
    String water;
    @BindString(R.string.system)
    String system;

    public CustomizeSoundsDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    public void setCheckBox(String sounds){
        this.sounds=sounds;
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_customize_sounds;
    }

    /**
     * Checks cb1 and clears the other two. The order of the last two arguments does not matter.
     */
    private  void setUpCheckBox(CheckBox cb1, CheckBox cb2, CheckBox cb3){
        cb1.setChecked(true);
        cb2.setChecked(false);
        cb3.setChecked(false);
    }

    @Override
    protected void setupViews() {
        // For example, if sounds equals the classic label, cbClassic is checked and cbSystem and
        // cbWater are cleared. A value matching no label leaves the boxes as the layout defines
        // them.
        if(sounds.equals(classic))
            setUpCheckBox(cbClassic,cbSystem,cbWater);
        else if(sounds.equals(water))
            setUpCheckBox(cbWater,cbClassic,cbSystem);
        else if(sounds.equals(system))
            setUpCheckBox(cbSystem,cbClassic,cbWater);
    }

    @Override
    protected void setAnimation() {
        AnimationDialog animationDialog = new AnimationDialog();
        animationDialog.animateDialog(vgrDialogSounds);
    }

    @OnClick({R.id.rll_classic,  R.id.rll_water,  R.id.rll_systems ,R.id.lnl_btn_dialog_sound_cancel,R.id.lnl_btn_dialog_sound_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_classic:
                setUpCheckBox(cbClassic,cbSystem,cbWater);
                break;
            case R.id.rll_water:
                setUpCheckBox(cbWater,cbClassic,cbSystem);
                break;
            case R.id.rll_systems:
                setUpCheckBox(cbSystem,cbClassic,cbWater);
                break;
            case R.id.lnl_btn_dialog_sound_cancel:
                 dismiss();
                break;
            case R.id.lnl_btn_dialog_sound_ok:
                // Boxes are tested in the order system, classic, water, and the first checked one
                // is reported. If none is checked, no callback fires but the dialog still
                // dismisses.
                if(cbSystem.isChecked())
                    listener.onClickBtnOk(SOUNDS_DIALOG,system);
                else if(cbClassic.isChecked())
                    listener.onClickBtnOk(SOUNDS_DIALOG,classic);
                else if(cbWater.isChecked())
                    listener.onClickBtnOk(SOUNDS_DIALOG,water);
                dismiss();
                break;
        }
    }
}
