/*
 * Stores and reads play-time rows in the PlayTimeEntity table, where each row is addressed by a
 * userId and pkgName pair and carries initTime, incrTime and a timestamp column for each. The
 * constructor builds four statement adapters, each pairing fixed SQL with a bind routine that
 * copies entity getters into numbered placeholders. Each write method runs one adapter call inside
 * its own transaction. The read methods acquire a pooled query, bind its arguments, run it through
 * DBUtil.query and turn each cursor row into a new PlayTimeEntity, closing the cursor and
 * releasing the query in a finally block. A user's rows are split by whether initUploadTimeStamp
 * is zero.
 */
package com.oplus.games.mygames.db.playtime;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayTimeDaoImpl implements PlayTimeDao {
  // Shared by all four adapters and every query method. Each DAO method first calls
  // assertNotSuspendingTransaction, which makes Room reject these blocking calls when they come
  // from inside a suspending transaction's context.
  private final RoomDatabase database;

  // Uses INSERT OR IGNORE: a row that would break a uniqueness constraint on the table is skipped
  // without an error instead of replacing the stored row, so new values for an existing row must
  // go through an update adapter.
  private final EntityInsertionAdapter<PlayTimeEntity> insertAdapter;

  // Binds only userId and pkgName, so the time fields of the entity passed for deletion play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<PlayTimeEntity> deleteAdapter;

  // Rewrites all six columns of the row that matches the entity's userId and pkgName. Because SET
  // and WHERE receive the same two key values, the key columns keep their stored values. OR ABORT
  // makes a constraint violation throw and undo that statement.
  private final EntityDeletionOrUpdateAdapter<PlayTimeEntity> updateAdapter;

  // Touches only incrTime and incrUploadTimeStamp, leaving initTime and initUploadTimeStamp as
  // stored. This lets a caller push a PlayTimeIncrEntity without first reading the row's init
  // values.
  private final EntityDeletionOrUpdateAdapter<PlayTimeIncrEntity> incrementUpdateAdapter;

  public PlayTimeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PlayTimeEntity>(database) {
      @Override
      public String createQuery() {
        // The column order in this list fixes placeholder indexes 1 to 6, and bind below must
        // follow exactly that order.
        return "INSERT OR IGNORE INTO `PlayTimeEntity` (`userId`,`pkgName`,`initTime`,`initUploadTimeStamp`,`incrTime`,`incrUploadTimeStamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayTimeEntity entity) {
        // Android's bindString rejects a null value, so each nullable String goes through bindNull
        // instead. This null check repeats for every String bound in this file.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPkgName());
        }
        // The four time values are primitive longs, so they are bound directly and can never be
        // stored as NULL through this adapter.
        statement.bindLong(3, entity.getInitTime());
        statement.bindLong(4, entity.getInitUploadTimeStamp());
        statement.bindLong(5, entity.getIncrTime());
        statement.bindLong(6, entity.getIncrUploadTimeStamp());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlayTimeEntity>(database) {
      @Override
      public String createQuery() {
        // In SQL, NULL = NULL is not true, so an entity with a null userId or pkgName matches no
        // row and nothing is deleted.
        return "DELETE FROM `PlayTimeEntity` WHERE `userId` = ? AND `pkgName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayTimeEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPkgName());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayTimeEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 receive the new values and 7 to 8 the WHERE key, which is why bind
        // writes userId and pkgName twice.
        return "UPDATE OR ABORT `PlayTimeEntity` SET `userId` = ?,`pkgName` = ?,`initTime` = ?,`initUploadTimeStamp` = ?,`incrTime` = ?,`incrUploadTimeStamp` = ? WHERE `userId` = ? AND `pkgName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayTimeEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPkgName());
        }
        statement.bindLong(3, entity.getInitTime());
        statement.bindLong(4, entity.getInitUploadTimeStamp());
        statement.bindLong(5, entity.getIncrTime());
        statement.bindLong(6, entity.getIncrUploadTimeStamp());
        // This second binding of the key fills the WHERE placeholders 7 and 8. Skipping it would
        // leave them unbound, and SQLite treats an unbound parameter as NULL, so no row would
        // match.
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPkgName());
        }
      }
    };
    this.incrementUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlayTimeIncrEntity>(database) {
      @Override
      public String createQuery() {
        // Four SET placeholders and then two WHERE placeholders. Indexes 5 and 6 repeat the key in
        // the same way as the full update.
        return "UPDATE OR ABORT `PlayTimeEntity` SET `userId` = ?,`pkgName` = ?,`incrTime` = ?,`incrUploadTimeStamp` = ? WHERE `userId` = ? AND `pkgName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayTimeIncrEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPkgName());
        }
        statement.bindLong(3, entity.getIncrTime());
        statement.bindLong(4, entity.getIncrUploadTimeStamp());
        // Fills WHERE indexes 5 and 6 with the same key values already written to SET indexes 1
        // and 2.
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPkgName());
        }
      }
    };
  }

  // Returns an immutable empty list. Every column maps directly to a String or a long, so this DAO
  // registers no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertPlayTime(PlayTimeEntity playTime) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(playTime);
      // This line is reached only when the insert did not throw. endTransaction in finally then
      // commits if the transaction was marked successful and rolls back otherwise, so a failed
      // insert leaves no partial change.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deletePlayTime(PlayTimeEntity playTime) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of rows affected, but the count is dropped here, so a caller
      // cannot tell whether a matching row existed.
      this.deleteAdapter.handle(playTime);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePlayTimePartials(List<PlayTimeIncrEntity> playTimeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the update once for each list element inside this single transaction:
      // either every element's update commits, or an exception rolls all of them back. An empty
      // list runs no statement and commits nothing.
      this.incrementUpdateAdapter.handleMultiple(playTimeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePlayTimes(List<PlayTimeEntity> playTimeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(playTimeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertPlayTimes(List<PlayTimeEntity> playTimeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each element is inserted in turn within one transaction. If the table holds a uniqueness
      // constraint on the key, a list with two entries for the same userId and pkgName stores only
      // the first, because OR IGNORE skips the second without throwing.
      this.insertAdapter.insert(playTimeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public PlayTimeEntity getPlayTime(String userId, String pkg) {
    final String _sql = "SELECT * FROM PlayTimeEntity WHERE userId=? AND pkgName=?";
    // The pooled query is sized for two arguments. It must be released after use to return to
    // Room's shared pool, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null userId or pkg binds NULL, and userId=NULL never matches in SQL, so such a call
    // returns null rather than rows with null keys.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (pkg == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, pkg);
    }
    this.database.assertNotSuspendingTransaction();
    // false asks DBUtil.query not to copy the cursor into memory, and null passes no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks one of these six columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initTime");
      final int _cursorIndexOfInitUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "initUploadTimeStamp");
      final int _cursorIndexOfIncrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incrTime");
      final int _cursorIndexOfIncrUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "incrUploadTimeStamp");
      final PlayTimeEntity _result;
      // Only the first row is read. Zero matches yield null, and any further matching rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpInitTime;
        _tmpInitTime = _cursor.getLong(_cursorIndexOfInitTime);
        final long _tmpInitUploadTimeStamp;
        _tmpInitUploadTimeStamp = _cursor.getLong(_cursorIndexOfInitUploadTimeStamp);
        final long _tmpIncrTime;
        _tmpIncrTime = _cursor.getLong(_cursorIndexOfIncrTime);
        final long _tmpIncrUploadTimeStamp;
        _tmpIncrUploadTimeStamp = _cursor.getLong(_cursorIndexOfIncrUploadTimeStamp);
        _result = new PlayTimeEntity(_tmpUserId,_tmpPkgName,_tmpInitTime,_tmpInitUploadTimeStamp,_tmpIncrTime,_tmpIncrUploadTimeStamp);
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
  public void updatePlayTime(PlayTimeEntity playTime) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Updates at most the row matching the entity's key. If none exists, nothing is written and
      // no error is raised, because there is no fallback to an insert.
      this.updateAdapter.handle(playTime);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<PlayTimeEntity> getPendingPlayTimes(String userId) {
    // Selects the user's rows whose initUploadTimeStamp is still 0; getUploadedPlayTimes selects
    // the rest. Together, each row written by this DAO falls in exactly one of the two lists,
    // since the adapters always bind a long and never NULL.
    final String _sql = "SELECT * FROM PlayTimeEntity WHERE userId=? AND initUploadTimeStamp=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initTime");
      final int _cursorIndexOfInitUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "initUploadTimeStamp");
      final int _cursorIndexOfIncrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incrTime");
      final int _cursorIndexOfIncrUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "incrUploadTimeStamp");
      // The list is presized to the match count, so adding rows never makes it grow.
      final List<PlayTimeEntity> _result = new ArrayList<PlayTimeEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every match once. No matches
      // give an empty list, never null.
      while(_cursor.moveToNext()) {
        final PlayTimeEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpInitTime;
        _tmpInitTime = _cursor.getLong(_cursorIndexOfInitTime);
        final long _tmpInitUploadTimeStamp;
        _tmpInitUploadTimeStamp = _cursor.getLong(_cursorIndexOfInitUploadTimeStamp);
        final long _tmpIncrTime;
        _tmpIncrTime = _cursor.getLong(_cursorIndexOfIncrTime);
        final long _tmpIncrUploadTimeStamp;
        _tmpIncrUploadTimeStamp = _cursor.getLong(_cursorIndexOfIncrUploadTimeStamp);
        _item = new PlayTimeEntity(_tmpUserId,_tmpPkgName,_tmpInitTime,_tmpInitUploadTimeStamp,_tmpIncrTime,_tmpIncrUploadTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayTimeEntity> getUploadedPlayTimes(String userId) {
    // Any non-zero timestamp counts as uploaded. For example, a row with initUploadTimeStamp of 5
    // appears here and not in getPendingPlayTimes.
    final String _sql = "SELECT * FROM PlayTimeEntity WHERE userId=? AND initUploadTimeStamp!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initTime");
      final int _cursorIndexOfInitUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "initUploadTimeStamp");
      final int _cursorIndexOfIncrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incrTime");
      final int _cursorIndexOfIncrUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "incrUploadTimeStamp");
      final List<PlayTimeEntity> _result = new ArrayList<PlayTimeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayTimeEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpInitTime;
        _tmpInitTime = _cursor.getLong(_cursorIndexOfInitTime);
        final long _tmpInitUploadTimeStamp;
        _tmpInitUploadTimeStamp = _cursor.getLong(_cursorIndexOfInitUploadTimeStamp);
        final long _tmpIncrTime;
        _tmpIncrTime = _cursor.getLong(_cursorIndexOfIncrTime);
        final long _tmpIncrUploadTimeStamp;
        _tmpIncrUploadTimeStamp = _cursor.getLong(_cursorIndexOfIncrUploadTimeStamp);
        _item = new PlayTimeEntity(_tmpUserId,_tmpPkgName,_tmpInitTime,_tmpInitUploadTimeStamp,_tmpIncrTime,_tmpIncrUploadTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayTimeEntity> getAllPlayTimes() {
    // Takes no arguments and applies no filter, so the result holds every user's rows in whatever
    // order SQLite returns them.
    final String _sql = "SELECT * FROM PlayTimeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initTime");
      final int _cursorIndexOfInitUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "initUploadTimeStamp");
      final int _cursorIndexOfIncrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incrTime");
      final int _cursorIndexOfIncrUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "incrUploadTimeStamp");
      final List<PlayTimeEntity> _result = new ArrayList<PlayTimeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayTimeEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpInitTime;
        _tmpInitTime = _cursor.getLong(_cursorIndexOfInitTime);
        final long _tmpInitUploadTimeStamp;
        _tmpInitUploadTimeStamp = _cursor.getLong(_cursorIndexOfInitUploadTimeStamp);
        final long _tmpIncrTime;
        _tmpIncrTime = _cursor.getLong(_cursorIndexOfIncrTime);
        final long _tmpIncrUploadTimeStamp;
        _tmpIncrUploadTimeStamp = _cursor.getLong(_cursorIndexOfIncrUploadTimeStamp);
        _item = new PlayTimeEntity(_tmpUserId,_tmpPkgName,_tmpInitTime,_tmpInitUploadTimeStamp,_tmpIncrTime,_tmpIncrUploadTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayTimeEntity> getPlayTimeByUser(String userId) {
    // A null userId binds NULL, which matches nothing, so this returns an empty list rather than
    // rows that have a null userId.
    final String _sql = "SELECT * FROM PlayTimeEntity WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initTime");
      final int _cursorIndexOfInitUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "initUploadTimeStamp");
      final int _cursorIndexOfIncrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incrTime");
      final int _cursorIndexOfIncrUploadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "incrUploadTimeStamp");
      // Each row becomes a new PlayTimeEntity. Editing one in the returned list changes nothing
      // stored until it is passed to updatePlayTime or updatePlayTimes.
      final List<PlayTimeEntity> _result = new ArrayList<PlayTimeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayTimeEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpInitTime;
        _tmpInitTime = _cursor.getLong(_cursorIndexOfInitTime);
        final long _tmpInitUploadTimeStamp;
        _tmpInitUploadTimeStamp = _cursor.getLong(_cursorIndexOfInitUploadTimeStamp);
        final long _tmpIncrTime;
        _tmpIncrTime = _cursor.getLong(_cursorIndexOfIncrTime);
        final long _tmpIncrUploadTimeStamp;
        _tmpIncrUploadTimeStamp = _cursor.getLong(_cursorIndexOfIncrUploadTimeStamp);
        _item = new PlayTimeEntity(_tmpUserId,_tmpPkgName,_tmpInitTime,_tmpInitUploadTimeStamp,_tmpIncrTime,_tmpIncrUploadTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
