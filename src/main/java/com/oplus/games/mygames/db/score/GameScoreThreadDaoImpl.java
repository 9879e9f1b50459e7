/*
 * Stores GameScoreThreadEntity rows through Room, with update and delete identifying each row by
 * the pair of pkgName and tid. The constructor prepares an insert-or-replace adapter, delete and
 * update adapters keyed on that pair, and a shared statement that empties the table. Each write
 * method wraps its statement in a transaction that commits only if it completes without an
 * exception. The three readers look rows up by key, by a set of package names, or all at once.
 * They turn cursor rows into entities in the order tid, threadType, pkgName, subject.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameScoreThreadDaoImpl implements GameScoreThreadDao {
  // Database whose connection and transaction state every method here shares; all adapters and the
  // shared statement are created against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameScoreThreadEntity> __insertionAdapterOfGameScoreThreadEntity;

  private final EntityDeletionOrUpdateAdapter<GameScoreThreadEntity> __deletionAdapterOfGameScoreThreadEntity;

  private final EntityDeletionOrUpdateAdapter<GameScoreThreadEntity> __updateAdapterOfGameScoreThreadEntity;

  // Reused compiled DELETE with no arguments; deleteAllGameScoreThreads acquires it and has to
  // release it afterwards for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGameScoreThreads;

  public GameScoreThreadDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameScoreThreadEntity = new EntityInsertionAdapter<GameScoreThreadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Conflicting rows are replaced rather than rejected; placeholders follow tid, threadType,
        // pkgName, subject.
        return "INSERT OR REPLACE INTO `GameScoreThreadEntity` (`tid`,`threadType`,`pkgName`,`subject`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreThreadEntity entity) {
        // tid is bound as a long and threadType widened from int; the two String fields bind NULL
        // when unset.
        statement.bindLong(1, entity.getTid());
        statement.bindLong(2, entity.getThreadType());
        if (entity.getPkgName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPkgName());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubject());
        }
      }
    };
    this.__deletionAdapterOfGameScoreThreadEntity = new EntityDeletionOrUpdateAdapter<GameScoreThreadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both parts of the key have to match: pkgName at position 1 and tid at position 2.
        return "DELETE FROM `GameScoreThreadEntity` WHERE `pkgName` = ? AND `tid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreThreadEntity entity) {
        // A null pkgName binds NULL, which equals nothing in SQL, so such an entity deletes no
        // row.
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        statement.bindLong(2, entity.getTid());
      }
    };
    this.__updateAdapterOfGameScoreThreadEntity = new EntityDeletionOrUpdateAdapter<GameScoreThreadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the caller's transaction then rolls
        // back.
        return "UPDATE OR ABORT `GameScoreThreadEntity` SET `tid` = ?,`threadType` = ?,`pkgName` = ?,`subject` = ? WHERE `pkgName` = ? AND `tid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameScoreThreadEntity entity) {
        statement.bindLong(1, entity.getTid());
        statement.bindLong(2, entity.getThreadType());
        if (entity.getPkgName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPkgName());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubject());
        }
        // Positions 5 and 6 repeat pkgName and tid for the WHERE clause, the same values just
        // bound to SET, so a row's key never changes through this update; only threadType and
        // subject take new values.
        if (entity.getPkgName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkgName());
        }
        statement.bindLong(6, entity.getTid());
      }
    };
    this.__preparedStmtOfDeleteAllGameScoreThreads = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM GameScoreThreadEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertGameScoreThread(final GameScoreThreadEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserting a thread whose key already exists overwrites it; any exception skips
      // setTransactionSuccessful and the finally rolls back.
      __insertionAdapterOfGameScoreThreadEntity.insert(gameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGameScoreThread(final GameScoreThreadEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so updating a thread that is not stored changes
      // nothing and reports nothing.
      __updateAdapterOfGameScoreThreadEntity.handle(gameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameScoreThread(final GameScoreThreadEntity gameScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes rows matching both the pkgName and tid of the entity; its threadType and subject
      // are not consulted.
      __deletionAdapterOfGameScoreThreadEntity.handle(gameScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GameScoreThreadEntity getGameScoreThread(final String pkg, final long tid) {
    // Two placeholders: pkg at 1, tid at 2. For pkg "x" and tid 42 this reads rows WHERE
    // pkgName='x' and tid=42; a null pkg matches no row and the method returns null.
    final String _sql = "SELECT * FROM GameScoreThreadEntity WHERE pkgName=? and tid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final GameScoreThreadEntity _result;
      // Only the first row is converted; no match gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final int _tmpThreadType;
        _tmpThreadType = _cursor.getInt(_cursorIndexOfThreadType);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result = new GameScoreThreadEntity(_tmpTid,_tmpThreadType,_tmpPkgName,_tmpSubject);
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
  public List<GameScoreThreadEntity> getGameScoreThreadsByPkgs(final String[] pkg) {
    // Builds the IN list with one ? per array element, so three names give "pkgName in (?,?,?)",
    // and the argument count passed to acquire equals the array length. A null array throws
    // NullPointerException at pkg.length before any query is built.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM GameScoreThreadEntity WHERE pkgName in (");
    final int _inputSize = pkg.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0;
    _argCount += _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in array order to positions 1 through n; a null element binds NULL, which
    // matches no row, and a repeated name still returns each matching row once because IN only
    // tests membership.
    for (String _item : pkg) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      // Result order is unspecified with no ORDER BY, and the list may mix threads of several
      // packages.
      final List<GameScoreThreadEntity> _result = new ArrayList<GameScoreThreadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameScoreThreadEntity _item_1;
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final int _tmpThreadType;
        _tmpThreadType = _cursor.getInt(_cursorIndexOfThreadType);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item_1 = new GameScoreThreadEntity(_tmpTid,_tmpThreadType,_tmpPkgName,_tmpSubject);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertGameScoreThreads(final List<GameScoreThreadEntity> gameScoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All threads in the list are written in one transaction, replacing conflicting rows; an
      // exception on any element rolls back the whole list.
      __insertionAdapterOfGameScoreThreadEntity.insert(gameScoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameScoreThreadEntity> getAllGameScoreThreads() {
    final String _sql = "SELECT * FROM GameScoreThreadEntity";
    // Zero-argument pooled query, released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<GameScoreThreadEntity> _result = new ArrayList<GameScoreThreadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameScoreThreadEntity _item;
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final int _tmpThreadType;
        _tmpThreadType = _cursor.getInt(_cursorIndexOfThreadType);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item = new GameScoreThreadEntity(_tmpTid,_tmpThreadType,_tmpPkgName,_tmpSubject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateGameScoreThreads(final List<GameScoreThreadEntity> gameScoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed update once per element with per-row counts discarded; the surrounding
      // transaction makes the batch all-or-nothing.
      __updateAdapterOfGameScoreThreadEntity.handleMultiple(gameScoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGameScoreThreads() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE before the transaction opens; the number of rows deleted from
    // executeUpdateDelete is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGameScoreThreads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the next call can reuse the statement even
      // if the delete threw.
      __preparedStmtOfDeleteAllGameScoreThreads.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all four columns map directly to long, int or String.
    return Collections.emptyList();
  }
}
