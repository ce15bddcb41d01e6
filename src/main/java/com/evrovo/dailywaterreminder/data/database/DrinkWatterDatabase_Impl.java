/*
 * Room's concrete database: it creates or drops the four tables, records an identity hash that is
 * checked on every open, feeds table names to the invalidation tracker, and builds each DAO once
 * on first request. The open helper built in createOpenHelper drives the lifecycle: a new file
 * runs createAllTables then onCreate, and every open runs onOpen, which stores the database before
 * any user callback sees it.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

@SuppressWarnings("unchecked")
public class DrinkWatterDatabase_Impl extends DrinkWatterDatabase {
  // The same string is written into room_master_table and passed to RoomOpenHelper, which checks
  // the two match on every open.
  private static final String IDENTITY_HASH = "3b8f0c6e2a9d4f71b5e8c0a2d6f4193e";

  private volatile WaterTypeDao _waterTypeDao;

  private volatile ProfileDao _profileDao;

  private volatile ReminderSettingDao _reminderSettingDao;

  public DrinkWatterDatabase_Impl() {
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and matches the @Database version, so no
    // upgrade path is taken.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `water_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER, `imageCo` TEXT, `name` TEXT, `date` INTEGER NOT NULL, `day` TEXT, `week` INTEGER NOT NULL, `healthyWater` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gender` TEXT, `weight` TEXT, `wakeup` TEXT, `sleep` TEXT, `intakeGoal` TEXT, `activityLevel` TEXT, `weather` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reminder` INTEGER, `startReminder` TEXT, `endReminder` TEXT, `reminderInterval` TEXT, `volumn` INTEGER, `customSounds` TEXT, `vibration` INTEGER, `notifyLight` INTEGER, `typeNotice` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `value` TEXT, `isGood` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id of 42 keeps a single row, and INSERT OR REPLACE overwrites it rather than
        // adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + IDENTITY_HASH + "\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `water_type`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `statistics`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // own queries find a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Only version 1 exists, so no migration ever reaches this.
      }
    }, IDENTITY_HASH);
    // The helper gets the configured file name and this callback; the factory from the
    // configuration decides which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for tables listed here, so the list repeats every table created
    // above.
    return new InvalidationTracker(this, "water_type", "profile", "reminder_setting", "statistics");
  }

  @Override
  public void clearAllTables() {
    // All four deletes run in one transaction, so a failure leaves every table as it was;
    // endTransaction in finally rolls back when setTransactionSuccessful was not reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `water_type`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `reminder_setting`");
      _db.execSQL("DELETE FROM `statistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public WaterTypeDao waterTypeDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once set, and
    // the second null check inside the lock stops two threads from each building a DAO. The other
    // two DAO getters follow the same pattern.
    if (_waterTypeDao != null) {
      return _waterTypeDao;
    } else {
      synchronized(this) {
        if(_waterTypeDao == null) {
          _waterTypeDao = new WaterTypeDao_Impl(this);
        }
        return _waterTypeDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public ReminderSettingDao reminderSettingDao() {
    if (_reminderSettingDao != null) {
      return _reminderSettingDao;
    } else {
      synchronized(this) {
        if(_reminderSettingDao == null) {
          _reminderSettingDao = new ReminderSettingDao_Impl(this);
        }
        return _reminderSettingDao;
      }
    }
  }
}
