/*
 * Shows a time picker preset to 06:00, builds a 12-hour text such as "07:30 am" as the user turns
 * the wheels, and on OK passes that text to the listener with the START_TIME key. setupViews reads
 * the bound fields, so they must already be bound when it runs. It presets the picker, registers
 * this dialog as the change listener and recolours the wheels by reflection on private
 * NumberPicker fields, where failures are only logged. onTimeChanged writes the time field and
 * onViewClicked reads it.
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

public class StartTimeDialog extends MyAlertDialog implements TimePicker.OnTimeChangedListener {

  /**
   * Sent as the first argument of onClickBtnOk so the listener can tell which dialog sent the
   * value; UnitDialog and WeatherDialog pass their own keys through the same interface.
   */
  public final static String START_TIME_DIALOG = "START_TIME";

  @BindView(R.id.time_picker_start)
  TimePicker timePickerStart;
  @BindView(R.id.lnl_btn_dialog_start_time_cancel)
  LinearLayout lnlBtnDialogStartTimeCancel;
  @BindView(R.id.lnl_btn_dialog_start_time_ok)
  LinearLayout lnlBtnDialogStartTimeOk;
  @BindView(R.id.vgr_dialog_start_time)
  LinearLayout vgrDialogStartTime;
  /**
   * Stays null until the user moves a wheel, because the preset in setupViews runs before this
   * dialog is registered as the change listener.
   */
  private String time;
  private IOnClickBtnOkDialog iOnClickBtnListener;

  public StartTimeDialog(Context context, IOnClickBtnOkDialog iOnClickBtnListener) {
    super(context);
    this.iOnClickBtnListener = iOnClickBtnListener;
  }

  @Override
  protected void setupViews() {
    // setHour and setMinute exist only from API 23, so older devices are preset through the
    // older setCurrentHour and setCurrentMinute.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      timePickerStart.setHour(6);
      timePickerStart.setMinute(0);
    } else {
      timePickerStart.setCurrentHour(6);
      timePickerStart.setCurrentMinute(0);
    }

    // Registered after the preset, so setting 06:00 does not call onTimeChanged.
    timePickerStart.setOnTimeChangedListener(this);

    // Each wheel goes through both helpers on its own, and a reflection failure in one is logged
    // without stopping the rest.
    applyStyLing(timePickerStart);
  }

  @Override
  protected void setAnimation() {
    new AnimationDialog().animateDialog(vgrDialogStartTime);
  }

  @Override
  protected int provideLayout() {
    return R.layout.layout_dialog_start_time;
  }

  @OnClick({R.id.lnl_btn_dialog_start_time_cancel, R.id.lnl_btn_dialog_start_time_ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lnl_btn_dialog_start_time_cancel:
        dismiss();
        break;
      case R.id.lnl_btn_dialog_start_time_ok:
        // Null means no wheel moved since the dialog opened, so the picker still shows the preset
        // 06:00.
        if (time != null) {
          iOnClickBtnListener.onClickBtnOk(START_TIME_DIALOG, time);
        } else {
          // Matches what onTimeChanged gives for hour 6 and minute 0: hours 6 pads to "06",
          // minutes 0 to "00", and 6 < 12 gives " am", so the listener gets one format either way.
          time = "06:00 am";
          SimpleDateFormat pattern = new SimpleDateFormat(" hh:mm a");
          iOnClickBtnListener.onClickBtnOk(START_TIME_DIALOG, time);
        }
        // Dismissed after notifying; cancel dismisses without calling the listener.
        dismiss();
        break;
    }
  }

  /**
   * Looks up the platform's internal "hour", "minute" and "amPm" view ids. These are not public
   * API, so the lookup depends on the system TimePicker layout; a wheel it lacks stays unstyled.
   */
  private void applyStyLing(TimePicker tp) {
    // getIdentifier returns 0 when the name is not defined in the "android" package.
    Resources system = Resources.getSystem();
    int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
    int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");
    int amPmNumberPickerId = system.getIdentifier("amPm", "id", "android");
    NumberPicker hourNumberPicker = tp.findViewById(hourNumberPickerId);
    NumberPicker minuteNumberPicker = tp.findViewById(minuteNumberPickerId);
    NumberPicker amPmNumberPicker = tp.findViewById(amPmNumberPickerId);

    setNumberPickerDividerColour(hourNumberPicker);
    setNumberPickerDividerColour(minuteNumberPicker);
    setNumberPickerDividerColour(amPmNumberPicker);

    setNumberpickerTextColour(hourNumberPicker);
    setNumberpickerTextColour(minuteNumberPicker);
    setNumberpickerTextColour(amPmNumberPicker);
  }

  /**
   * Recolours a wheel in two places: the Paint held in the private mSelectorWheelPaint field,
   * which NumberPicker draws its wheel values with, and each child, cast to EditText. A failed
   * field lookup or access is logged and the loop moves on to the next child.
   */
  private void setNumberpickerTextColour(NumberPicker picker) {
    if (picker == null) {
      return;
    }
    final int count = picker.getChildCount();
    // Resolved once before the loop, so the Paint and the EditText get the same colour.
    final int color = getContext().getResources().getColor(R.color.colorBlue);
    for (int i = 0; i < count; i++) {
      View child = picker.getChildAt(i);
      try {
        Field selectorWheelPaintField = picker.getClass()
            .getDeclaredField("mSelectorWheelPaint");
        // The field is private, so without setAccessible the get below throws
        // IllegalAccessException, which is only logged.
        selectorWheelPaintField.setAccessible(true);
        ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
        ((EditText) child).setTextColor(color);
        // Changing the Paint does not schedule a redraw by itself, so the wheel is invalidated to
        // show the new colour.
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

  /**
   * Puts a solid colorBlue ColorDrawable into NumberPicker's private mSelectionDivider field, so
   * the lines around the selected value take that colour; lookup or access failures are logged
   * under their own tag.
   */
  private void setNumberPickerDividerColour(NumberPicker picker) {
    if (picker == null) {
      return;
    }
    final int count = picker.getChildCount();
    for (int i = 0; i < count; i++) {
      try {
        Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
        dividerField.setAccessible(true);
        ColorDrawable colorDrawable = new ColorDrawable(
            getContext().getResources().getColor(R.color.colorBlue));
        // Writes a new ColorDrawable into the private field, and the invalidate below redraws the
        // dividers with it.
        dividerField.set(picker, colorDrawable);
        picker.invalidate();
      } catch (NoSuchFieldException e) {
        Log.w("setNumberPickerTxtClr", e);
      } catch (IllegalAccessException e) {
        Log.w("setNumberPickerTxtClr", e);
      } catch (IllegalArgumentException e) {
        Log.w("setNumberPickerTxtClr", e);
      }
    }
  }

  /**
   * Converts the 24-hour value to a zero-padded 12-hour string. For example, 14 and 5 give "02:05
   * pm", 12 and 0 give "12:00 pm", and 0 and 15 give "12:15 am".
   */
  @Override
  public void onTimeChanged(TimePicker view, int hoursIn24HrsFormat, int minutes) {
    int hours;
    // Noon stays 12 and midnight's hour 0 becomes 12. Only 13 to 23 are shifted down.
    if (hoursIn24HrsFormat > 12) {
      hours = hoursIn24HrsFormat - 12;
    } else {
      hours = hoursIn24HrsFormat == 0 ? 12 : hoursIn24HrsFormat;
    }
    String min;
    String hourStr;
    // The converted hour is always 1 to 12, so only 1 to 9 get a leading zero; for example, 9
    // becomes "09" and 11 stays "11".
    if (hours < 10) {
      hourStr = "0" + hours;
    } else {
      hourStr = "" + hours;
    }

    if (minutes < 10) {
      min = "0" + minutes;
    } else {
      min = "" + minutes;
    }
    // The suffix is chosen from the 24-hour value, not the converted hour, so 12 gives " pm" and 0
    // gives " am" although both show as 12.
    time = new StringBuilder().append(hourStr).append(":").append(min).append(hoursIn24HrsFormat >= 12? " pm":" am").toString();
  }
}
