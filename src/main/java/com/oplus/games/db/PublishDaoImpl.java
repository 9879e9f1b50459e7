/*
 * Keeps publish records in the PublishEntity table, each addressed in this code by the pair of
 * package name and user id, and maps rows to and from PublishEntity objects. Writes go through one
 * insertion adapter and one deletion adapter, each run inside a transaction that is committed only
 * when the adapter call returns normally. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, look columns up by name, and build one entity per row. The cursor is closed and
 * the query released in a finally block, even when reading fails.
 */
package com.oplus.games.db;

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

public final class PublishDaoImpl implements PublishDao {
  private final RoomDatabase __db;

  /**
   * Writes all five columns with INSERT OR REPLACE; no id column takes part.
   */
  private final EntityInsertionAdapter<PublishEntity> __insertionAdapterOfPublishEntity;

  /**
   * Deletes by the pkgName and userId pair; the rating, content and updateTime of the passed
   * entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PublishEntity> __deletionAdapterOfPublishEntity;

  public PublishDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublishEntity = new EntityInsertionAdapter<PublishEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PublishEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPkgName());
        }
        // rating and updateTime are bound with bindLong and no null branch; positions follow the
        // column list in createQuery.
        statement.bindLong(3, value.getRating());
        if (value.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent());
        }
        statement.bindLong(5, value.getUpdateTime());
      }

      @Override
      public String createQuery() {
        // OR REPLACE removes any row that clashes on a unique key before writing, so if pkgName
        // and userId form such a key, a second insert for the same pair overwrites the first.
        return "INSERT OR REPLACE INTO `PublishEntity` (`userId`,`pkgName`,`rating`,`content`,`updateTime`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfPublishEntity = new EntityDeletionOrUpdateAdapter<PublishEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PublishEntity value) {
        // Binding order is pkgName then userId, matching the WHERE clause, which differs from the
        // column order of the insert.
        if (value.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPkgName());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `PublishEntity` WHERE `pkgName` = ? AND `userId` = ?";
      }
    };
  }

  /**
   * Reports that no type converter classes are needed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one record in its own transaction and returns nothing; if the insert
   * throws, the transaction is rolled back.
   */
  @Override
  public void insert(final PublishEntity publish) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublishEntity.insert(publish);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the record for this package and user, or null when none matches. A null pkg or userId
   * always yields null, because comparing with NULL is never true.
   */
  @Override
  public PublishEntity getByPkgAndUser(final String pkg, final String userId) {
    final String _sql = "SELECT * FROM PublishEntity WHERE pkgName = ? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final PublishEntity _result;
      if (_cursor.moveToFirst()) {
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
        final int _tmpRating;
        // rating is read with getInt and no null check, unlike the string columns.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new PublishEntity(_tmpUserId,_tmpPkgName,_tmpRating,_tmpContent,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record in the table as a new list; the SQL has no ORDER BY, so row order is not
   * defined.
   */
  @Override
  public List<PublishEntity> getAll() {
    final String _sql = "SELECT * FROM PublishEntity";
    // 0 bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<PublishEntity> _result = new ArrayList<PublishEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PublishEntity _item;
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new PublishEntity(_tmpUserId,_tmpPkgName,_tmpRating,_tmpContent,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the record that matches the pkgName and userId of publish; if either is null, nothing
   * matches and nothing is deleted.
   */
  @Override
  public void delete(final PublishEntity publish) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPublishEntity.handle(publish);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
