/*
 * Stores and reads the server's suggested search words in the SearchWordEntity table. Writes
 * replace rows by keyword, and a delete clears the whole table. Reads return only the words whose
 * time window contains a given moment, the latest-ending first, up to a maximum. Each write runs
 * in its own transaction. The shared delete statement is borrowed per call and handed back
 * afterwards.
 */
package com.oplus.games.search.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The search-word DAO as Room's processor writes it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchWordDao_Impl implements SearchWordDao {
  // The database that every transaction and query in this DAO runs against.
  private final RoomDatabase __db;

  // Reused by every insertSearchWords call: it builds the insert statement once and binds each
  // entity into it.
  private final EntityInsertionAdapter<SearchWordEntity> __insertionAdapterOfSearchWordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchWords;

  public SearchWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchWordEntity = new EntityInsertionAdapter<SearchWordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE works with keyword as the primary key. Inserting ("x", 100, 200) while ("x",
        // 0, 50) exists leaves one "x" row holding 100 and 200. Within one list, a later duplicate
        // keyword overwrites an earlier one.
        return "INSERT OR REPLACE INTO `SearchWordEntity` (`keyword`,`startTime`,`endTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchWordEntity value) {
        // The bind indexes 1 to 3 follow the column order keyword, startTime, endTime in the query
        // above.
        stmt.bindString(1, value.getKeyword());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
      }
    };
    // One delete statement is shared between calls: acquire borrows it and release hands it back.
    this.__preparedStmtOfDeleteAllSearchWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchWordEntity";
      }
    };
  }

  @Override
  public void insertSearchWords(final List<SearchWordEntity> searchWordEntity) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, so none of the rows stay.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchWordEntity.insert(searchWordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSearchWords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchWords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is returned even when the delete fails.
      __preparedStmtOfDeleteAllSearchWords.release(_stmt);
    }
  }

  @Override
  public List<SearchWordEntity> querySearchWordList(final int max, final long currentTime) {
    // Both bounds are inclusive. With currentTime 150, a word shown from 100 to 200 is returned,
    // and one starting at 160 is not. A max of 0 yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchWordEntity WHERE startTime<=? AND endTime>=? ORDER BY endTime DESC LIMIT ?", 3);
    _statement.bindLong(1, currentTime);
    _statement.bindLong(2, currentTime);
    _statement.bindLong(3, max);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. This throws if the result
      // lacks a column.
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<SearchWordEntity> _result = new ArrayList<SearchWordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SearchWordEntity(
            _cursor.getString(_cursorIndexOfKeyword),
            _cursor.getLong(_cursorIndexOfStartTime),
            _cursor.getLong(_cursorIndexOfEndTime)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool, whether reading succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because all columns are strings or longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
