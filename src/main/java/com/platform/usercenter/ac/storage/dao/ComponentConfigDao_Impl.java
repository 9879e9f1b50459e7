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
import com.platform.usercenter.ac.storage.table.ComponentConfig;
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
public final class ComponentConfigDao_Impl implements ComponentConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ComponentConfig> __insertionAdapterOfComponentConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComponentConfigByBiz;

  public ComponentConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComponentConfig = new EntityInsertionAdapter<ComponentConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `component_config` (`biz`,`configMap`,`updateTime`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentConfig value) {
        if (value.getBiz() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBiz());
        }
        if (value.getConfigMap() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigMap());
        }
        stmt.bindLong(3, value.getUpdateTime());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteComponentConfigByBiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM component_config WHERE biz = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertComponentConfig(final ComponentConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComponentConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ComponentConfig componentConfig) {
    __db.beginTransaction();
    try {
      ComponentConfigDao.super.insertOrUpdate(componentConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteComponentConfigByBiz(final String biz) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComponentConfigByBiz.acquire();
    int _argIndex = 1;
    if (biz == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, biz);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComponentConfigByBiz.release(_stmt);
    }
  }

  @Override
  public LiveData<ComponentConfig> getComponentConfigByBiz(final String biz) {
    final String _sql = "SELECT * FROM component_config WHERE biz = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (biz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, biz);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"component_config"}, false, new Callable<ComponentConfig>() {
      @Override
      public ComponentConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBiz = CursorUtil.getColumnIndexOrThrow(_cursor, "biz");
          final int _cursorIndexOfConfigMap = CursorUtil.getColumnIndexOrThrow(_cursor, "configMap");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ComponentConfig _result;
          if(_cursor.moveToFirst()) {
            final String _tmpBiz;
            if (_cursor.isNull(_cursorIndexOfBiz)) {
              _tmpBiz = null;
            } else {
              _tmpBiz = _cursor.getString(_cursorIndexOfBiz);
            }
            final String _tmpConfigMap;
            if (_cursor.isNull(_cursorIndexOfConfigMap)) {
              _tmpConfigMap = null;
            } else {
              _tmpConfigMap = _cursor.getString(_cursorIndexOfConfigMap);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new ComponentConfig(_tmpBiz,_tmpConfigMap,_tmpUpdateTime);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
