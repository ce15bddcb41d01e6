package com.evrovo.dailywaterreminder.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrappers over the ads preferences file, kept apart from the "drink_water" file of
 * MyPreferenceHelper.
 */
public class MyPreferenceHelperAds {
    private static final String ADS_PREFERENCES = "drink_water_ads";

    /**
     * Payment state: null or "NO_PAYMENT" for free users, otherwise paid.
     */
    public static final String PAY = "PAY";
    public static final String checkClickPay = "checkClickPay";
    /**
     * One-shot flag: true skips the upsell on the next resume. Defaults to false.
     */
    public static final String checkReminder = "checkReminder";
    public static final String mainSub = "mainSub";
    /**
     * Set by AlarmRelaxReceiver once each promo has been shown its number of times.
     */
    public static final String notifiSub = "notifiSub";
    public static final String notifi_old = "notifi_old";
    public static final String time = "time";

    public static void setString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key, Context context) {
        SharedPreferences settings = context.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    public static void putBooleanValue(String key, boolean value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBooleanValue(String key, Context c) {
        SharedPreferences settings = c.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static void putLongValue(String key, long value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLongValue(String key, Context c) {
        SharedPreferences settings = c.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }
}
