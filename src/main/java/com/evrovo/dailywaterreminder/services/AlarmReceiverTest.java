/*
 * Receives the scheduled water-reminder broadcasts, posts a drink-water notification built from
 * the reminder settings the broadcast carries, and then schedules the day's alarms again. setAlarm
 * turns the settings' start time, end time and interval into a list of today's alarm times through
 * getAlarmTimes. It cancels any alarm slots past the end of that list and registers one
 * PendingIntent per slot, keyed by the slot's index. cancelAlarm builds the same intent again to
 * cancel one slot. The date formats are static and shared by every call.
 */
package com.evrovo.dailywaterreminder.services;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AlarmReceiverTest extends BroadcastReceiver {

    /**
     * Key of the bundle that carries the settings entry (stored under "RE") on the alarm intent;
     * setAlarm writes it and onReceive reads it back.
     */
    private static final String ALARM_EXTRA = "ALARM_EXTRA";
    /**
     * getAlarmTimes parses stored times with the 12-hour parseFormat and formats them again with
     * this 24-hour format to read the hour and minute.
     */
    public static SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
    public static SimpleDateFormat format = new SimpleDateFormat("yyyMMdd HH:mm");

    @Override
    public void onReceive(Context context, Intent intent) {
        // The bundle comes from the intent built in setAlarm; if an intent lacks it, b is null and
        // the next line throws.
        Bundle b = intent.getBundleExtra(ALARM_EXTRA);
        ReminderSettingEntry reminderSettingEntry = b.getParcelable("RE");

        // The current millis cast to int keeps only the low 32 bits, but they change from one
        // firing to the next, so each reminder gets its own notification id and content-intent
        // request code instead of replacing the previous one.
        setNotifi(context, (int) System.currentTimeMillis(), reminderSettingEntry);
        // Scheduling again after each firing re-arms the one-shot next-day alarms that setAlarm
        // uses for times already past.
        setAlarm(context, reminderSettingEntry);
    }

    public static void setAlarm(Context context, ReminderSettingEntry reminderSettingEntry) {

        // When the interval equals the default_minutes string, nothing is scheduled or cancelled.
        if (!reminderSettingEntry.getReminderInterval().equals(context.getResources().getString(R.string.default_minutes))) {
            // Both calendars start at the current moment, so the list covers today's start-to-end
            // window.
            ArrayList<Long> alarmTimes = getAlarmTimes(reminderSettingEntry, Calendar.getInstance(), Calendar.getInstance());
            Calendar calendarNow = Calendar.getInstance();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(context, AlarmReceiverTest.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle b = new Bundle();
            b.putParcelable("RE", reminderSettingEntry);
            myIntent.putExtra(ALARM_EXTRA, b);
            PendingIntent pendingIntent;
            // Request codes are the list indices 0..n-1, the same codes setAlarm uses, so
            // cancelAlarm(i) matches slot i; Intent matching ignores extras. Slots from an earlier,
            // longer list, past n-1, are cancelled as long as their PendingIntents exist.
            for (int i = alarmTimes.size(); PendingIntent.getBroadcast(context, i, myIntent, PendingIntent.FLAG_NO_CREATE) != null; i++) {
                cancelAlarm(context, i);
            }
            // With reminders off (0), slots 0..n-1 are cancelled instead of set, so together with
            // the loop above every existing slot is cleared.
            if (reminderSettingEntry.getReminder() == 0) {
                for (int i = 0; i < alarmTimes.size(); i++) {
                    cancelAlarm(context, i);
                }
            } else {
                for (int i = 0; i < alarmTimes.size(); i++) {
                    Calendar calendarAlarm = Calendar.getInstance();
                    calendarNow = Calendar.getInstance();
                    calendarAlarm.setTime(new Date(alarmTimes.get(i)));
                    // Example: with a window from 08:00 to 10:00 every 60 minutes the list holds
                    // 08:00, 09:00 and 10:00. At 09:30, slots 0 and 1 get one-shot alarms for
                    // tomorrow 08:00 and 09:00, and slot 2 repeats daily from today 10:00.
                    if (calendarNow.after(calendarAlarm)) {
                        calendarAlarm = Calendar.getInstance();
                        calendarAlarm.setTime(new Date(alarmTimes.get(i)));
                        calendarAlarm.add(Calendar.DATE, 1);
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for
                        // this request code, so the receiver gets the latest settings.
                        pendingIntent = PendingIntent.getBroadcast(context, i, myIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendarAlarm.getTimeInMillis(), pendingIntent);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, i, myIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                new Date(alarmTimes.get(i)).getTime(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * The first space-separated token of the interval string is taken as minutes, so a string
     * starting with "30" gives 30 * 60 * 1000 = 1,800,000 ms between alarms.
     */
    public static ArrayList<Long> getAlarmTimes(ReminderSettingEntry reminderSettingEntry, Calendar calS, Calendar calE) {
        String interval = reminderSettingEntry.getReminderInterval();
        String[] intervals = interval.split(" ");
        long intervalMillis = (Long.parseLong(intervals[0])) * 60 * 1000;
        ArrayList<Long> alarmListL = new ArrayList<>();
        try {
            // Converts 12-hour text to 24-hour fields; for example "02:15 PM" formats as "14:15",
            // which gives hour 14 and minute 15.
            Date startDate = parseFormat.parse(reminderSettingEntry.getStartReminder());
            String start24h = displayFormat.format(startDate);
            // Seconds and milliseconds are zeroed so alarms land on whole minutes and the end
            // comparison below is exact.
            calS.set(Calendar.SECOND, 0);
            calS.set(Calendar.MILLISECOND, 0);
            calS.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start24h.split(":")[0]));
            calS.set(Calendar.MINUTE, Integer.parseInt(start24h.split(":")[1]));

            Date endDate = parseFormat.parse(reminderSettingEntry.getEndReminder());
            String end24h = displayFormat.format(endDate);
            calE.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end24h.split(":")[0]));
            calE.set(Calendar.MINUTE, Integer.parseInt(end24h.split(":")[1]));
            calE.set(Calendar.SECOND, 0);
            calE.set(Calendar.MILLISECOND, 0);

            // The do-while always adds the start time, so an end before the start yields a single
            // entry. A time equal to the end is included.
            long timeS = calS.getTimeInMillis();
            do {
                alarmListL.add(timeS);
                timeS += intervalMillis;
            } while (timeS <= calE.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return alarmListL;
    }

    /**
     * Matches a slot by component and request code only. Intent flags and extras take no part in
     * PendingIntent matching, so this cancels the alarm that setAlarm registered for the same
     * index.
     */
    public static void cancelAlarm(Context context, int position) {
        Intent myIntent = new Intent(context, AlarmReceiverTest.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, position, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Sets the notification volume, picks a random message, applies the vibration and sound
     * choices from the settings, and posts the notification under ID.
     */
    private void setNotifi(Context context, int ID, ReminderSettingEntry reminderSettingEntry) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens MainActivity and clears any activities above it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        // On Android O and later the channel is created on every firing; creating a channel that
        // already exists with the same id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chanelID = "ID";
            CharSequence name = "Name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChanel = new NotificationChannel(chanelID, name, importance);
            notificationManager.createNotificationChannel(notificationChanel);
            builder = new NotificationCompat.Builder(context, notificationChanel.getId());
        } else {
            builder = new NotificationCompat.Builder(context, ID + "");
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sets the device-wide notification stream volume to the stored 0-100 level on every
        // firing, mapped onto the stream's range as the reminder settings screen maps it.
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, reminderSettingEntry.getVolumn()
                * audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 100, 0);

        List<String> contentReminder = new ArrayList<>();
        contentReminder.add("It's time to drink! Drink enough water to be healthy!");
        contentReminder.add("Drinking time! Let's drink to be in a good shape!");
        contentReminder.add("Keeps your skin and nails healthy. Drink water now!");
        contentReminder.add("Keeps you hydrated & healthy. Let's drink!");

        Random r = new Random();
        // nextInt(4) returns 0..3, one value per message above; adding a message means raising
        // this bound.
        int random = r.nextInt(4);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
        builder.setSmallIcon(R.drawable.logo);
        builder.setColor(ContextCompat.getColor(context, R.color.white));
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        builder.setContentText(contentReminder.get(random));
        if (reminderSettingEntry.getVibration() == 1) {
            // Vibration patterns alternate between waiting and vibrating, starting with a delay;
            // here the pattern is three 500 ms buzzes, each after a 1000 ms pause.
            long[] pattern = {1000, 500, 1000, 500, 1000, 500};
            builder.setVibrate(pattern);
        } else {
            long[] pattern = {0};
            builder.setVibrate(pattern);
        }

        builder.setLights(Color.BLUE, 100, 100);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        // The sound is chosen by comparing the stored name with localized resource strings; if
        // none matches, no sound is set on the builder.
        if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.water))) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131689474"));
        } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.classic))) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131689472"));
        } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.system))) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131689473"));
        }
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager.notify(ID, builder.build());
    }
}
