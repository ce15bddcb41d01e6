/*
 * Declares insert, delete-all and read-all operations on the reminder_setting table;
 * ReminderSettingDao_Impl carries them out on a RoomDatabase.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface ReminderSettingDao {
    @Insert
    void insertReminderSetting(ReminderSettingEntry reminderSettingEntry);

    @Query("delete  from reminder_setting")
    void deleteReminder();

    @Query("SELECT *  FROM reminder_setting")
    List<ReminderSettingEntry> getReminderSettings();

}
