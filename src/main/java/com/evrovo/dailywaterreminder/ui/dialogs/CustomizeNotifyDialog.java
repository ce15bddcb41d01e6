/*
 * Offers a choice between a notification mode and an alarm mode as two check boxes that behave
 * like radio buttons. The caller passes the current mode string through setCheckBox before the
 * dialog builds its views. setupViews then preselects the matching box, and tapping a row moves
 * the check. OK sends the chosen localized string to the listener, tagged with NOTIFY_DIALOG, and
 * closes the dialog.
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

public class CustomizeNotifyDialog extends MyAlertDialog {
    /**
     * Passed as the first argument of onClickBtnOk so a listener shared by several dialogs can
     * tell this result apart.
     */
    public static final String NOTIFY_DIALOG="notify_dialog";
    private IOnClickBtnOkDialog listener;
    /**
     * Compared with the bound notify and alarm texts, so it must hold the same localized string,
     * not a resource key.
     */
    private String result;
    @BindView(R.id.cb_notify) CheckBox cbNotify;
    @BindView(R.id.rll_notify) RelativeLayout rllNotify;
    @BindView(R.id.cb_alarm) CheckBox cbAlarm;
    @BindView(R.id.rll_alarm) RelativeLayout rllAlarm;
    @BindView(R.id.lnl_btn_dialog_notify_cancel) LinearLayout lnlBtnDialogNotifyCancel;
    @BindView(R.id.lnl_btn_dialog_notify_ok)
    LinearLayout lnlBtnDialogNotifyOk;
    @BindView(R.id.vgr_dialog_notify)
    LinearLayout llNotifyGroup;
    @BindString(R.string.notify) String notify;
    @BindString(R.string.alarm) String alarm;

    public CustomizeNotifyDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    public void setCheckBox(String result) {
        this.result=result;
    }

    /**
     * Checks the first box and clears the second, so at most one mode stays selected.
     */
    private  void setUpCheckBox(CheckBox cb1, CheckBox cb2){
        cb1.setChecked(true);
        cb2.setChecked(false);
    }
    @Override
    protected int provideLayout() {
         return R.layout.layout_dialog_notify_mode;
    }

    @Override
    protected void setupViews() {
        // If result matches neither string, both boxes keep the state they have in the layout.
        if(result.equals(notify))
            setUpCheckBox(cbNotify,cbAlarm);
        else if (result.equals(alarm))
            setUpCheckBox(cbAlarm,cbNotify);
    }

    @Override
    protected void setAnimation() {
        AnimationDialog animationDialog = new AnimationDialog();
        animationDialog.animateDialog(llNotifyGroup);
    }

    @OnClick({R.id.rll_notify, R.id.rll_alarm, R.id.lnl_btn_dialog_notify_cancel, R.id.lnl_btn_dialog_notify_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_notify:
                setUpCheckBox(cbNotify,cbAlarm);
                break;
            case R.id.rll_alarm:
                setUpCheckBox(cbAlarm,cbNotify);
                break;
            case R.id.lnl_btn_dialog_notify_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_notify_ok:
                // Notify wins if both boxes are checked. If neither is checked, the listener is
                // not called but the dialog still closes.
                if(cbNotify.isChecked())
                    listener.onClickBtnOk(NOTIFY_DIALOG,notify);
                else if(cbAlarm.isChecked())
                    listener.onClickBtnOk(NOTIFY_DIALOG,alarm);
                dismiss();
                break;
        }
    }
}
