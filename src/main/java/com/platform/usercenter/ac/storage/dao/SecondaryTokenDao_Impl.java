package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class SecondaryTokenDao_Impl implements SecondaryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SecondaryTokenInfo> __insertionAdapterOfSecondaryTokenInfo;

  private final EntityDeletionOrUpdateAdapter<SecondaryTokenInfo> __updateAdapterOfSecondaryTokenInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SecondaryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecondaryTokenInfo = new EntityInsertionAdapter<SecondaryTokenInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `secondary_token_tb` (`userId`,`pkg`,`pkgSign`,`secondaryToken`,`userTime`,`json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryTokenInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPkg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkg());
        }
        if (value.getPkgSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkgSign());
        }
        if (value.getSecondaryToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryToken());
        }
        if (value.getUserTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserTime());
        }
        if (value.getJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJson());
        }
      }
    };
    this.__updateAdapterOfSecondaryTokenInfo = new EntityDeletionOrUpdateAdapter<SecondaryTokenInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `secondary_token_tb` SET `userId` = ?,`pkg` = ?,`pkgSign` = ?,`secondaryToken` = ?,`userTime` = ?,`json` = ? WHERE `pkg` = ? AND `pkgSign` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryTokenInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPkg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkg());
        }
        if (value.getPkgSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkgSign());
        }
        if (value.getSecondaryToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryToken());
        }
        if (value.getUserTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserTime());
        }
        if (value.getJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJson());
        }
        if (value.getPkg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPkg());
        }
        if (value.getPkgSign() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPkgSign());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM secondary_token_tb";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SecondaryTokenInfo data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecondaryTokenInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SecondaryTokenInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecondaryTokenInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SecondaryTokenInfo... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSecondaryTokenInfo.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndDeleteInTransaction(final List<SecondaryTokenInfo> list) {
    __db.beginTransaction();
    try {
      SecondaryTokenDao.super.insertAndDeleteInTransaction(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public AccountAndSecondaryToken syncQueryInfoByPkg(final String pkg) {
    final String _sql = "SELECT * FROM secondary_token_tb WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
        final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
        final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
        final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final ArrayMap<String, AccountInfo> _collectionAccountInfo = new ArrayMap<String, AccountInfo>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionAccountInfo.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_collectionAccountInfo);
        final AccountAndSecondaryToken _result;
        if(_cursor.moveToFirst()) {
          final SecondaryTokenInfo _tmpSecondaryTokenInfo;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfPkgSign) && _cursor.isNull(_cursorIndexOfSecondaryToken) && _cursor.isNull(_cursorIndexOfUserTime) && _cursor.isNull(_cursorIndexOfJson))) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpPkg;
            if (_cursor.isNull(_cursorIndexOfPkg)) {
              _tmpPkg = null;
            } else {
              _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
            }
            final String _tmpPkgSign;
            if (_cursor.isNull(_cursorIndexOfPkgSign)) {
              _tmpPkgSign = null;
            } else {
              _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
            }
            final String _tmpSecondaryToken;
            if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
              _tmpSecondaryToken = null;
            } else {
              _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
            }
            final String _tmpUserTime;
            if (_cursor.isNull(_cursorIndexOfUserTime)) {
              _tmpUserTime = null;
            } else {
              _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _tmpSecondaryTokenInfo = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
          }  else  {
            _tmpSecondaryTokenInfo = null;
          }
          AccountInfo _tmpAccountInfo = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
          _tmpAccountInfo = _collectionAccountInfo.get(_tmpKey_1);
          _result = new AccountAndSecondaryToken(_tmpSecondaryTokenInfo,_tmpAccountInfo);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AccountAndSecondaryToken syncQueryInfoByPkg(final String pkg, final String pkgSign) {
    final String _sql = "SELECT * FROM secondary_token_tb WHERE pkg = ? AND pkgSign = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (pkgSign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgSign);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
        final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
        final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
        final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final ArrayMap<String, AccountInfo> _collectionAccountInfo = new ArrayMap<String, AccountInfo>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionAccountInfo.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_collectionAccountInfo);
        final AccountAndSecondaryToken _result;
        if(_cursor.moveToFirst()) {
          final SecondaryTokenInfo _tmpSecondaryTokenInfo;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfPkgSign) && _cursor.isNull(_cursorIndexOfSecondaryToken) && _cursor.isNull(_cursorIndexOfUserTime) && _cursor.isNull(_cursorIndexOfJson))) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpPkg;
            if (_cursor.isNull(_cursorIndexOfPkg)) {
              _tmpPkg = null;
            } else {
              _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
            }
            final String _tmpPkgSign;
            if (_cursor.isNull(_cursorIndexOfPkgSign)) {
              _tmpPkgSign = null;
            } else {
              _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
            }
            final String _tmpSecondaryToken;
            if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
              _tmpSecondaryToken = null;
            } else {
              _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
            }
            final String _tmpUserTime;
            if (_cursor.isNull(_cursorIndexOfUserTime)) {
              _tmpUserTime = null;
            } else {
              _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _tmpSecondaryTokenInfo = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
          }  else  {
            _tmpSecondaryTokenInfo = null;
          }
          AccountInfo _tmpAccountInfo = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
          _tmpAccountInfo = _collectionAccountInfo.get(_tmpKey_1);
          _result = new AccountAndSecondaryToken(_tmpSecondaryTokenInfo,_tmpAccountInfo);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AccountAndSecondaryToken> queryInfoByPkg(final String pkg) {
    final String _sql = "SELECT * FROM secondary_token_tb WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb","secondary_token_tb"}, true, new Callable<AccountAndSecondaryToken>() {
      @Override
      public AccountAndSecondaryToken call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
            final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
            final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
            final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final ArrayMap<String, AccountInfo> _collectionAccountInfo = new ArrayMap<String, AccountInfo>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              _collectionAccountInfo.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_collectionAccountInfo);
            final AccountAndSecondaryToken _result;
            if(_cursor.moveToFirst()) {
              final SecondaryTokenInfo _tmpSecondaryTokenInfo;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfPkgSign) && _cursor.isNull(_cursorIndexOfSecondaryToken) && _cursor.isNull(_cursorIndexOfUserTime) && _cursor.isNull(_cursorIndexOfJson))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPkg;
                if (_cursor.isNull(_cursorIndexOfPkg)) {
                  _tmpPkg = null;
                } else {
                  _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                }
                final String _tmpPkgSign;
                if (_cursor.isNull(_cursorIndexOfPkgSign)) {
                  _tmpPkgSign = null;
                } else {
                  _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
                }
                final String _tmpSecondaryToken;
                if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
                  _tmpSecondaryToken = null;
                } else {
                  _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
                }
                final String _tmpUserTime;
                if (_cursor.isNull(_cursorIndexOfUserTime)) {
                  _tmpUserTime = null;
                } else {
                  _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                  _tmpJson = null;
                } else {
                  _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _tmpSecondaryTokenInfo = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
              }  else  {
                _tmpSecondaryTokenInfo = null;
              }
              AccountInfo _tmpAccountInfo = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
              _tmpAccountInfo = _collectionAccountInfo.get(_tmpKey_1);
              _result = new AccountAndSecondaryToken(_tmpSecondaryTokenInfo,_tmpAccountInfo);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AccountAndSecondaryToken> queryInfoByPkg(final String pkg, final String pkgSign) {
    final String _sql = "SELECT * FROM secondary_token_tb WHERE pkg = ? AND pkgSign = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (pkgSign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgSign);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb","secondary_token_tb"}, true, new Callable<AccountAndSecondaryToken>() {
      @Override
      public AccountAndSecondaryToken call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
            final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
            final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
            final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final ArrayMap<String, AccountInfo> _collectionAccountInfo = new ArrayMap<String, AccountInfo>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              _collectionAccountInfo.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_collectionAccountInfo);
            final AccountAndSecondaryToken _result;
            if(_cursor.moveToFirst()) {
              final SecondaryTokenInfo _tmpSecondaryTokenInfo;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfPkgSign) && _cursor.isNull(_cursorIndexOfSecondaryToken) && _cursor.isNull(_cursorIndexOfUserTime) && _cursor.isNull(_cursorIndexOfJson))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPkg;
                if (_cursor.isNull(_cursorIndexOfPkg)) {
                  _tmpPkg = null;
                } else {
                  _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                }
                final String _tmpPkgSign;
                if (_cursor.isNull(_cursorIndexOfPkgSign)) {
                  _tmpPkgSign = null;
                } else {
                  _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
                }
                final String _tmpSecondaryToken;
                if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
                  _tmpSecondaryToken = null;
                } else {
                  _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
                }
                final String _tmpUserTime;
                if (_cursor.isNull(_cursorIndexOfUserTime)) {
                  _tmpUserTime = null;
                } else {
                  _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                  _tmpJson = null;
                } else {
                  _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _tmpSecondaryTokenInfo = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
              }  else  {
                _tmpSecondaryTokenInfo = null;
              }
              AccountInfo _tmpAccountInfo = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
              _tmpAccountInfo = _collectionAccountInfo.get(_tmpKey_1);
              _result = new AccountAndSecondaryToken(_tmpSecondaryTokenInfo,_tmpAccountInfo);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SecondaryTokenInfo> syncQueryAll() {
    final String _sql = "SELECT * FROM secondary_token_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
      final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
      final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final List<SecondaryTokenInfo> _result = new ArrayList<SecondaryTokenInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SecondaryTokenInfo _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPkg;
        if (_cursor.isNull(_cursorIndexOfPkg)) {
          _tmpPkg = null;
        } else {
          _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        }
        final String _tmpPkgSign;
        if (_cursor.isNull(_cursorIndexOfPkgSign)) {
          _tmpPkgSign = null;
        } else {
          _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
        }
        final String _tmpSecondaryToken;
        if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
          _tmpSecondaryToken = null;
        } else {
          _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
        }
        final String _tmpUserTime;
        if (_cursor.isNull(_cursorIndexOfUserTime)) {
          _tmpUserTime = null;
        } else {
          _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SecondaryTokenInfo>> queryAll() {
    final String _sql = "SELECT * FROM secondary_token_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"secondary_token_tb"}, false, new Callable<List<SecondaryTokenInfo>>() {
      @Override
      public List<SecondaryTokenInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
          final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
          final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
          final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final List<SecondaryTokenInfo> _result = new ArrayList<SecondaryTokenInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SecondaryTokenInfo _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpPkg;
            if (_cursor.isNull(_cursorIndexOfPkg)) {
              _tmpPkg = null;
            } else {
              _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
            }
            final String _tmpPkgSign;
            if (_cursor.isNull(_cursorIndexOfPkgSign)) {
              _tmpPkgSign = null;
            } else {
              _tmpPkgSign = _cursor.getString(_cursorIndexOfPkgSign);
            }
            final String _tmpSecondaryToken;
            if (_cursor.isNull(_cursorIndexOfSecondaryToken)) {
              _tmpSecondaryToken = null;
            } else {
              _tmpSecondaryToken = _cursor.getString(_cursorIndexOfSecondaryToken);
            }
            final String _tmpUserTime;
            if (_cursor.isNull(_cursorIndexOfUserTime)) {
              _tmpUserTime = null;
            } else {
              _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _item = new SecondaryTokenInfo(_tmpUserId,_tmpPkg,_tmpPkgSign,_tmpSecondaryToken,_tmpUserTime,_tmpJson);
            _result.add(_item);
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
  public Cursor queryCursorByPkg(final String pkg) {
    final String _sql = "SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor queryCursorByPkg(final String pkg, final String pkgSign) {
    final String _sql = "SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ? AND pkgSign = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (pkgSign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgSign);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor queryCursorForDbLogin(final String pkg) {
    final String _sql = "SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor queryCursorForDbLogin(final String pkg, final String pkgSign) {
    final String _sql = "SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ? AND pkgSign = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (pkgSign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgSign);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(
      final ArrayMap<String, AccountInfo> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, AccountInfo> _tmpInnerMap = new ArrayMap<String, AccountInfo>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_tmpInnerMap);
          _map.putAll((Map<String, AccountInfo>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, AccountInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipuserTbAscomPlatformUsercenterAcStorageTableAccountInfo(_tmpInnerMap);
        _map.putAll((Map<String, AccountInfo>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `ssoid`,`primaryToken`,`refreshTicket`,`userName`,`country`,`isNeed2Bind`,`isNameModified`,`autoTokenExpirationTime`,`avatar`,`deviceId`,`accountName`,`alive`,`loginStatus`,`userTime`,`json` FROM `user_tb` WHERE `ssoid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ssoid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfPrimaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryToken");
      final int _cursorIndexOfRefreshTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTicket");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfIsNeed2Bind = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed2Bind");
      final int _cursorIndexOfIsNameModified = CursorUtil.getColumnIndexOrThrow(_cursor, "isNameModified");
      final int _cursorIndexOfAutoTokenExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoTokenExpirationTime");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "alive");
      final int _cursorIndexOfLoginStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loginStatus");
      final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final AccountInfo _item_1;
          final String _tmpSsoid;
          if (_cursor.isNull(_cursorIndexOfSsoid)) {
            _tmpSsoid = null;
          } else {
            _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
          }
          final String _tmpPrimaryToken;
          if (_cursor.isNull(_cursorIndexOfPrimaryToken)) {
            _tmpPrimaryToken = null;
          } else {
            _tmpPrimaryToken = _cursor.getString(_cursorIndexOfPrimaryToken);
          }
          final String _tmpRefreshTicket;
          if (_cursor.isNull(_cursorIndexOfRefreshTicket)) {
            _tmpRefreshTicket = null;
          } else {
            _tmpRefreshTicket = _cursor.getString(_cursorIndexOfRefreshTicket);
          }
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final boolean _tmpIsNeed2Bind;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNeed2Bind);
          _tmpIsNeed2Bind = _tmp != 0;
          final boolean _tmpIsNameModified;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNameModified);
          _tmpIsNameModified = _tmp_1 != 0;
          final long _tmpAutoTokenExpirationTime;
          _tmpAutoTokenExpirationTime = _cursor.getLong(_cursorIndexOfAutoTokenExpirationTime);
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final String _tmpAccountName;
          if (_cursor.isNull(_cursorIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
          }
          final String _tmpAlive;
          if (_cursor.isNull(_cursorIndexOfAlive)) {
            _tmpAlive = null;
          } else {
            _tmpAlive = _cursor.getString(_cursorIndexOfAlive);
          }
          final String _tmpLoginStatus;
          if (_cursor.isNull(_cursorIndexOfLoginStatus)) {
            _tmpLoginStatus = null;
          } else {
            _tmpLoginStatus = _cursor.getString(_cursorIndexOfLoginStatus);
          }
          final String _tmpUserTime;
          if (_cursor.isNull(_cursorIndexOfUserTime)) {
            _tmpUserTime = null;
          } else {
            _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
          }
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          _item_1 = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
