/*
 * Stores per-package game score rows in the GameScoreEntity table through Room, with delete and
 * update matching rows by the pkgName column. The constructor builds four reusable statement
 * holders, all bound to one RoomDatabase. Each write method runs its statement inside a
 * transaction that commits only if the statement finishes without throwing. The two read methods
 * turn cursor rows back into GameScoreEntity objects column by column. updateGradeStatus is the
 * only writer that changes a single column, and the only one that returns how many rows it
 * touched.
 */
package com.oplus.games.mygames.db.score;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameScoreDaoImpl implements GameScoreDao {
  // Database whose connection and transaction state every method here shares; the adapters and the
  // shared statement below are created against it and compile their SQL on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameScoreEntity> __insertionAdapterOfGameScoreEntity;

  private final EntityDeletionOrUpdateAdapter<GameScoreEntity> __deletionAdapterOfGameScoreEntity;

  private final EntityDeletionOrUpdateAdapter<GameScoreEntity> __updateAdapterOfGameScoreEntity;

  // Compiled DELETE-free update reused across calls to updateGradeStatus; whatever is acquired
  // must be released, or the next acquire builds a fresh statement instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGradeStatus;

  public GameScoreDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameScoreEntity = new EntityInsertionAdapter<GameScoreEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with a unique or primary-key constraint is
        // overwritten with the new values instead of making the insert fail.
        return "INSERT OR REPLACE INTO `GameScoreEntity` (`pkgName`,`scoreNum`,`reviewNum`,`scoreTrend`,`gradeStatus`,`collectStatus`,`gameIconUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreEntity entity) {
        // Placeholders are 1-based and follow the column order in the INSERT text; nullable String
        // fields become SQL NULL, while the four int fields are widened to long.
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        if (entity.getScoreNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScoreNum());
        }
        statement.bindLong(3, entity.getReviewNum());
        statement.bindLong(4, entity.getScoreTrend());
        statement.bindLong(5, entity.getGradeStatus());
        statement.bindLong(6, entity.getCollectStatus());
        if (entity.getGameIconUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGameIconUrl());
        }
      }
    };
    this.__deletionAdapterOfGameScoreEntity = new EntityDeletionOrUpdateAdapter<GameScoreEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by pkgName, so the other fields of the passed entity play no part.
        return "DELETE FROM `GameScoreEntity` WHERE `pkgName` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreEntity entity) {
        // A null pkgName binds NULL, and pkgName = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
      }
    };
    this.__updateAdapterOfGameScoreEntity = new EntityDeletionOrUpdateAdapter<GameScoreEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which in the callers skips
        // setTransactionSuccessful so the transaction rolls back.
        return "UPDATE OR ABORT `GameScoreEntity` SET `pkgName` = ?,`scoreNum` = ?,`reviewNum` = ?,`scoreTrend` = ?,`gradeStatus` = ?,`collectStatus` = ?,`gameIconUrl` = ? WHERE `pkgName` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreEntity entity) {
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        if (entity.getScoreNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScoreNum());
        }
        statement.bindLong(3, entity.getReviewNum());
        statement.bindLong(4, entity.getScoreTrend());
        statement.bindLong(5, entity.getGradeStatus());
        statement.bindLong(6, entity.getCollectStatus());
        if (entity.getGameIconUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGameIconUrl());
        }
        // Position 8 feeds the WHERE clause with the same pkgName already bound to SET in position
        // 1, so an update can change every other column but never moves a row to a new pkgName.
        if (entity.getPkgName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPkgName());
        }
      }
    };
    this.__preparedStmtOfUpdateGradeStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes just gradeStatus; placeholder 1 is the new value and 2 the package name, the
        // order updateGradeStatus binds them in.
        final String _query = "UPDATE GameScoreEntity SET gradeStatus=? WHERE pkgName=?";
        return _query;
      }
    };
  }

  @Override
  public void updateGameScores(final List<GameScoreEntity> gameScoreList) {
    // Room's check against running this blocking call inside a suspending transaction; the same
    // check opens every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per list element in order and drops the affected-row
      // counts; if any element throws, setTransactionSuccessful is never reached and the whole
      // batch rolls back.
      __updateAdapterOfGameScoreEntity.handleMultiple(gameScoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGameScore(final GameScoreEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameScoreEntity.insert(gameScore);
      // Reached only if insert returned normally; an exception leaves the transaction unmarked, so
      // endTransaction in the finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGameScore(final GameScoreEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an entity whose pkgName has no row updates
      // nothing and the caller gets no sign of it.
      __updateAdapterOfGameScoreEntity.handle(gameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGameScores(final List<GameScoreEntity> gameScoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every entity is written, with conflicts
      // replaced, or an exception rolls all of them back; an empty list commits with no change.
      __insertionAdapterOfGameScoreEntity.insert(gameScoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameScoreEntity> getAllGameScores() {
    final String _sql = "SELECT * FROM GameScoreEntity";
    // Borrows a pooled query object for zero arguments; it has to be handed back with release in
    // the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips DBUtil's option of copying the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these seven columns.
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfScoreNum = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNum");
      final int _cursorIndexOfReviewNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewNum");
      final int _cursorIndexOfScoreTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTrend");
      final int _cursorIndexOfGradeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeStatus");
      final int _cursorIndexOfCollectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectStatus");
      final int _cursorIndexOfGameIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIconUrl");
      // Sized to the row count up front; with no ORDER BY the order is whatever SQLite returns,
      // and an empty table gives an empty list, not null.
      final List<GameScoreEntity> _result = new ArrayList<GameScoreEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameScoreEntity _item;
        final String _tmpPkgName;
        // Text columns are tested with isNull first so a stored NULL becomes a Java null; the int
        // columns are read directly.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpScoreNum;
        if (_cursor.isNull(_cursorIndexOfScoreNum)) {
          _tmpScoreNum = null;
        } else {
          _tmpScoreNum = _cursor.getString(_cursorIndexOfScoreNum);
        }
        final int _tmpReviewNum;
        _tmpReviewNum = _cursor.getInt(_cursorIndexOfReviewNum);
        final int _tmpScoreTrend;
        _tmpScoreTrend = _cursor.getInt(_cursorIndexOfScoreTrend);
        final int _tmpGradeStatus;
        _tmpGradeStatus = _cursor.getInt(_cursorIndexOfGradeStatus);
        final int _tmpCollectStatus;
        _tmpCollectStatus = _cursor.getInt(_cursorIndexOfCollectStatus);
        final String _tmpGameIconUrl;
        if (_cursor.isNull(_cursorIndexOfGameIconUrl)) {
          _tmpGameIconUrl = null;
        } else {
          _tmpGameIconUrl = _cursor.getString(_cursorIndexOfGameIconUrl);
        }
        // Arguments follow the order pkgName, scoreNum, reviewNum, scoreTrend, gradeStatus,
        // collectStatus, gameIconUrl, the same order the insert binds.
        _item = new GameScoreEntity(_tmpPkgName,_tmpScoreNum,_tmpReviewNum,_tmpScoreTrend,_tmpGradeStatus,_tmpCollectStatus,_tmpGameIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on return and when an
      // exception escapes.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameScoreEntity getGameScoreByPkg(final String pkg) {
    final String _sql = "SELECT * FROM GameScoreEntity WHERE pkgName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkg binds NULL, which matches no row in SQL, so the method then returns null just as
    // for an unknown package.
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfScoreNum = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNum");
      final int _cursorIndexOfReviewNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewNum");
      final int _cursorIndexOfScoreTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTrend");
      final int _cursorIndexOfGradeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeStatus");
      final int _cursorIndexOfCollectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "collectStatus");
      final int _cursorIndexOfGameIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIconUrl");
      final GameScoreEntity _result;
      // Only the first row is read; an empty result yields null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpScoreNum;
        if (_cursor.isNull(_cursorIndexOfScoreNum)) {
          _tmpScoreNum = null;
        } else {
          _tmpScoreNum = _cursor.getString(_cursorIndexOfScoreNum);
        }
        final int _tmpReviewNum;
        _tmpReviewNum = _cursor.getInt(_cursorIndexOfReviewNum);
        final int _tmpScoreTrend;
        _tmpScoreTrend = _cursor.getInt(_cursorIndexOfScoreTrend);
        final int _tmpGradeStatus;
        _tmpGradeStatus = _cursor.getInt(_cursorIndexOfGradeStatus);
        final int _tmpCollectStatus;
        _tmpCollectStatus = _cursor.getInt(_cursorIndexOfCollectStatus);
        final String _tmpGameIconUrl;
        if (_cursor.isNull(_cursorIndexOfGameIconUrl)) {
          _tmpGameIconUrl = null;
        } else {
          _tmpGameIconUrl = _cursor.getString(_cursorIndexOfGameIconUrl);
        }
        _result = new GameScoreEntity(_tmpPkgName,_tmpScoreNum,_tmpReviewNum,_tmpScoreTrend,_tmpGradeStatus,_tmpCollectStatus,_tmpGameIconUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteGameScore(final GameScoreEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by pkgName only; the row count is discarded, so deleting an absent package just
      // commits an empty transaction.
      __deletionAdapterOfGameScoreEntity.handle(gameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateGradeStatus(final String pkgName, final long gradeStatus) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens: gradeStatus goes to placeholder
    // 1 and pkgName to 2. For pkgName "a.b" and gradeStatus 3 this runs UPDATE GameScoreEntity SET
    // gradeStatus=3 WHERE pkgName='a.b'.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGradeStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gradeStatus);
    _argIndex = 2;
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, 0 when no row has that pkgName or
      // pkgName is null; the finally still ends the transaction before the value reaches the
      // caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the next call can reuse the compiled
      // statement even if the update threw.
      __preparedStmtOfUpdateGradeStatus.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports that no type converters are needed, since every column maps directly to a String or
    // an int.
    return Collections.emptyList();
  }
}
