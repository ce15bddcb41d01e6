/*
 * Static helpers that read and write typed values in one private SharedPreferences file named by
 * NEWS_ADS_PREFERENCES, opening it from the given Context on each call. Most writers use commit,
 * which writes to disk before returning; putBoolean alone uses apply, which returns at once and
 * writes in the background. The readers differ in what they return for a missing key, so two
 * getters for the same type can disagree. Because all keys share one file, reading a key with a
 * getter of a different type than the one it was stored with throws ClassCastException.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferenceHelper {
    private static final String NEWS_ADS_PREFERENCES = "drink_water";
    /**
     * These key names are public and not final, so any code can reassign them.
     */
    public static String WATER_REQUIRED = "water_require";
    public static String WEIGHT = "weight";
    public static String VALUANLE = "valuable";

    /**
     * Returns -1 for a missing key, through getIntValue.
     */
    public static int getInt(String key, Context context) {
        return getIntValue(key, context);
    }

    public static void setInt(String key, int value, Context context) {
        putIntValue(key, value, context);
    }

    public static float getFloat(String key, Context context) {
        return getFloatValue(key, context);
    }

    public static void setFloat(String key, float value, Context context) {
        putFloatValue(key, value, context);
    }

    /**
     * Returns null for a missing key, unlike getMsgNotice and isFirstTimeReport, which return an
     * empty string.
     */
    public static String getString(String key, Context context) {
        return getStringValue(key, context);
    }

    /**
     * Takes the Context first, unlike the other setters, and reorders the arguments for
     * putStringValue.
     */
    public static void setString(Context context, String key, String value) {
        putStringValue(key, value, context);
    }

    public static void putStringValue(String key, String value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit blocks the calling thread until the write finishes and returns a success flag
        // that these helpers ignore.
        editor.commit();
    }
    public static void putBoolean(String key, boolean value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once, so a following getBooleanValue sees the new
        // value even before the disk write ends.
        editor.apply();
    }

    public static void putFloatValue(String key, Float value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.commit();
    }


    public static void putLongValue(String key, long value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as 0, returned boxed as a Long.
     */
    public static Long getLongValue(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    public static void putIntValue(String key, int value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putBooleanValue(String key, Boolean value, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * A missing key reads as false; getReminder is the only boolean getter here whose default is
     * true.
     */
    public static boolean getBooleanValue(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static String getStringValue(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    /**
     * A missing key reads as 0; getFloat unboxes the result into a float.
     */
    public static Float getFloatValue(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getFloat(key, 0);
    }


    /**
     * A missing key gives -1, so callers can tell it apart from a stored 0; getPosMsg returns 0
     * instead.
     */
    public static int getIntValue(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);

        return settings.getInt(key, -1);

    }
    //    FIRST TIME LOGIN APP
    public static void setFirstTimeLoginApp(String key, boolean value, Context c) {

        // This is the same write as putBooleanValue, and the matching reader isFirstTimeLoginApp
        // defaults to false.
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean isFirstTimeLoginApp(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }
    //    FIRST TIME REPORT
    public static void setFirstTimeReport(String key, String value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns the stored string, or an empty string when the key is missing, not a boolean.
     */
    public static String isFirstTimeReport(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    //    FIRST TIME RATE
    public static void setFirstTimeRate(String key, boolean value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean isFirstTimeRate(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }


    //    SETTING REMINDER
    public static void setReminder(String key, boolean value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Defaults to true, so reminders read as on until the key has been written false.
     */
    public static boolean getReminder(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, true);
    }

    public static void setPosMsg(String key, int value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing position reads as 0, unlike getIntValue, which gives -1 for the same key.
     */
    public static int getPosMsg(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public static void setMsgNotice(String key, String value, Context c) {
        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        editor.commit();
    }

    public static String getMsgNotice(String key, Context c) {

        SharedPreferences settings = c.getSharedPreferences(NEWS_ADS_PREFERENCES,
                Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }
}
