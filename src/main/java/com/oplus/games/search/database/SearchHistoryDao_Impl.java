/*
 * Runs the search-history SQL against the Room database. Inserts, deletes and updates go through
 * entity adapters, and bulk deletes go through shared prepared statements, each in its own
 * transaction. Both queries go through read, which maps rows by column name into
 * SearchHistoryEntity. insertHistory and updateHistory share bindRow for the four columns.
 * deleteExtraHistory bounds the table by keeping only the newest rows by updateTime.
 */
package com.oplus.games.search.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

/** The search-history DAO as Room's processor writes it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  // The insert uses OR REPLACE, so an entity whose historyId already exists overwrites that row.
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __updateAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExtraHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns one above the highest id ever used.
        // If 6 was the highest ever, a new entity with id 0 gets 7.
        return "INSERT OR REPLACE INTO `SearchHistoryEntity` (`historyId`,`keyword`,`inputWord`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        bindRow(stmt, value);
      }
    };
    this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only historyId is matched and the other fields are ignored, so any entity read from the
        // table deletes its own row.
        return "DELETE FROM `SearchHistoryEntity` WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.getHistoryId());
      }
    };
    this.__updateAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifth parameter is the WHERE id, so an id not in the table updates nothing. OR ABORT
        // makes a constraint failure undo the statement and throw.
        return "UPDATE OR ABORT `SearchHistoryEntity` SET `historyId` = ?,`keyword` = ?,`inputWord` = ?,`updateTime` = ? WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        bindRow(stmt, value);
        stmt.bindLong(5, value.getHistoryId());
      }
    };
    // A shared statement is compiled once and reused; acquire and release hand the cached instance
    // in and out.
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchHistoryEntity";
      }
    };
    this.__preparedStmtOfDeleteExtraHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the max newest rows and deletes the rest: with 12 rows and max 10, the two oldest
        // go. Max 0 deletes everything. A negative LIMIT means no limit in SQLite, so it deletes
        // nothing.
        return "DELETE FROM SearchHistoryEntity WHERE historyId not in (SELECT historyId FROM SearchHistoryEntity ORDER BY updateTime DESC LIMIT ?) ";
      }
    };
  }

  // Parameter order matches both the insert's column list and the update's SET list.
  private static void bindRow(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
    stmt.bindLong(1, value.getHistoryId());
    stmt.bindString(2, value.getKeyword());
    stmt.bindString(3, value.getInputWord());
    stmt.bindLong(4, value.getUpdateTime());
  }

  @Override
  public void insertHistory(final SearchHistoryEntity historyEntity) {
    // This check throws if the call happens inside a suspending Room transaction, which blocking
    // DAO methods may not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfSearchHistoryEntity.insert(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(final SearchHistoryEntity historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHistoryEntity.handle(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(final SearchHistoryEntity historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchHistoryEntity.handle(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the cache even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void deleteExtraHistory(final int max) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExtraHistory.acquire();
    // max binds the LIMIT of the subquery.
    _stmt.bindLong(1, max);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExtraHistory.release(_stmt);
    }
  }

  @Override
  public SearchHistoryEntity findHistoryByKeyword(final String keyWord) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryEntity WHERE keyword=?", 1);
    // TEXT compares with SQLite's default binary collation, so the match is exact and
    // case-sensitive; the view model passes an already trimmed word.
    _statement.bindString(1, keyWord);
    List<SearchHistoryEntity> _rows = read(_statement);
    // No match gives null. If several rows match, the first one the cursor returns is used.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<SearchHistoryEntity> queryRecentHistory(final int max) {
    // Newest first, at most max rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryEntity ORDER BY updateTime DESC LIMIT ?", 1);
    _statement.bindLong(1, max);
    return read(_statement);
  }

  private List<SearchHistoryEntity> read(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read in place rather than copied, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, so the column order of SELECT * doesn't matter; a missing
      // column throws.
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWord");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // An empty result gives an empty list, never null.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SearchHistoryEntity(
            _cursor.getLong(_cursorIndexOfHistoryId),
            _cursor.getString(_cursorIndexOfKeyword),
            _cursor.getString(_cursorIndexOfInputWord),
            _cursor.getLong(_cursorIndexOfUpdateTime)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column binds as a long or a string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
