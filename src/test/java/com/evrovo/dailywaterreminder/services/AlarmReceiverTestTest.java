/*
 * Exercises AlarmReceiverTest's static scheduling against Robolectric's AlarmManager shadow.
 * getAlarmTimes lists the slot times, and setAlarm schedules, trims or cancels the alarms for an
 * entry. Firing a scheduled alarm runs the receiver, which posts a notification, sets the
 * notification stream volume and keeps the slot count unchanged. Every entry comes from
 * entry(int): an 08:00 to 10:00 AM window at 30 minutes with id 1, so a full schedule has five
 * slots. Tests call setAlarm again and again on that one id to check that later calls replace
 * earlier alarms rather than add to them.
 */
package com.evrovo.dailywaterreminder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.evrovo.dailywaterreminder.TestState;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Tests the second receiver, AlarmReceiverTest, which schedules one alarm per interval slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTestTest {

    private Application context;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void slotsRunFromStartToEndInclusiveAtTheInterval() {
        ArrayList<Long> slots = AlarmReceiverTest.getAlarmTimes(entry(1), Calendar.getInstance(), Calendar.getInstance());

        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        eight.set(Calendar.MILLISECOND, 0);
        // Expected slots are 08:00, 08:30, 09:00, 09:30 and 10:00 today; the 10:00 end is itself a
        // slot.
        long t = eight.getTimeInMillis();
        long step = 30 * 60000L;
        assertEquals(Arrays.asList(t, t + step, t + 2 * step, t + 3 * step, t + 4 * step), slots);
    }

    @Test
    public void firedSlotPostsNotificationAndReschedules() {
        AlarmReceiverTest.setAlarm(context, entry(1));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmManager().getScheduledAlarms();
        // One scheduled alarm per slot from the test above.
        assertEquals(5, alarms.size());

        // fireAlarm sends the alarm's PendingIntent, and the idle lets the receiver run before the
        // checks.
        alarmManager().fireAlarm(alarms.get(0));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(posted.get(0).getChannelId()));
        // Still five after the firing, so the fired slot was scheduled again without adding an
        // alarm or dropping one.
        assertEquals(5, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void reminderOffCancelsEverySlot() {
        AlarmReceiverTest.setAlarm(context, entry(1));
        // Same id with the reminder flag at 0, so all five alarms of the first call must go.
        AlarmReceiverTest.setAlarm(context, entry(0));

        assertEquals(0, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void fewerSlotsCancelTheSlotsPastThem() {
        AlarmReceiverTest.setAlarm(context, entry(1));
        ReminderSettingEntry hourly = entry(1);
        hourly.setReminderInterval("60 minutes");
        // At 60 minutes the slots are 08:00, 09:00 and 10:00, so the fourth and fifth 30-minute
        // alarms must be cancelled, leaving three.
        AlarmReceiverTest.setAlarm(context, hourly);
        assertEquals(3, alarmManager().getScheduledAlarms().size());

        AlarmReceiverTest.setAlarm(context, entry(1));
        hourly.setReminder(0);
        // Back to five, then the three-slot entry with its reminder off must still clear all five,
        // including the slots past its own count.
        AlarmReceiverTest.setAlarm(context, hourly);
        assertEquals(0, alarmManager().getScheduledAlarms().size());
    }

    @Test
    public void firingSetsTheNotificationVolumeNotTheMusicVolume() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Read before the firing, to show afterwards that the music stream was left alone.
        int music = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        AlarmReceiverTest.setAlarm(context, entry(1));
        alarmManager().fireAlarm(alarmManager().getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        // The stored 60 of 100, on the stream's own range.
        assertEquals(60 * audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 100, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(music, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private static ReminderSettingEntry entry(int reminder) {
        ReminderSettingEntry entry = new ReminderSettingEntry(reminder, "08:00 AM", "10:00 AM", "30 minutes", 60, "Water", 1, 1, "Notification");
        // A fixed id, so each setAlarm call in a test addresses the same set of alarms.
        entry.setId(1);
        return entry;
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }
}
