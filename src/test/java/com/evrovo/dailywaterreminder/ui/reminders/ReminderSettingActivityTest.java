/*
 * Robolectric tests for ReminderSettingActivity, where each setting is chosen by tapping its row,
 * picking an option in the dialog that opens and tapping OK. The tests then pause and stop the
 * activity and check the single saved ReminderSettingEntry and the alarms that Robolectric's
 * AlarmManager shadow holds. A fixed interval leads to one repeating alarm, the Default interval
 * to nine daily ones, and turning reminders off leaves none. Every test starts from the onboarded
 * state written in setUp, and the helpers click through the main looper so each dialog is up
 * before it is searched.
 */
package com.evrovo.dailywaterreminder.ui.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.services.AlarmReceiver;
import com.evrovo.dailywaterreminder.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderSettingActivityTest {

    private Context context;
    private DrinkWatterDatabase db;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        context = RuntimeEnvironment.getApplication();
        db = DrinkWatterDatabase.getInstance(context);
        // The rows onboarding saves (HomeActivity.onViewClicked).
        TestState.onboarded(context, "Male", "70 Kg", "2000 ml");
    }

    @Test
    public void settingsChosenInDialogsAreSavedAndScheduleOneRepeatingAlarm() {
        ActivityController<ReminderSettingActivity> controller = Robolectric.buildActivity(ReminderSettingActivity.class).setup();
        ReminderSettingActivity activity = controller.get();

        pickTime(activity, R.id.rll_start_time, R.id.time_picker_start, R.id.lnl_btn_dialog_start_time_ok, 8);
        pickTime(activity, R.id.rll_end_time, R.id.time_picker_end, R.id.lnl_btn_dialog_end_time_ok, 22);
        choose(activity, R.id.rll_reminder_interval, R.id.rll_minute_45, R.id.lnl_btn_dialog_reminder_interval_ok);
        choose(activity, R.id.rll_customize_sound, R.id.rll_water, R.id.lnl_btn_dialog_sound_ok);
        choose(activity, R.id.rll_notification_mode, R.id.rll_alarm, R.id.lnl_btn_dialog_notify_ok);
        // Pause and stop come before the checks; the saved row and the alarm list are read only
        // after that.
        controller.pause().stop();

        List<ReminderSettingEntry> rows = db.reminderSettingDao().getReminderSettings();
        assertEquals(1, rows.size());
        ReminderSettingEntry row = rows.get(0);
        // A reminder flag of 1 means reminders are on; the toggle test shows it becoming 0.
        assertEquals(1, (int) row.getReminder());
        // The picked hours 8 and 22 are saved in 12-hour form with am or pm.
        assertEquals("08:00 am", row.getStartReminder());
        assertEquals("10:00 pm", row.getEndReminder());
        assertEquals("45 minutes", row.getReminderInterval());
        assertEquals("Water", row.getCustomSounds());
        assertEquals("Alarm", row.getTypeNotice());

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(1, alarms.size());
        // 45 minutes is 45 * 60 * 1000 = 2,700,000 ms between alarms.
        assertEquals(2700000L, alarms.get(0).getIntervalMs());
        // The alarm's PendingIntent is a broadcast whose saved intent names AlarmReceiver as its
        // component.
        assertTrue(shadowOf(alarms.get(0).operation).isBroadcast());
        Intent fired = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(222, fired.getIntExtra("key_type_noti", -1));
    }

    @Test
    public void startTimePickerBelowApi23ShowsTheSixOClockThatOkReports() {
        ReminderSettingActivity activity = Robolectric.buildActivity(ReminderSettingActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field: it is set to 22 to reach the pre-23 picker code, and the
        // finally block puts the real value back so later tests see the true level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            TimePicker picker = open(activity, R.id.rll_start_time).findViewById(R.id.time_picker_start);
            // getCurrentHour and getCurrentMinute return plain numbers, so six o'clock reads "6:0"
            // with no padding.
            assertEquals("6:0", picker.getCurrentHour() + ":" + picker.getCurrentMinute());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void switchingToDefaultReplacesTheIntervalAlarmWithNineDailyOnes() {
        // Starts from a saved row with a 45 minute interval and reminders on, so the first stop
        // schedules the single interval alarm.
        setRow("45 minutes", 1);
        ActivityController<ReminderSettingActivity> controller = Robolectric.buildActivity(ReminderSettingActivity.class).setup();
        controller.pause().stop();
        assertEquals(1, alarms().size());

        // restart and resume bring the same activity back to the front before the interval dialog
        // is used.
        controller.restart().resume();
        choose(controller.get(), R.id.rll_reminder_interval, R.id.rll_default, R.id.lnl_btn_dialog_reminder_interval_ok);
        controller.pause().stop();

        assertEquals("Default", db.reminderSettingDao().getReminderSettings().get(0).getReminderInterval());
        List<ScheduledAlarm> alarms = alarms();
        // After the switch to Default the interval alarm is gone and nine daily alarms remain,
        // told apart by their request codes.
        assertEquals(9, alarms.size());
        List<Integer> codes = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        // Nine alarms and nine distinct expected codes mean each code appears exactly once; the
        // order of the alarms is not checked.
        assertTrue(codes.containsAll(Arrays.asList(6, 10, 11, 12, 13, 14, 15, 16, 17)));
    }

    @Test
    public void turningRemindersOffCancelsAllAlarms() {
        ActivityController<ReminderSettingActivity> controller = Robolectric.buildActivity(ReminderSettingActivity.class).setup();
        controller.pause().stop();
        // The onboarded settings use the Default interval, so the first stop already schedules
        // nine daily alarms.
        assertEquals(9, alarms().size());

        controller.restart().resume();
        // One click on the toggle turns reminders off before the next stop saves the row.
        click(controller.get().findViewById(R.id.tgb_reminder));
        controller.pause().stop();

        assertEquals(0, (int) db.reminderSettingDao().getReminderSettings().get(0).getReminder());
        assertEquals(0, alarms().size());
    }

    @Test
    public void reminderIconOnMainScreenOpensTheSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Unpaid users get the subscription screen on resume; not part of this path.
        }

        click(main.findViewById(R.id.img_reminder));

        // The click starts the settings screen by intent, and that same intent is used to build
        // the activity checked below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReminderSettingActivity.class.getName(), next.getComponent().getClassName());
        ReminderSettingActivity settings = Robolectric.buildActivity(ReminderSettingActivity.class, next).setup().get();
        // The onboarded settings are shown, with Default as the interval.
        assertEquals("Default", ((TextView) settings.findViewById(R.id.txt_reminder_interval)).getText().toString());
    }

    /**
     * Deletes any saved setting and inserts one with the given interval and on/off flag; every
     * other field is fixed.
     */
    private void setRow(String interval, int reminder) {
        db.reminderSettingDao().deleteReminder();
        db.reminderSettingDao().insertReminderSetting(new ReminderSettingEntry(reminder, "06:00 am", "11:00 pm", interval, 60, "Classic", 1, 1, "Notification"));
    }

    private List<ScheduledAlarm> alarms() {
        // Reads the scheduled alarms from the shadow of the application's AlarmManager, so
        // cancelled alarms are not in the list.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static void pickTime(ReminderSettingActivity activity, int row, int picker, int ok, int hour) {
        Dialog dialog = open(activity, row);
        ((TimePicker) dialog.findViewById(picker)).setHour(hour);
        click(dialog.findViewById(ok));
    }

    private static void choose(ReminderSettingActivity activity, int row, int option, int ok) {
        Dialog dialog = open(activity, row);
        click(dialog.findViewById(option));
        click(dialog.findViewById(ok));
    }

    /**
     * Returns the latest dialog, which is the row's own dialog only if the click actually showed
     * one.
     */
    private static Dialog open(ReminderSettingActivity activity, int row) {
        click(activity.findViewById(row));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * ButterKnife ignores a click until the one before it has been let through the main looper.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
