package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.ac.storage.table.OpAuthInfo;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpAuthInfoDao_Impl implements OpAuthInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OpAuthInfo> __insertionAdapterOfOpAuthInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySsoid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OpAuthInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpAuthInfo = new EntityInsertionAdapter<OpAuthInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `op_auth_info_tb` (`appPackage`,`ssoid`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpAuthInfo value) {
        if (value.getAppPackage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppPackage());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSsoid());
        }
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySsoid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM op_auth_info_tb WHERE ssoid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM op_auth_info_tb";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OpAuthInfo> authList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpAuthInfo.insert(authList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OpAuthInfo opAuth) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpAuthInfo.insert(opAuth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final String ssoid, final List<OpAuthInfo> authList) {
    __db.beginTransaction();
    try {
      OpAuthInfoDao.super.insertOrUpdate(ssoid, authList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySsoid(final String ssoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySsoid.acquire();
    int _argIndex = 1;
    if (ssoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ssoid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySsoid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<OpAuthInfo> queryByPackage(final String appPackage) {
    final String _sql = "SELECT * FROM op_auth_info_tb WHERE appPackage = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appPackage);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"op_auth_info_tb"}, false, new Callable<OpAuthInfo>() {
      @Override
      public OpAuthInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
          final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OpAuthInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpAppPackage;
            if (_cursor.isNull(_cursorIndexOfAppPackage)) {
              _tmpAppPackage = null;
            } else {
              _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
            }
            final String _tmpSsoid;
            if (_cursor.isNull(_cursorIndexOfSsoid)) {
              _tmpSsoid = null;
            } else {
              _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new OpAuthInfo(_tmpAppPackage,_tmpSsoid,_tmpStatus);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public OpAuthInfo syncQuery(final String appPackage, final String ssoid) {
    final String _sql = "SELECT * FROM op_auth_info_tb WHERE appPackage = ? AND ssoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (appPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appPackage);
    }
    _argIndex = 2;
    if (ssoid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final OpAuthInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        final String _tmpSsoid;
        if (_cursor.isNull(_cursorIndexOfSsoid)) {
          _tmpSsoid = null;
        } else {
          _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new OpAuthInfo(_tmpAppPackage,_tmpSsoid,_tmpStatus);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
