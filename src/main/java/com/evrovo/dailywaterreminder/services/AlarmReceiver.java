/*
 * Schedules drink reminders with AlarmManager broadcasts that come back to this same receiver.
 * setAlarm first cancels every known reminder alarm. It then either stops there, schedules nine
 * fixed daily times through setDefaultNotifi, or schedules one alarm that repeats at the chosen
 * interval. The request code of each PendingIntent tells them apart, which is how cancelAllAlarm
 * can rebuild and cancel them. onReceive either rotates the stored custom message, for the
 * three-day broadcast from setCustomerContent, or checks that the time now lies inside the
 * reminder's start and end window and then posts a notification or opens the alarm screen.
 */
package com.evrovo.dailywaterreminder.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.ui.reminders.AlarmActivity;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Replaced on every putNotification1 call. Because it is static, one instance is shared across
     * calls and holds the most recently built layout.
     */
    private static RemoteViews contentView;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored without doing anything.
        if (intent != null) {
            // Only setCustomerContent sets this extra. When it is true, the broadcast only rotates
            // the saved message and shows nothing.
            boolean isCustomerNotice = intent.getBooleanExtra("customer_notice", false);
            if (isCustomerNotice) {
                ArrayList<String> msgs = Util.getMsgNotice();
                // The stored index picks which message to save under key_msg_notice, then moves on
                // by one and wraps around. For example, with 5 messages, index 4 saves msgs[4] and
                // stores 0 for the next time. The stored index must be below msgs.size().
                int posMessage = MyPreferenceHelper.getPosMsg("key_pos_msg", context);
                MyPreferenceHelper.setMsgNotice("key_msg_notice", msgs.get(posMessage), context);
                posMessage++;
                if (posMessage >= msgs.size()) {
                    posMessage = 0;
                }
                MyPreferenceHelper.setPosMsg("key_pos_msg", posMessage, context);
            } else {
                // Reminder broadcasts must carry the alarm_extra bundle with an RE parcel, as both
                // setAlarm and setDefaultNotifi attach it.
                Bundle bundle = intent.getBundleExtra("alarm_extra");
                ReminderSettingEntry param = bundle.getParcelable("RE");
                // key_content_notify is put only by setDefaultNotifi. The interval alarm from
                // setAlarm leaves it out, so its value here is -1, and putNotification1 then uses
                // a random message.
                int typeNoti = intent.getIntExtra("key_type_noti", -1);
                int idContentNotify = intent.getIntExtra("key_content_notify", -1);
                // All three calendars start at the current moment. Only the hour and minute of
                // start and end are overwritten, so the window always falls on today's date.
                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                Calendar currentTime = Calendar.getInstance();

                String strStartTime = param.getStartReminder();
                String strEndTime = param.getEndReminder();
                // Times must look like "h:mm am" or "h:mm pm". For "2:30 pm", the hour is 2 + 12 =
                // 14 and the minute is 30; hour 12 counts as 0, so "12:30 pm" is 12:30. Seconds and
                // date stay at the current values.
                String amStart = strStartTime.split(" ")[1];
                if (amStart.equals("pm")) {
                    startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strStartTime.split(":")[0]) % 12 + 12);
                } else {
                    startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strStartTime.split(":")[0]) % 12);
                }
                startTime.set(Calendar.MINUTE, Integer.parseInt(strStartTime.split(":")[1].split(" ")[0]));

                String amEnd = strEndTime.split(" ")[1];
                if (amEnd.equals("pm")) {
                    endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strEndTime.split(":")[0]) % 12 + 12);
                } else {
                    endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strEndTime.split(":")[0]) % 12);
                }
                endTime.set(Calendar.MINUTE, Integer.parseInt(strEndTime.split(":")[1].split(" ")[0]));
                // Both bounds are inclusive. For example, with a start of 8:00 am and an end of
                // 10:00 pm, a broadcast at 10:30 pm posts nothing. That firing is skipped, and the
                // repeating alarm simply comes again later.
                if (currentTime.getTimeInMillis() < startTime.getTimeInMillis() || currentTime.getTimeInMillis() > endTime.getTimeInMillis()) {

                } else {
                    // A typeNoti that is neither NOTIFY nor ALARM, such as the -1 default, does
                    // nothing. The truncated current time in milliseconds becomes the request code
                    // of the notification's tap intent.
                    if (typeNoti == Constant.NOTIFY) {
                        putNotification1(context, idContentNotify, (int) System.currentTimeMillis(), param);
                    } else if (typeNoti == Constant.ALARM) {
                        putAlarm(context, idContentNotify);
                    }
                }

            }
        }
    }

    /**
     * Posts one reminder. idContentNotify picks the text: -1 gives one of the four random lines below, and 6
     * and 10 to 17 match the codes from setDefaultNotifi. Any other value leaves the content text
     * unset.
     */
    public static void putNotification1(Context context, int idContentNotify, int id, ReminderSettingEntry reminderSettingEntry) {
        // The layout is built fresh for each notification, so text from an earlier reminder never
        // carries over.
        contentView = new RemoteViews(context.getPackageName(), R.layout.layout_noti);
        ArrayList<String> messages = new ArrayList<>();
        messages.add("It's time to drink! Drink enough water to be healthy!");
        messages.add("Drinking time! Let's drink to be in a good shape!");
        messages.add("Keeps your skin and nails healthy. Drink water now!");
        messages.add("Keeps you hydrated & healthy. Let's drink!");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from the current time, so reminders posted in different milliseconds get
        // different ids and stack up instead of replacing one another.
        int notificationId = (int) System.currentTimeMillis();
        // This channel id must match the NotificationChannel created below on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");
        Uri soundUri = null;
        // On Android O and later, sound, lights and vibration belong to the channel. Below O they
        // are set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("channel-01", "Channel Name", importance);
            mChannel.setLightColor(Color.GRAY);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            // customSounds is compared with localized names, so the stored value must match the
            // current language's text. If no name matches, soundUri stays null and the channel
            // keeps its default sound.
            if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.water))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "water");
            } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.classic))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "my_classic");
            } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.system))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "my_systems");
            }
            if (soundUri != null) {
                mChannel.setSound(soundUri, audioAttributes);
            }
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Android reads this pattern as alternating durations in milliseconds: first a 100 ms
            // wait, then 200 ms of vibration, and so on.
            long[] vibrater = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
            mChannel.setVibrationPattern(vibrater);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            // Below O, an unmatched sound choice leaves soundUri null, and the builder receives
            // null.
            if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.water))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + "2131689474");
            } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.classic))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + "2131689472");
            } else if (reminderSettingEntry.getCustomSounds().equals(context.getResources().getString(R.string.system))) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + "2131689473");
            }
            builder.setSound(soundUri);
        }

        Random r = new Random();
        // i is in 0..3, one index per entry of messages.
        int i = r.nextInt(4 - 0);
        if (idContentNotify == -1) {
            builder.setContentText(messages.get(i));
        } else if (idContentNotify == Constant.ID_ALARM_6) {
            builder.setContentText(context.getResources().getText(R.string.time_6));
        } else if (idContentNotify == Constant.ID_ALARM_10) {
            builder.setContentText(context.getResources().getText(R.string.time_10));
        } else if (idContentNotify == Constant.ID_ALARM_9) {
            builder.setContentText(context.getResources().getText(R.string.time_9));
        } else if (idContentNotify == Constant.ID_ALARM_1130) {
            builder.setContentText(context.getResources().getText(R.string.time_11_30));
        } else if (idContentNotify == Constant.ID_ALARM_1330) {
            builder.setContentText(context.getResources().getText(R.string.time_13_30));
        } else if (idContentNotify == Constant.ID_ALARM_15) {
            builder.setContentText(context.getResources().getText(R.string.time_15));
        } else if (idContentNotify == Constant.ID_ALARM_17) {
            builder.setContentText(context.getResources().getText(R.string.time_17));
        } else if (idContentNotify == Constant.ID_ALARM_20) {
            builder.setContentText(context.getResources().getText(R.string.time_20));
        } else if (idContentNotify == Constant.ID_ALARM_22) {
            builder.setContentText(context.getResources().getText(R.string.time_22));
        }
        // The custom layout always shows a random line, whatever idContentNotify is.
        contentView.setTextViewText(R.id.mTxtMess, messages.get(i));
        // The title is fixed. Only the content text and the layout's message change from one
        // reminder to the next.
        builder.setContentTitle("Drink Water");
        builder.setSmallIcon(R.drawable.logo);
        builder.setContent(contentView);
        builder.setShowWhen(true);
        builder.setSound(soundUri);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        // Tapping the notification opens MainActivity. With FLAG_UPDATE_CURRENT, a PendingIntent
        // that already exists under the same request code is reused, with its extras updated.
        builder.setContentIntent(PendingIntent.getActivity(context, id, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The notification is posted under the time-based id, not under the id parameter.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * The receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * AlarmActivity. idContentNotify is passed on as the screen's content code.
     */
    public static void putAlarm(Context context, int idContentNotify) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_content_notify", idContentNotify);
        context.startActivity(intent);
    }

    /**
     * Replaces the whole reminder schedule. A reminder value of 0 only cancels. The
     * default-minutes choice schedules nine fixed daily times. Any other interval schedules one
     * alarm that repeats at that interval.
     */
    public static void setAlarm(Context context, ReminderSettingEntry param) {
        if (param.getReminder() == 0) {
            cancelAllAlarm(context);
        } else if (param.getReminderInterval().equals(context.getResources().getString(R.string.default_minutes))) {
            // Cancelling first stops an interval alarm set earlier from firing alongside the fixed
            // daily times.
            cancelAllAlarm(context);
            setDefaultNotifi(context, param, 9, 0, Constant.ID_ALARM_9);
            setDefaultNotifi(context, param, 11, 30, Constant.ID_ALARM_1130);
            setDefaultNotifi(context, param, 13, 30, Constant.ID_ALARM_1330);
            setDefaultNotifi(context, param, 15, 0, Constant.ID_ALARM_15);
            setDefaultNotifi(context, param, 17, 0, Constant.ID_ALARM_17);
            setDefaultNotifi(context, param, 20, 0, Constant.ID_ALARM_20);
            setDefaultNotifi(context, param, 22, 0, Constant.ID_ALARM_22);
            setDefaultNotifi(context, param, 10, 0, Constant.ID_ALARM_10);
            setDefaultNotifi(context, param, 6, 0, Constant.ID_ALARM_6);
        } else {
            // If the interval text matches none of the known options, 30000 ms stays as both the
            // repeat period and the request code.
            int mTime = 30000;
            cancelAllAlarm(context);
            AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmReceiver.class);
            // Intent matching for PendingIntents ignores flags and extras. So this flag, and the
            // bundle added below, do not stop the plain intent in cancelAllAlarm from matching.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("RE", param);
            intent.putExtra("alarm_extra", bundle);

            // Only the localized notify text selects NOTIFY. Every other value becomes ALARM.
            if (param.getTypeNotice().equals(context.getResources().getString(R.string.notify))) {
                intent.putExtra("key_type_noti", Constant.NOTIFY);
            } else {
                intent.putExtra("key_type_noti", Constant.ALARM);
            }

            if (param.getReminderInterval().equals(context.getResources().getString(R.string.minute_30))) {
                mTime = Constant.MIN_30;
            } else if (param.getReminderInterval().equals(context.getResources().getString(R.string.minute_45))) {
                mTime = Constant.MIN_45;
            } else if (param.getReminderInterval().equals(context.getResources().getString(R.string.minute_60))) {
                mTime = Constant.MIN_60;
            } else if (param.getReminderInterval().equals(context.getResources().getString(R.string.minute_90))) {
                mTime = Constant.MIN_90;
            } else if (param.getReminderInterval().equals(context.getResources().getString(R.string.minute_120))) {
                mTime = Constant.MIN_120;
            }
            // mTime doubles as the request code, so each interval gets its own PendingIntent. For
            // example, a 60-minute choice uses MIN_60: the first firing comes one period from now,
            // then it repeats every MIN_60 ms.
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, mTime, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Above API 19 the repeat is inexact, so the system may batch the deliveries. At API
            // 19 and below it is exact.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + mTime,
                        mTime, mPendingIntent);
            } else {
                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + mTime,
                        mTime, mPendingIntent);
            }
        }
    }

    /**
     * Schedules the message-rotation broadcast. It fires first right away, then every 259200000
     * ms, which is 72 hours.
     */
    public static void setCustomerContent(Context context) {
        // THREE_DAY is not among the request codes that cancelAllAlarm cancels.
        int requestCode = Constant.THREE_DAY;

        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // This is the only extra on the intent. onReceive must take the customer_notice branch
        // before it tries to read alarm_extra.
        intent.putExtra("customer_notice", true);

        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    259200000L, mPendingIntent);
        } else {
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    259200000L, mPendingIntent);
        }

    }

    /**
     * Rebuilds a bare AlarmReceiver PendingIntent for each request code used by setAlarm and
     * setDefaultNotifi, then cancels every one. Because matching ignores extras and flags, these
     * rebuilt intents match the scheduled ones. Any new request code added to the scheduling
     * methods must also be added here, or its alarm keeps firing.
     */
    public static void cancelAllAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent mPendingIntent1 = PendingIntent.getBroadcast(context, Constant.MIN_30, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent2 = PendingIntent.getBroadcast(context, Constant.MIN_45, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent3 = PendingIntent.getBroadcast(context, Constant.MIN_60, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent4 = PendingIntent.getBroadcast(context, Constant.MIN_90, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent5 = PendingIntent.getBroadcast(context, Constant.MIN_120, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent7 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_9, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent8 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_1130, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent9 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_1330, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent10 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_15, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent11 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_17, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent12 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_20, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent13 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_22, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent14 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_10, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent mPendingIntent15 = PendingIntent.getBroadcast(context, Constant.ID_ALARM_6, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(mPendingIntent1);
        alarmManager.cancel(mPendingIntent2);
        alarmManager.cancel(mPendingIntent3);
        alarmManager.cancel(mPendingIntent4);
        alarmManager.cancel(mPendingIntent5);
        alarmManager.cancel(mPendingIntent7);
        alarmManager.cancel(mPendingIntent8);
        alarmManager.cancel(mPendingIntent9);
        alarmManager.cancel(mPendingIntent10);
        alarmManager.cancel(mPendingIntent11);
        alarmManager.cancel(mPendingIntent12);
        alarmManager.cancel(mPendingIntent13);
        alarmManager.cancel(mPendingIntent14);
        alarmManager.cancel(mPendingIntent15);
    }

    /**
     * Schedules one daily alarm at hour:minute. idContentNotify is both its request code and the receiver's
     * message code.
     */
    private static void setDefaultNotifi(Context context, ReminderSettingEntry param, int hour, int minute, int idContentNotify) {
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("RE", param);
        intent.putExtra("alarm_extra", bundle);
        intent.putExtra("key_content_notify", idContentNotify);

        if (param.getTypeNotice().equals(context.getResources().getString(R.string.notify))) {
            intent.putExtra("key_type_noti", Constant.NOTIFY);
        } else {
            intent.putExtra("key_type_noti", Constant.ALARM);
        }
        // The time is cleared and then set to hour:minute with zero seconds and milliseconds,
        // keeping today's date. For example, at 14:00, hour 9 becomes tomorrow at 9:00, while hour
        // 15 becomes today at 15:00.
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.clear(Calendar.HOUR_OF_DAY);
        alarmTime.clear(Calendar.MINUTE);
        alarmTime.clear(Calendar.SECOND);
        alarmTime.clear(Calendar.MILLISECOND);
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        // AlarmManager fires a trigger time that is already past straight away, so a time earlier
        // than now is moved to tomorrow.
        if (alarmTime.before(Calendar.getInstance())) {
            alarmTime.add(Calendar.DATE, 1);
        }
        // The 10:00 alarm first fires 9 days after the date worked out above, and daily from then
        // on.
        if (idContentNotify == Constant.ID_ALARM_10) {
            alarmTime.add(Calendar.DATE, 9);
        }
        // Each fixed time uses its own code, which keeps the nine PendingIntents apart. Equal
        // codes would merge them into one under FLAG_UPDATE_CURRENT.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, idContentNotify, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // After the first trigger, the alarm repeats once a day.
            mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, mPendingIntent);
        } else {
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, mPendingIntent);
        }
    }
}
