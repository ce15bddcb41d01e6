/*
 * Room implementation of the water log DAO: it inserts, deletes and reads water_type rows, and
 * sums their sizes per day for monthly, weekly and daily reports. Writes go through insertion,
 * deletion and shared statements built in the constructor, each wrapped in a transaction. Reads
 * acquire a pooled RoomSQLiteQuery, bind it and pass it to one of two mappers, which close the
 * cursor and release the query. All work runs on the calling thread against the database passed
 * in.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class WaterTypeDao_Impl implements WaterTypeDao {
  private final RoomDatabase db;

  // Used by the list insert, so an entry whose id already exists replaces that row.
  private final EntityInsertionAdapter waterTypeEntryReplaceAdapter;

  // Used by the single and varargs inserts, which fail on a duplicate id rather than overwriting.
  private final EntityInsertionAdapter waterTypeEntryAbortAdapter;

  // Deletes by primary key only; the other fields of the passed entry are ignored.
  private final EntityDeletionOrUpdateAdapter waterTypeEntryDeletionAdapter;

  // Shared statements compile once and are reused; every acquire must be paired with a release so
  // the next caller gets the statement back.
  private final SharedSQLiteStatement deleteWaterTypeStatement;

  private final SharedSQLiteStatement deleteAllWaterTypeStatement;

  public WaterTypeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.waterTypeEntryReplaceAdapter = new EntityInsertionAdapter<WaterTypeEntry>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `water_type`(`id`,`size`,`imageCo`,`name`,`date`,`day`,`week`,`healthyWater`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterTypeEntry value) {
        bindWaterTypeEntry(stmt, value);
      }
    };
    // nullif(?, 0) sends an id of 0 as NULL, so callers that set id 0 get a new row.
    this.waterTypeEntryAbortAdapter = new EntityInsertionAdapter<WaterTypeEntry>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `water_type`(`id`,`size`,`imageCo`,`name`,`date`,`day`,`week`,`healthyWater`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterTypeEntry value) {
        bindWaterTypeEntry(stmt, value);
      }
    };
    this.waterTypeEntryDeletionAdapter = new EntityDeletionOrUpdateAdapter<WaterTypeEntry>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `water_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterTypeEntry value) {
        // Only the id is bound, filling the single placeholder of the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.deleteWaterTypeStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from water_type where id=(?)";
        return _query;
      }
    };
    this.deleteAllWaterTypeStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from water_type";
        return _query;
      }
    };
  }

  /**
   * Bind positions 1 to 8 follow the column order of the two INSERTs above.
   */
  private static void bindWaterTypeEntry(SupportSQLiteStatement stmt, WaterTypeEntry value) {
    stmt.bindLong(1, value.getId());
    // size, imageCo, name and day may be null and are bound as NULL; date, week and healthyWater
    // are primitives and always bound.
    if (value.getSize() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getSize());
    }
    if (value.getImageCo() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImageCo());
    }
    if (value.getName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getName());
    }
    stmt.bindLong(5, value.getDate());
    if (value.getDay() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDay());
    }
    stmt.bindLong(7, value.getWeek());
    // SQLite has no boolean type, so healthyWater is stored as 1 or 0, the values the sum queries
    // filter on.
    final int _tmp = value.isHealthyWater() ? 1 : 0;
    stmt.bindLong(8, _tmp);
  }

  // A null argument is bound as NULL, under which both day=(?) and the LIKE patterns match no row.
  private static void bindStringArg(RoomSQLiteQuery statement, int index, String arg) {
    if (arg == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, arg);
    }
  }

  @Override
  public List<WaterTypeEntry> getAllWaterTypes() {
    final String _sql = "SELECT * FROM water_type";
    // The second argument is the number of placeholders: 0 here, 1 or 2 in the queries below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryWaterTypeEntries(_statement);
  }

  @Override
  public void insertWaterTypeToDb(List<WaterTypeEntry> listWaterType) {
    // One transaction covers the whole list, so a failure on any entry undoes the entries already
    // inserted.
    db.beginTransaction();
    try {
      waterTypeEntryReplaceAdapter.insert(listWaterType);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<WaterTypeEntry> getWaterTypeEntryByDay(String day) {
    // Rows of one day are grouped by imageCo and their sizes summed, e.g. sizes 200 and 300 under
    // the same imageCo give one entry of size 500; id, name and the other plain columns come from
    // one row of the group, not one chosen by the query.
    final String _sql = "SELECT id, sum(size) as size, imageCo, name, date, day, week, healthyWater FROM water_type where day=(?) group by imageCo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, day);
    return queryWaterTypeEntries(_statement);
  }

  @Override
  public List<WaterTypeEntry> getWaterTypeEntryByDayReport(String day) {
    final String _sql = "SELECT * FROM water_type where day=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, day);
    return queryWaterTypeEntries(_statement);
  }

  @Override
  public void insertNewWater(WaterTypeEntry... waterTypeEntries) {
    db.beginTransaction();
    try {
      // A duplicate id makes the insert throw before setTransactionSuccessful, so the whole batch
      // is rolled back.
      waterTypeEntryAbortAdapter.insert(waterTypeEntries);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public WaterTypeEntry getWaterTypeEntryById(int id) {
    final String _sql = "select * from water_type where id=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // id is the primary key, so the list holds at most one row.
    final List<WaterTypeEntry> _list = queryWaterTypeEntries(_statement);
    // No row gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<WaterTypeEntry> getAllDataWaterEntryByDay(String day) {
    final String _sql = "select * from water_type where day=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, day);
    return queryWaterTypeEntries(_statement);
  }

  @Override
  public void deleteWaterType(int id) {
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteWaterTypeStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteWaterTypeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllWaterType() {
    final SupportSQLiteStatement _stmt = deleteAllWaterTypeStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllWaterTypeStatement.release(_stmt);
    }
  }

  @Override
  public List<WaterTypeEntry> getWaterTypeEntryByMonth(String month) {
    // The argument may match anywhere inside day, e.g. "05" matches every day value that contains
    // "05" at any position.
    final String _sql = "select * from water_type where day LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, month);
    return queryWaterTypeEntries(_statement);
  }

  @Override
  public long insertWater(WaterTypeEntry waterTypeEntry) {
    db.beginTransaction();
    try {
      // Returns the rowid the insert produced, which for this integer key is the new id; a
      // duplicate id throws instead.
      long _result = waterTypeEntryAbortAdapter.insertAndReturnId(waterTypeEntry);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteWater(WaterTypeEntry waterTypeEntry) {
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, so 0 means no row had that id.
      _total += waterTypeEntryDeletionAdapter.handle(waterTypeEntry);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<SumWaterInDayEntry> getHealthyWaterByMonth(String month) {
    // Only rows with healthyWater 1 are summed, one result per day; the unhealthy variant below
    // differs only in filtering on 0, and getWaterByMonth in having no filter.
    final String _sql = "select day as day, sum(size) as sumWater from water_type where healthyWater= 1 and day LIKE '%' || ? || '%' group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, month);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public List<SumWaterInDayEntry> getUnhealthyWaterByMonth(String month) {
    final String _sql = "select day as day, sum(size) as sumWater from water_type where healthyWater= 0 and day LIKE '%' || ? || '%' group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, month);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public List<SumWaterInDayEntry> getWaterByMonth(String month) {
    final String _sql = "select day as day, sum(size) as sumWater from water_type where day LIKE '%' || ? || '%' group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, month);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public List<SumWaterInDayEntry> getHealthyWaterByWeek(String month, int week) {
    // The week filter narrows the month match further; a row is summed only when both hold.
    final String _sql = "select day as day, sum(size) as sumWater from water_type where healthyWater= 1 and day LIKE '%' || ? || '%' and week=(?) group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindStringArg(_statement, 1, month);
    _statement.bindLong(2, week);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public List<SumWaterInDayEntry> getUnhealthyWaterByWeek(String month, int week) {
    final String _sql = "select day as day, sum(size) as sumWater from water_type where healthyWater= 0 and day LIKE '%' || ? || '%' and week=(?) group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindStringArg(_statement, 1, month);
    _statement.bindLong(2, week);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public List<SumWaterInDayEntry> getWaterByWeek(String month, int week) {
    final String _sql = "select day as day, sum(size) as sumWater from water_type where day LIKE '%' || ? || '%' and week=(?) group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindStringArg(_statement, 1, month);
    _statement.bindLong(2, week);
    return querySumWaterInDayEntries(_statement);
  }

  @Override
  public SumWaterInDayEntry getSumWaterInToDay(String day) {
    // Without GROUP BY the aggregate returns one row even when no row has that day, with day and
    // sumWater both NULL.
    final String _sql = "select day as day, sum(size) as sumWater from water_type where day=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringArg(_statement, 1, day);
    final List<SumWaterInDayEntry> _list = querySumWaterInDayEntries(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Runs the query and maps every row to a WaterTypeEntry. The cursor and the query are released
   * in finally.
   */
  private List<WaterTypeEntry> queryWaterTypeEntries(RoomSQLiteQuery _statement) {
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up by name once before the loop, so SELECT * and the grouped
      // query map alike whatever their column order.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfImageCo = _cursor.getColumnIndexOrThrow("imageCo");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfHealthyWater = _cursor.getColumnIndexOrThrow("healthyWater");
      // getCount sizes the list up front; when no row matches the result is an empty list, not
      // null.
      final List<WaterTypeEntry> _result = new ArrayList<WaterTypeEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaterTypeEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpSize;
        // size is nullable in the table, so a NULL stays null here rather than reading as 0.
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        }
        final String _tmpImageCo;
        _tmpImageCo = _cursor.getString(_cursorIndexOfImageCo);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        _item = new WaterTypeEntry(_tmpId,_tmpSize,_tmpImageCo,_tmpName,_tmpDate,_tmpDay,_tmpWeek);
        // healthyWater is not a constructor argument, so it is set afterwards.
        final boolean _tmpHealthyWater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHealthyWater);
        _tmpHealthyWater = _tmp != 0;
        _item.setHealthyWater(_tmpHealthyWater);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the day and sumWater columns of the sum queries. A NULL sum reads as 0.
   */
  private List<SumWaterInDayEntry> querySumWaterInDayEntries(RoomSQLiteQuery _statement) {
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfSumWater = _cursor.getColumnIndexOrThrow("sumWater");
      final List<SumWaterInDayEntry> _result = new ArrayList<SumWaterInDayEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SumWaterInDayEntry _item;
        _item = new SumWaterInDayEntry();
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final int _tmpSumWater;
        _tmpSumWater = _cursor.getInt(_cursorIndexOfSumWater);
        _item.setSumWater(_tmpSumWater);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
