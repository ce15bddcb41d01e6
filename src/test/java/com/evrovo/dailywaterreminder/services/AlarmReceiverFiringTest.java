/*
 * Drives AlarmReceiver end to end under Robolectric by handing it broadcasts and checking what it
 * leaves behind: posted notifications and their channels, an AlarmActivity start and the text of
 * its dialog, MediaPlayer states across a recreate, and the rotating notice message in
 * preferences. Each test starts from TestState.reset(). Where the receiver's time window matters,
 * the test fixes the local time of day with setLocalTime before it calls send or broadcast. Both
 * of those idle the main looper, so the receiver's work has run before the asserts. The default
 * time zone is JVM-wide state, so the test saves it and puts it back after each test.
 */
package com.evrovo.dailywaterreminder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.reminders.AlarmActivity;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Sends AlarmReceiver its broadcasts, built as setAlarm builds them (Robolectric's PendingIntents
 * share the one Intent cancelAllAlarm passes them, so the scheduled default alarms all end up with
 * the last code). The window check reads Calendar.getInstance(), the JVM clock, which Robolectric's
 * clock does not reach, so the local time of day is set through the default time zone.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverFiringTest {

    /**
     * Read when the instance is built, before any test body replaces the default, so tearDown
     * restores the zone as it stood on entry.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application context;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Without this, later tests in the same JVM would read the shifted local clock that
        // setLocalTime installed.
        TimeZone.setDefault(zone);
    }

    @Test
    public void intervalAlarmInsideWindowPostsNotification() {
        // 10:00 lies inside the 08:00 am to 10:00 pm window below, so the receiver goes on to act.
        setLocalTime(10, 0);
        // An interval entry in Notification mode, sent with type 111 and no content code (-1),
        // must end in a posted notification rather than an activity start.
        send(entry("08:00 am", "10:00 pm", "45 minutes", "Notification"), 111, -1);

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        // Checks that the channel named by the notification really exists on the manager, not only
        // that something was posted.
        assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(posted.get(0).getChannelId()));
    }

    @Test
    public void defaultAlarmInAlarmModeOpensAlarmScreenWithTheCodesMessage() {
        setLocalTime(10, 0);
        ReminderSettingEntry entry = entry("08:00 am", "10:00 pm", "Default", "Alarm");
        // Stored as well as sent, as in the alarm-screen test below; the interval tests only send
        // the entry.
        DrinkWatterDatabase.getInstance(context).reminderSettingDao().insertReminderSetting(entry);
        // Content code 11 is expected to surface as the R.string.time_9 text on the alarm dialog,
        // asserted below.
        send(entry, 222, 11);

        // Alarm mode posts nothing; the receiver's only visible effect is the recorded
        // AlarmActivity start.
        assertEquals(0, notifications().getAllNotifications().size());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records activity starts without launching them, so the recorded Intent is
        // replayed into a real build to see the dialog it shows.
        Robolectric.buildActivity(AlarmActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.time_9),
                ((TextView) dialog.findViewById(R.id.txt_alarm_content)).getText().toString());

        // The 06:00 and 10:00 ids have no message of their own: the layout's stands.
        Robolectric.buildActivity(AlarmActivity.class, started.putExtra("key_content_notify", 6)).setup();
        // The second build reuses started with code 11 replaced in place by 6, so it reads code 6
        // and must show R.string.time_10.
        assertEquals(context.getString(R.string.time_10),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_alarm_content)).getText().toString());
    }

    @Test
    public void recreatedAlarmScreenStopsTheFirstSoundAndClosesItsDialog() {
        // Shadows are collected in creation order, so index 0 is the first screen's sound and
        // index 1 is the recreated screen's sound.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every data source a default MediaInfo, so the shadow player can load whatever
        // sound the screen picks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DrinkWatterDatabase.getInstance(context).reminderSettingDao().insertReminderSetting(entry("08:00 am", "10:00 pm", "Default", "Alarm"));
        // Built without an Intent, so no content code extra reaches the screen.
        ActivityController<AlarmActivity> screen = Robolectric.buildActivity(AlarmActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // recreate runs destroy and then create on the same controller: the first player must
        // reach END and its dialog must close, while a second player starts.
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertFalse(first.isShowing());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }

    @Test
    public void alarmOutsideWindowDoesNothing() {
        // 07:00 is an hour before the 08:00 am start.
        setLocalTime(7, 0);
        send(entry("08:00 am", "10:00 pm", "45 minutes", "Notification"), 111, -1);
        // Both modes are tried, and neither may post a notification or start an activity.
        send(entry("08:00 am", "10:00 pm", "45 minutes", "Alarm"), 222, -1);

        assertEquals(0, notifications().getAllNotifications().size());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void noonWindowCountsAsMidday() {
        // If "12:00 pm" were read as hour 0, the window would run from 00:00 to 00:59 and 12:30
        // would fall outside it, so nothing would be posted.
        setLocalTime(12, 30);
        send(entry("12:00 pm", "12:59 pm", "30 minutes", "Notification"), 111, -1);

        assertEquals(1, notifications().getAllNotifications().size());
    }

    @Test
    public void customerNoticeStoresMessageThenAdvancesAndWraps() {
        List<String> msgs = Util.getMsgNotice();
        // The position starts at the last index, so the second broadcast has to wrap around.
        MyPreferenceHelper.setPosMsg("key_pos_msg", msgs.size() - 1, context);
        Intent notice = new Intent(context, AlarmReceiver.class).putExtra("customer_notice", true);

        // Example with n messages: the first broadcast stores message n-1 and moves the position
        // to 0, and the second stores message 0 and moves it to 1.
        broadcast(notice);
        assertEquals(msgs.get(msgs.size() - 1), MyPreferenceHelper.getMsgNotice("key_msg_notice", context));
        assertEquals(0, MyPreferenceHelper.getPosMsg("key_pos_msg", context));

        broadcast(notice);
        assertEquals(msgs.get(0), MyPreferenceHelper.getMsgNotice("key_msg_notice", context));
        assertEquals(1, MyPreferenceHelper.getPosMsg("key_pos_msg", context));
    }

    /**
     * Only the window, interval and mode vary here; the first argument, 1, is the reminder-on
     * flag, as entry(0) in AlarmReceiverTestTest turns reminders off.
     */
    private static ReminderSettingEntry entry(String start, String end, String interval, String mode) {
        return new ReminderSettingEntry(1, start, end, interval, 60, "Water", 1, 1, mode);
    }

    /**
     * Makes the JVM's local clock read hour:minute today (to the current second).
     */
    private static void setLocalTime(int hour, int minute) {
        long day = 24 * 3600000L;
        // Epoch millis modulo one day gives the UTC time of day; floorMod keeps the result
        // non-negative.
        long utcOfDay = Math.floorMod(Calendar.getInstance().getTimeInMillis(), day);
        // Example: UTC is now 02:00 and the target is 22:00, so (79,200,000 - 7,200,000) mod day =
        // 72,000,000 ms, which is +20 h before the check below.
        long offset = Math.floorMod((hour * 60L + minute) * 60000L - utcOfDay, day);
        // Keeps the offset in the range -12 h to +12 h: the +20 h above becomes -14,400,000 ms,
        // that is -4 h, and 02:00 UTC then reads 22:00 local.
        if (offset >= day / 2) {
            offset -= day;
        }
        // SimpleTimeZone has no daylight rules here, so the raw offset holds and
        // Calendar.getInstance() in the receiver reads hour:minute.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    /**
     * Sends a reminder broadcast shaped like the ones AlarmReceiver.setAlarm schedules.
     */
    private void send(ReminderSettingEntry entry, int typeNoti, int contentCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("RE", entry);
        broadcast(new Intent(context, AlarmReceiver.class)
                .putExtra("alarm_extra", bundle)
                .putExtra("key_type_noti", typeNoti)
                .putExtra("key_content_notify", contentCode));
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs onReceive and anything
        // it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
