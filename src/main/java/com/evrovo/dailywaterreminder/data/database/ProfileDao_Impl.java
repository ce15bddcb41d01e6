/*
 * Implements ProfileDao over a RoomDatabase for the profile table: it writes one ProfileEntry,
 * deletes every profile row, and reads all rows back as ProfileEntry objects. The constructor
 * prepares two reusable statements, an insertion adapter and a shared delete statement, and the
 * public methods run them. Both writes run inside a transaction that commits only if the statement
 * finishes without throwing. The read maps each cursor row to a ProfileEntry through its
 * eight-argument constructor, in the same column order the insert uses.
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
public class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter profileEntryInsertionAdapter;

  private final SharedSQLiteStatement deleteProfileStatement;

  public ProfileDao_Impl(RoomDatabase db) {
    this.db = db;
    // The SQL here uses nullif(?, 0), so an id of 0 is stored as NULL and the database picks the
    // key; any other id is written as given. With OR ABORT, a clash with an existing row makes the
    // insert throw.
    this.profileEntryInsertionAdapter = new EntityInsertionAdapter<ProfileEntry>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `profile`(`id`,`gender`,`weight`,`wakeup`,`sleep`,`intakeGoal`,`activityLevel`,`weather`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntry value) {
        stmt.bindLong(1, value.getId());
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGender());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeight());
        }
        if (value.getWakeup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWakeup());
        }
        if (value.getSleep() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSleep());
        }
        if (value.getIntakeGoal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntakeGoal());
        }
        if (value.getActivityLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityLevel());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeather());
        }
      }
    };
    // The shared statement is compiled once and reused through acquire and release, instead of
    // being rebuilt on every delete.
    this.deleteProfileStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from profile";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(ProfileEntry entry) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
    // back instead of committing it.
    db.beginTransaction();
    try {
      profileEntryInsertionAdapter.insert(entry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteProfile() {
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteProfileStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteProfileStatement.release(_stmt);
    }
  }

  @Override
  public List<ProfileEntry> getProfiles() {
    final String _sql = "SELECT *  FROM profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up once, outside the loop, and getColumnIndexOrThrow throws if
      // the table lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfWakeup = _cursor.getColumnIndexOrThrow("wakeup");
      final int _cursorIndexOfSleep = _cursor.getColumnIndexOrThrow("sleep");
      final int _cursorIndexOfIntakeGoal = _cursor.getColumnIndexOrThrow("intakeGoal");
      final int _cursorIndexOfActivityLevel = _cursor.getColumnIndexOrThrow("activityLevel");
      final int _cursorIndexOfWeather = _cursor.getColumnIndexOrThrow("weather");
      // The list is sized to the row count, so an empty table returns an empty list, not null. A
      // NULL text column comes back from getString as a null field.
      final List<ProfileEntry> _result = new ArrayList<ProfileEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfileEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpWakeup;
        _tmpWakeup = _cursor.getString(_cursorIndexOfWakeup);
        final String _tmpSleep;
        _tmpSleep = _cursor.getString(_cursorIndexOfSleep);
        final String _tmpIntakeGoal;
        _tmpIntakeGoal = _cursor.getString(_cursorIndexOfIntakeGoal);
        final String _tmpActivityLevel;
        _tmpActivityLevel = _cursor.getString(_cursorIndexOfActivityLevel);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item = new ProfileEntry(_tmpId,_tmpGender,_tmpWeight,_tmpWakeup,_tmpSleep,_tmpIntakeGoal,_tmpActivityLevel,_tmpWeather);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
