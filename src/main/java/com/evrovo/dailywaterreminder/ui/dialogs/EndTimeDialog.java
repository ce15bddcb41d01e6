/*
 * Shows a time picker for an end time, preset to 23:00, and hands the chosen time to a listener as
 * 12-hour text such as "11:00 pm". setupViews presets the picker, registers this class as its
 * change listener and recolours the platform's inner number wheels through reflection. Each change
 * rewrites the time field through onTimeChanged. The OK button passes that field to the listener
 * under the END_TIME key and then dismisses; if no change has happened yet it passes the literal
 * "11:00 pm" instead. Cancel only dismisses.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

public class EndTimeDialog extends MyAlertDialog implements TimePicker.OnTimeChangedListener {
    /**
     * Passed as the first argument of onClickBtnOk so a listener shared by several dialogs can
     * tell that the value is an end time.
     */
    public static final String END_TIME_DIALOG = "END_TIME";
    @BindView(R.id.time_picker_end)
    TimePicker timePickerEnd;
    @BindView(R.id.lnl_btn_dialog_end_time_cancel)
    LinearLayout lnlBtnDialogEndTimeCancel;
    @BindView(R.id.lnl_btn_dialog_end_time_ok)
    LinearLayout lnlBtnDialogEndTimeOk;
    @BindView(R.id.vgr_dialog_end_time)
    LinearLayout vgrDialogEndTime;
    /**
     * Null until the picker reports its first change; after that it holds the last chosen time as
     * "hh:mm am" or "hh:mm pm".
     */
    private String time;
    /**
     * Set once in the constructor and called by the OK button, so it must not be null when OK is
     * pressed.
     */
    private IOnClickBtnOkDialog listener;

    public EndTimeDialog(Context context, IOnClickBtnOkDialog listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void setupViews() {
        // setHour and setMinute exist only from API 23. Older devices are preset through the
        // older setCurrentHour and setCurrentMinute, so OK without a change reports the "11:00 pm"
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePickerEnd.setHour(23);
            timePickerEnd.setMinute(0);
        } else {
            timePickerEnd.setCurrentHour(23);
            timePickerEnd.setCurrentMinute(0);
        }
        timePickerEnd.setOnTimeChangedListener(this);
        applyStyLing(timePickerEnd);
    }

    @Override
    protected void setAnimation() {
        new AnimationDialog().animateDialog(vgrDialogEndTime);
    }

    /**
     * Finds the platform's internal hour, minute and amPm wheels by resource name so their colours
     * can be changed. In 24-hour mode the amPm wheel may not be present; a missing wheel stays
     * unstyled.
     */
    private void applyStyLing(TimePicker timePicker) {
        Resources system = Resources.getSystem();
        int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");
        int amPmNumberPickerId = system.getIdentifier("amPm", "id", "android");

        NumberPicker hourNumberPicker = timePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = timePicker.findViewById(minuteNumberPickerId);
        NumberPicker amPmNumberPicker = timePicker.findViewById(amPmNumberPickerId);

        setNumberPickerDividerColour(hourNumberPicker);
        setNumberPickerDividerColour(minuteNumberPicker);
        setNumberPickerDividerColour(amPmNumberPicker);

        setNumberpickerTextColour(hourNumberPicker);
        setNumberpickerTextColour(minuteNumberPicker);
        setNumberpickerTextColour(amPmNumberPicker);
    }

    private void setNumberpickerTextColour(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        // The colour is read once, and the loop then applies it once for each child of the picker.
        final int count = picker.getChildCount();
        int color = getContext().getResources().getColor(R.color.colorBlue);
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            try {
                // getDeclaredField looks only at the exact runtime class, so a picker subclass or
                // a platform build without this private field raises NoSuchFieldException. That
                // exception is logged, and the picker keeps its default colours.
                Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                // The field is private, so access checks must be turned off before it can be read.
                selectorWheelPaintField.setAccessible(true);
                ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
                ((EditText) child).setTextColor(color);
                // Forces a redraw so the new colours appear at once rather than on the next
                // scroll.
                picker.invalidate();
            } catch (NoSuchFieldException e) {
                Log.w("AMBE1203", e);
            } catch (IllegalAccessException e) {
                Log.w("AMBE1203", e);
            } catch (IllegalArgumentException e) {
                Log.w("AMBE1203", e);
            }
        }
    }

    private void setNumberPickerDividerColour(NumberPicker number) {
        if (number == null) {
            return;
        }
        final int count = number.getChildCount();
        for (int j = 0; j < count; j++) {
            try {
                // Same kind of lookup as for the text colour: the private divider drawable is
                // replaced by a plain ColorDrawable in colorBlue, and a missing field or refused
                // access is only logged.
                Field selectionDivider = number.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(number, new ColorDrawable(getContext().getResources().getColor(R.color.colorBlue)));
                number.invalidate();
            } catch (NoSuchFieldException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalAccessException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }

    @OnClick({R.id.lnl_btn_dialog_end_time_cancel, R.id.lnl_btn_dialog_end_time_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnl_btn_dialog_end_time_cancel:
                dismiss();
                break;
            case R.id.lnl_btn_dialog_end_time_ok:
                // A null time means onTimeChanged never ran, so the picker still shows the 23:00
                // preset.
                if (time != null) {
                    listener.onClickBtnOk(END_TIME_DIALOG, time);
                } else {
                    // Matches what onTimeChanged would produce for 23:00: hour 23 is pm, 23 - 12 =
                    // 11, and minute 0 is padded to "00".
                    time = "11:00 pm";
                    SimpleDateFormat fmt = new SimpleDateFormat(" hh:mm a");
                    listener.onClickBtnOk(END_TIME_DIALOG, time);
                }
                // Runs after the listener in both branches, so the dialog closes whether or not a
                // changed time was reported.
                dismiss();
                break;
        }
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        // Turns 24-hour values into zero-padded 12-hour text. For example, 23:05 becomes "11:05
        // pm" and 12:30 becomes "12:30 pm". Hour 0 is mapped to 12, so 0:15 becomes "12:15
        // am".
        String format = "am";

        if (hour >= 12) {
            format = "pm";
        }

        // Hour 12 falls through both branches and stays 12, which with the pm suffix set above
        // gives noon as "12:xx pm".
        if (hour > 12){
            hour -= 12;
        } else if (hour == 0) {
            hour = 12;
        }

        // After the mapping the hour is 1 to 12, so only 1 to 9 get a leading zero; for example, 7
        // becomes "07".
        String hours = hour < 10 ? "0" + hour : "" + hour;
        String mins = minute < 10 ? "0" + minute : "" + minute;

        // For hour 7 and minute 5 this yields "07:05 am", the same layout as the default written
        // on OK.
        time = hours + ":" + mins + " " +  format;
    }

    @Override
    protected int provideLayout() {
        return R.layout.layout_dialog_end_time;
    }
}
