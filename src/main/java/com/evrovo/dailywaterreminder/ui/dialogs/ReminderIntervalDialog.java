/*
 * Lets the user pick one reminder interval out of six options and reports it through an
 * IOnClickBtnOkDialog. The options are 30, 45, 60, 90 and 120 minutes plus a default, each shown
 * as a checkbox inside a clickable row. The caller passes the current interval to setCheckBox,
 * setupViews checks the matching box, and each row click moves the single check mark through
 * setUpCheckBox. OK sends the checked option's string under REMINDER_INTERVAL and then dismisses.
 * The values are resource strings, so a stored interval is preselected only if it equals one of
 * them exactly.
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

public class ReminderIntervalDialog extends MyAlertDialog {

    /**
     * Key sent with every result from this dialog so the listener can tell it apart; receivers
     * should compare against this constant, including its leading space, rather than retype it.
     */
    public static final String REMINDER_INTERVAL = " REMINDER_INTERVAL";

    @BindView(R.id.cb_minute_30)
    CheckBox cbMinute30;
    @BindView(R.id.rll_minute_30)
    RelativeLayout rllMinute30;
    @BindView(R.id.cb_minute_45)
    CheckBox cbMinute45;
    @BindView(R.id.rll_minute_45)
    RelativeLayout rllMinute45;
    @BindView(R.id.cb_minute_60)
    CheckBox cbMinute60;
    @BindView(R.id.rll_minute_60)
    RelativeLayout rllMinute60;
    @BindView(R.id.cb_minute_90)
    CheckBox cbMinute90;
    @BindView(R.id.rll_minute_90)
    RelativeLayout rllMinute90;
    @BindView(R.id.cb_minute_120)
    CheckBox cbMinute120;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.rll_minute_120)
    RelativeLayout rllMinute120;
    @BindView(R.id.rll_default)
    RelativeLayout rllDefault;
    @BindView(R.id.lnl_btn_dialog_reminder_interval_cancel)
    LinearLayout lnlBtnDialogReminderIntervalCancel;
    @BindView(R.id.lnl_btn_dialog_reminder_interval_ok)
    LinearLayout lnlBtnDialogReminderIntervalOk;
    @BindView(R.id.vgr_dialog_reminder_interval)
    LinearLayout vgrDialogReminderInterval;

    /**
     * Value given to setCheckBox; it is compared with the bound minute strings to choose which box
     * starts checked.
     */
    private String reminderInterval;

    //get string minutes
    @BindString(R.string.default_minutes)
    String minDefault;
    @BindString(R.string.minute_30)
    String min30;
    @BindString(R.string.minute_45)
    String min45;
    @BindString(R.string.minute_60)
    String min60;
    @BindString(R.string.minute_90)
    String min90;
    @BindString(R.string.minute_120)
    String min120;

    /**
     * Called only when OK is pressed with a box checked; cancel never reaches it.
     */
    private IOnClickBtnOkDialog listener;

    public ReminderIntervalDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only records the value and touches no views, so it must be called before setupViews runs,
     * because that method calls equals on the value.
     */
    public void setCheckBox(String reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_reminder_interval;
    }

    @Override
    protected void setupViews() {
        // Checks the first option that matches; for example, a value equal to min45 leaves only
        // cbMinute45 checked. A value that matches none leaves every box as the layout set it.
        if (reminderInterval.equals(min30)) {
            setUpCheckBox(cbMinute30, cbMinute45, cbMinute60, cbMinute90, cbMinute120, cbDefault);
        } else if (reminderInterval.equals(min45)) {
            setUpCheckBox(cbMinute45, cbMinute30, cbMinute60, cbMinute90, cbMinute120, cbDefault);
        } else if (reminderInterval.equals(min60)) {
            setUpCheckBox(cbMinute60, cbMinute45, cbMinute30, cbMinute90, cbMinute120, cbDefault);
        } else if (reminderInterval.equals(min90)) {
            setUpCheckBox(cbMinute90, cbMinute45, cbMinute60, cbMinute30, cbMinute120, cbDefault);
        } else if (reminderInterval.equals(min120)) {
            setUpCheckBox(cbMinute120, cbMinute45, cbMinute60, cbMinute90, cbMinute30, cbDefault);
        } else if (reminderInterval.equals(minDefault)) {
            setUpCheckBox(cbDefault, cbMinute120, cbMinute45, cbMinute60, cbMinute90, cbMinute30);
        }
    }

    @Override
    protected void setAnimation() {
        new AnimationDialog().animateDialog(vgrDialogReminderInterval);
    }

    /**
     * Handles all eight clickable views and tells them apart by id: the six rows select an option
     * and the two buttons close the dialog.
     */
    @OnClick({R.id.rll_default, R.id.rll_minute_30, R.id.rll_minute_45, R.id.rll_minute_60, R.id.rll_minute_90,
            R.id.rll_minute_120, R.id.lnl_btn_dialog_reminder_interval_cancel, R.id.lnl_btn_dialog_reminder_interval_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // A click anywhere in a row selects its option and clears the other five, which keeps
            // the six boxes mutually exclusive.
            case R.id.rll_default:
                setUpCheckBox(cbDefault, cbMinute120, cbMinute45, cbMinute60, cbMinute90, cbMinute30);
                break;
            case R.id.rll_minute_30:
                setUpCheckBox(cbMinute30, cbMinute45, cbMinute60, cbMinute90, cbMinute120, cbDefault);
                break;
            case R.id.rll_minute_45:
                setUpCheckBox(cbMinute45, cbMinute30, cbMinute60, cbMinute90, cbMinute120, cbDefault);
                break;
            case R.id.rll_minute_60:
                setUpCheckBox(cbMinute60, cbMinute45, cbMinute30, cbMinute90, cbMinute120, cbDefault);
                break;
            case R.id.rll_minute_90:
                setUpCheckBox(cbMinute90, cbMinute45, cbMinute60, cbMinute30, cbMinute120, cbDefault);
                break;
            case R.id.rll_minute_120:
                setUpCheckBox(cbMinute120, cbMinute45, cbMinute60, cbMinute90, cbMinute30, cbDefault);
                break;
            case R.id.lnl_btn_dialog_reminder_interval_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_reminder_interval_ok:
                // The first checked box in this order decides the reported value; if none is
                // checked, the listener is skipped but the dialog still closes.
                if (cbMinute30.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, min30);
                } else if (cbMinute45.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, min45);
                } else if (cbMinute60.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, min60);
                } else if (cbMinute90.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, min90);
                } else if (cbMinute120.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, min120);
                } else if (cbDefault.isChecked()) {
                    listener.onClickBtnOk(REMINDER_INTERVAL, minDefault);
                }
                dismiss();
                break;
        }
    }

    /**
     * Checks the first box and unchecks the other five. When all six distinct boxes are passed
     * with the chosen one first, exactly one box ends up checked, whatever order the rest come in.
     */
    private void setUpCheckBox(CheckBox minute, CheckBox minute1, CheckBox minute2, CheckBox minute3, CheckBox minute4, CheckBox minute5) {
        minute.setChecked(true);
        minute1.setChecked(false);
        minute2.setChecked(false);
        minute3.setChecked(false);
        minute4.setChecked(false);
        minute5.setChecked(false);
    }
}
