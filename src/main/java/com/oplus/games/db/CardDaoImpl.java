/*
 * Keeps rows of package name, creation date and creation time in the CardEntity table through
 * Room. Each insert and delete runs in its own transaction, using adapters that bind the entity's
 * fields into fixed statements. All reads go through query, which binds string arguments and maps
 * each cursor row back to a CardEntity. Every call blocks the calling thread until the database
 * answers.
 */
package com.oplus.games.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for cards, as Room's processor writes it (no processor runs in this build).
 */
public final class CardDaoImpl implements CardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  private final EntityDeletionOrUpdateAdapter<CardEntity> __deletionAdapterOfCardEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCardsBefore;

  public CardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE drops a row that clashes with an existing key instead of failing.
    // insertAndReturnId then gives -1 rather than a row id.
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CardEntity value) {
        // The bind indexes follow the column list: 1 pkgName, 2 createDate, 3 createTime.
        // bindString throws on a null value, so an entity with a null name or date fails to
        // insert.
        statement.bindString(1, value.getPkgName());
        statement.bindString(2, value.getCreateDate());
        statement.bindLong(3, value.getCreateTime());
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CardEntity` (`pkgName`,`createDate`,`createTime`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfCardEntity = new EntityDeletionOrUpdateAdapter<CardEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CardEntity value) {
        // Only the package name and date pick the row to delete. createTime is not bound, so
        // entities that differ only in time delete the same row.
        statement.bindString(1, value.getPkgName());
        statement.bindString(2, value.getCreateDate());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `CardEntity` WHERE `pkgName` = ? AND `createDate` = ?";
      }
    };
    this.__preparedStmtOfDeleteCardsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose createTime is strictly below the bound time: with time 1000, a row at
        // 999 goes and a row at 1000 stays.
        return "DELETE FROM CardEntity WHERE ? > createTime";
      }
    };
  }

  @Override
  public long insertCard(final CardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCardEntity.insertAndReturnId(card);
      // Without this call, endTransaction in the finally rolls the insert back, which is also what
      // happens when the insert throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(final CardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCardEntity.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCardsBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed and bound before the transaction opens. It must be released
    // in the finally so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardsBefore.acquire();
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCardsBefore.release(_stmt);
    }
  }

  @Override
  public List<CardEntity> findCardsByDate(final String createDate) {
    return query("SELECT * FROM CardEntity WHERE createDate = ?", createDate);
  }

  @Override
  public List<CardEntity> getAllCards() {
    return query("SELECT * FROM CardEntity");
  }

  @Override
  public CardEntity findCardByDateAndPkg(final String yesterday, final String dayBeforeYesterday,
      final String pkgName) {
    // Matches either of the two dates for the package. When several rows match, the first row the
    // cursor returns wins, since the query sets no order.
    final List<CardEntity> _result = query(
        "SELECT * FROM CardEntity WHERE createDate in (?, ?) AND pkgName = ?",
        yesterday, dayBeforeYesterday, pkgName);
    // Null when no row matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<CardEntity> query(final String _sql, final String... args) {
    // The argument count sizes the pooled query's bind slots. Arguments bind from index 1, in the
    // order their placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      _statement.bindString(_i + 1, args[_i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works in any column order, and a missing column
      // throws.
      final int _indexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
      final int _indexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _indexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      // The list is sized from the row count, and no rows gives an empty list, never null.
      final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CardEntity(_cursor.getString(_indexOfPkgName),
            _cursor.getString(_indexOfCreateDate), _cursor.getLong(_indexOfCreateTime)));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
