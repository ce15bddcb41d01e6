/*
 * Turns each scheduled promo broadcast into one notification, or nothing, depending on the payment
 * state, a stop flag and a delivery counter kept in the ads preferences. onReceive picks the text
 * and target screen for the type and posts through putNotification. Only after posting does it
 * bump the counter, so a delivery counts once it has been shown.
 */
package com.evrovo.dailywaterreminder.ads.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.ui.MainActivity;

/**
 * Posts the promotional notifications that MainActivity.setNotify schedules. Extras: "type" is
 * "notiSub" (subscription offer, opens SubscripActivity) or "notiOld" (come back and drink, opens
 * MainActivity); "count" is how many times that promo is shown. Deliveries are counted per type,
 * and once count is reached the type's flag (notifiSub / notifi_old) is set and nothing more is
 * posted.
 */
public class AlarmRelaxReceiver extends BroadcastReceiver {
    private static final String NOTI_SUB = "notiSub";
    private static final String NOTI_OLD = "notiOld";
    private static final String CHANNEL_ID = "channel-offers";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent carries no type, so nothing can be chosen.
        if (intent == null) return;
        String type = intent.getStringExtra("type");
        // Without the extra the limit is 1, so the promo is posted once and then stopped.
        int count = intent.getIntExtra("count", 1);

        String flag;
        Class<?> target;
        String text;
        int notificationId;
        if (NOTI_SUB.equals(type)) {
            // Paid users get no subscription offer; null counts as unpaid.
            String pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, context);
            if (pay != null && !pay.equals("NO_PAYMENT")) return;
            flag = MyPreferenceHelperAds.notifiSub;
            target = SubscripActivity.class;
            text = "Go VIP: no ads and every feature. Tap to see the offer.";
            notificationId = 201;
        } else if (NOTI_OLD.equals(type)) {
            flag = MyPreferenceHelperAds.notifi_old;
            target = MainActivity.class;
            text = "Start your day with a glass of water. Tap to log it.";
            notificationId = 202;
        } else {
            return;
        }

        // Checked after the type is resolved because each type has its own flag; once set, later
        // alarms of that type return here without posting or counting.
        if (MyPreferenceHelperAds.getBooleanValue(flag, context)) return;

        putNotification(context, target, text, notificationId);

        // The key is built from the type, giving "notiSub_count" or "notiOld_count", so the two
        // promos count apart.
        String countKey = type + "_count";
        long delivered = MyPreferenceHelperAds.getLongValue(countKey, context) + 1;
        MyPreferenceHelperAds.putLongValue(countKey, delivered, context);
        // With count 3, the first two deliveries post and store 1 and 2; the third stores 3,
        // reaches the limit and sets the flag, so a fourth alarm stops at the flag check.
        if (delivered >= count) {
            MyPreferenceHelperAds.putBooleanValue(flag, true, context);
        }
    }

    private static void putNotification(Context context, Class<?> target, String text, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Offers", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Intent open = new Intent(context, target);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(text);
        builder.setAutoCancel(true);
        // The notification id doubles as the request code, so the two promo PendingIntents stay
        // distinct instead of one replacing the other.
        builder.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(id, builder.build());
    }
}
