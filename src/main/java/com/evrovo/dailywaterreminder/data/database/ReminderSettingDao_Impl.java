/*
 * Implements ReminderSettingDao over a RoomDatabase for the reminder_setting table: it inserts one
 * ReminderSettingEntry, deletes every row, and reads every row back. The constructor builds an
 * insertion adapter and a reusable delete statement. Each write runs in its own transaction that
 * commits only when the statement completes. Reading fills each entry through the no-argument
 * constructor and setters. Every nullable Integer and String field is written as SQL NULL when
 * null and read back as null, so a round trip keeps nulls.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReminderSettingDao_Impl implements ReminderSettingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter reminderSettingEntryInsertionAdapter;

  private final SharedSQLiteStatement deleteReminderStatement;

  public ReminderSettingDao_Impl(RoomDatabase db) {
    this.db = db;
    // Unlike the profile insert, the id is bound directly with no nullif. A null id, as left by
    // the nine-argument ReminderSettingEntry constructor, lets the autoGenerate key supply a
    // value. A non-null id such as 3 is stored as 3, and OR ABORT makes the insert throw if row 3
    // already exists.
    this.reminderSettingEntryInsertionAdapter = new EntityInsertionAdapter<ReminderSettingEntry>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `reminder_setting`(`id`,`reminder`,`startReminder`,`endReminder`,`reminderInterval`,`volumn`,`customSounds`,`vibration`,`notifyLight`,`typeNotice`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderSettingEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getReminder());
        }
        if (value.getStartReminder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartReminder());
        }
        if (value.getEndReminder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndReminder());
        }
        if (value.getReminderInterval() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminderInterval());
        }
        if (value.getVolumn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVolumn());
        }
        if (value.getCustomSounds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomSounds());
        }
        if (value.getVibration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVibration());
        }
        if (value.getNotifyLight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getNotifyLight());
        }
        if (value.getTypeNotice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeNotice());
        }
      }
    };
    // Compiled once and shared, so repeated deleteReminder calls reuse one prepared statement
    // through acquire and release.
    this.deleteReminderStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from reminder_setting";
        return _query;
      }
    };
  }

  @Override
  public void insertReminderSetting(ReminderSettingEntry reminderSettingEntry) {
    // A thrown insert skips setTransactionSuccessful, and endTransaction then rolls back, so a
    // failed insert leaves no partial row.
    db.beginTransaction();
    try {
      reminderSettingEntryInsertionAdapter.insert(reminderSettingEntry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteReminder() {
    // Releasing in finally, after endTransaction, returns the statement for reuse even when
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = deleteReminderStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteReminderStatement.release(_stmt);
    }
  }

  @Override
  public List<ReminderSettingEntry> getReminderSettings() {
    final String _sql = "SELECT *  FROM reminder_setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // If any of these ten columns is missing from the result, getColumnIndexOrThrow fails before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
      final int _cursorIndexOfStartReminder = _cursor.getColumnIndexOrThrow("startReminder");
      final int _cursorIndexOfEndReminder = _cursor.getColumnIndexOrThrow("endReminder");
      final int _cursorIndexOfReminderInterval = _cursor.getColumnIndexOrThrow("reminderInterval");
      final int _cursorIndexOfVolumn = _cursor.getColumnIndexOrThrow("volumn");
      final int _cursorIndexOfCustomSounds = _cursor.getColumnIndexOrThrow("customSounds");
      final int _cursorIndexOfVibration = _cursor.getColumnIndexOrThrow("vibration");
      final int _cursorIndexOfNotifyLight = _cursor.getColumnIndexOrThrow("notifyLight");
      final int _cursorIndexOfTypeNotice = _cursor.getColumnIndexOrThrow("typeNotice");
      // Sized to the cursor count, so an empty table yields an empty list.
      final List<ReminderSettingEntry> _result = new ArrayList<ReminderSettingEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReminderSettingEntry _item;
        _item = new ReminderSettingEntry();
        final Integer _tmpId;
        // Integer columns are checked with isNull before getInt, because getInt cannot report
        // NULL. For example, a NULL id comes back as null, not as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpReminder;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmpReminder = null;
        } else {
          _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
        }
        _item.setReminder(_tmpReminder);
        final String _tmpStartReminder;
        // Text columns need no isNull check, because getString already returns null for a NULL
        // value.
        _tmpStartReminder = _cursor.getString(_cursorIndexOfStartReminder);
        _item.setStartReminder(_tmpStartReminder);
        final String _tmpEndReminder;
        _tmpEndReminder = _cursor.getString(_cursorIndexOfEndReminder);
        _item.setEndReminder(_tmpEndReminder);
        final String _tmpReminderInterval;
        _tmpReminderInterval = _cursor.getString(_cursorIndexOfReminderInterval);
        _item.setReminderInterval(_tmpReminderInterval);
        final Integer _tmpVolumn;
        if (_cursor.isNull(_cursorIndexOfVolumn)) {
          _tmpVolumn = null;
        } else {
          _tmpVolumn = _cursor.getInt(_cursorIndexOfVolumn);
        }
        _item.setVolumn(_tmpVolumn);
        final String _tmpCustomSounds;
        _tmpCustomSounds = _cursor.getString(_cursorIndexOfCustomSounds);
        _item.setCustomSounds(_tmpCustomSounds);
        final Integer _tmpVibration;
        if (_cursor.isNull(_cursorIndexOfVibration)) {
          _tmpVibration = null;
        } else {
          _tmpVibration = _cursor.getInt(_cursorIndexOfVibration);
        }
        _item.setVibration(_tmpVibration);
        final Integer _tmpNotifyLight;
        if (_cursor.isNull(_cursorIndexOfNotifyLight)) {
          _tmpNotifyLight = null;
        } else {
          _tmpNotifyLight = _cursor.getInt(_cursorIndexOfNotifyLight);
        }
        _item.setNotifyLight(_tmpNotifyLight);
        final String _tmpTypeNotice;
        _tmpTypeNotice = _cursor.getString(_cursorIndexOfTypeNotice);
        _item.setTypeNotice(_tmpTypeNotice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an entry throws.
      _cursor.close();
      _statement.release();
    }
  }
}
