/*
 * Declares the Room database over four tables and hands out one shared instance, from which the
 * water type, profile and reminder setting DAOs are taken.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room checks the stored schema against this version on open, so a changed entity needs a higher
 * version.
 */
@Database(entities = {WaterTypeEntry.class, ProfileEntry.class, ReminderSettingEntry.class, StatisticsEntry.class}, version = 1, exportSchema = false)
public abstract class DrinkWatterDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "drink_water_db";
    private static DrinkWatterDatabase instance;

    /**
     * All DAO calls in the app run on the UI thread, so main thread queries are allowed.
     */
    public static synchronized DrinkWatterDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton, which lives as long as the
            // process, holds no activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), DrinkWatterDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract WaterTypeDao waterTypeDao();

    public abstract ProfileDao profileDao();

    public abstract ReminderSettingDao reminderSettingDao();
}
