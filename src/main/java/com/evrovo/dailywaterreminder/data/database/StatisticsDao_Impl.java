/*
 * Implements StatisticsDao by running one query over the statistics table and turning each row
 * into a StatisticsEntry through its four-argument constructor. The query is borrowed from the
 * RoomSQLiteQuery pool and returned, together with the cursor, when the method ends.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class StatisticsDao_Impl implements StatisticsDao {
  private final RoomDatabase db;

  public StatisticsDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public List<StatisticsEntry> getStatistics() {
    final String _sql = "SELECT * FROM statistics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast if any of the four expected columns is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfIsGood = _cursor.getColumnIndexOrThrow("isGood");
      final List<StatisticsEntry> _result = new ArrayList<StatisticsEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatisticsEntry _item;
        final Integer _tmpId;
        // id and isGood are checked with isNull so a NULL column becomes a null Integer rather
        // than a number from getInt.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final Integer _tmpIsGood;
        if (_cursor.isNull(_cursorIndexOfIsGood)) {
          _tmpIsGood = null;
        } else {
          _tmpIsGood = _cursor.getInt(_cursorIndexOfIsGood);
        }
        _item = new StatisticsEntry(_tmpId,_tmpType,_tmpValue,_tmpIsGood);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a row fails to map, so the cursor is always closed and the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
