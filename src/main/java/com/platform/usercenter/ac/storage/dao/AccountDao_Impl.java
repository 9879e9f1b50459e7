package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateAccountName;
import com.platform.usercenter.ac.storage.table.UpdateAvatar;
import com.platform.usercenter.ac.storage.table.UpdateDeviceId;
import com.platform.usercenter.ac.storage.table.UpdateJson;
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus;
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket;
import com.platform.usercenter.ac.storage.table.UpdateTokenTime;
import com.platform.usercenter.ac.storage.table.UpdateUserName;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountInfo> __insertionAdapterOfAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateTokenTime> __updateAdapterOfUpdateTokenTimeAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateLoginStatus> __updateAdapterOfUpdateLoginStatusAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateDeviceId> __updateAdapterOfUpdateDeviceIdAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdatePrimaryTokenAndTicket> __updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAccountInfo> __updateAdapterOfUpdateAccountInfoAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAccountName> __updateAdapterOfUpdateAccountNameAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAvatar> __updateAdapterOfUpdateAvatarAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateUserName> __updateAdapterOfUpdateUserNameAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateJson> __updateAdapterOfUpdateJsonAsAccountInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSsoid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountById;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountInfo = new EntityInsertionAdapter<AccountInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_tb` (`ssoid`,`primaryToken`,`refreshTicket`,`userName`,`country`,`isNeed2Bind`,`isNameModified`,`autoTokenExpirationTime`,`avatar`,`deviceId`,`accountName`,`alive`,`loginStatus`,`userTime`,`json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfo value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getPrimaryToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryToken());
        }
        if (value.getRefreshTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshTicket());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        final int _tmp;
        _tmp = value.isNeed2Bind() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNameModified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getAutoTokenExpirationTime());
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceId());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountName());
        }
        if (value.getAlive() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlive());
        }
        if (value.getLoginStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLoginStatus());
        }
        if (value.getUserTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserTime());
        }
        if (value.getJson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJson());
        }
      }
    };
    this.__updateAdapterOfUpdateTokenTimeAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateTokenTime>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`autoTokenExpirationTime` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTokenTime value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        stmt.bindLong(2, value.getAutoTokenExpirationTime());
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateLoginStatusAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateLoginStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`loginStatus` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateLoginStatus value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getLoginStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginStatus());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateDeviceIdAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateDeviceId>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`deviceId` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateDeviceId value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdatePrimaryTokenAndTicket>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`primaryToken` = ?,`refreshTicket` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatePrimaryTokenAndTicket value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getPrimaryToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryToken());
        }
        if (value.getRefreshTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshTicket());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateAccountInfoAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAccountInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`userName` = ?,`accountName` = ?,`avatar` = ?,`country` = ?,`isNeed2Bind` = ?,`isNameModified` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAccountInfo value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        final int _tmp;
        _tmp = value.isNeed2Bind() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNameModified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getSsoid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateAccountNameAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAccountName>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`accountName` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAccountName value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateAvatarAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAvatar>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`avatar` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAvatar value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateUserNameAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateUserName>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`userName` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserName value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__updateAdapterOfUpdateJsonAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateJson>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`json` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateJson value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
        if (value.getSsoid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoid());
        }
      }
    };
    this.__preparedStmtOfUpdateSsoid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_tb SET ssoid=?, userTime=? WHERE ssoid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_tb WHERE ssoid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAccount(final AccountInfo data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAccount(final List<AccountInfo> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInfo.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTokenTime(final UpdateTokenTime info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateTokenTimeAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLoginStatus(final UpdateLoginStatus info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateLoginStatusAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceId(final UpdateDeviceId info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateDeviceIdAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePrimaryTokenAndTicket(final UpdatePrimaryTokenAndTicket info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccountInfo(final UpdateAccountInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateAccountInfoAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccountName(final UpdateAccountName info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateAccountNameAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAvatar(final UpdateAvatar info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateAvatarAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserName(final UpdateUserName info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateUserNameAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateJson(final UpdateJson info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateJsonAsAccountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSsoid(final String ssoid, final String userTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSsoid.acquire();
    int _argIndex = 1;
    if (ssoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ssoid);
    }
    _argIndex = 2;
    if (userTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userTime);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateSsoid.release(_stmt);
    }
  }

  @Override
  public void deleteAccountById(final String ssoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountById.acquire();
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
      __preparedStmtOfDeleteAccountById.release(_stmt);
    }
  }

  @Override
  public LiveData<AccountInfo> queryAccountById(final String ssoid) {
    final String _sql = "SELECT * FROM user_tb WHERE ssoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssoid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb"}, false, new Callable<AccountInfo>() {
      @Override
      public AccountInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final AccountInfo _result;
          if(_cursor.moveToFirst()) {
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
            _result = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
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
  public LiveData<List<AccountInfo>> queryAllAccount() {
    final String _sql = "SELECT * FROM user_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb"}, false, new Callable<List<AccountInfo>>() {
      @Override
      public List<AccountInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<AccountInfo> _result = new ArrayList<AccountInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountInfo _item;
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
            _item = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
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
  public LiveData<AccountInfo> queryInfoAliveId(final String alive) {
    final String _sql = "SELECT * FROM user_tb WHERE alive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alive == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alive);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb"}, false, new Callable<AccountInfo>() {
      @Override
      public AccountInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final AccountInfo _result;
          if(_cursor.moveToFirst()) {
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
            _result = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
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
  public Cursor queryCursorForAccountStatus(final String alive) {
    final String _sql = "SELECT loginStatus as accountStatus FROM user_tb WHERE alive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alive == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alive);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public AccountInfo syncDefaultQueryInfo(final String alive) {
    final String _sql = "SELECT * FROM user_tb WHERE alive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alive == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alive);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final AccountInfo _result;
      if(_cursor.moveToFirst()) {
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
        _result = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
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
  public AccountInfo syncQueryInfoById(final String ssoid) {
    final String _sql = "SELECT * FROM user_tb WHERE ssoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssoid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final AccountInfo _result;
      if(_cursor.moveToFirst()) {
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
        _result = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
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
  public List<AccountInfo> syncQueryAll() {
    final String _sql = "SELECT * FROM user_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<AccountInfo> _result = new ArrayList<AccountInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountInfo _item;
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
        _item = new AccountInfo(_tmpSsoid,_tmpPrimaryToken,_tmpRefreshTicket,_tmpUserName,_tmpCountry,_tmpIsNeed2Bind,_tmpIsNameModified,_tmpAutoTokenExpirationTime,_tmpAvatar,_tmpDeviceId,_tmpAccountName,_tmpAlive,_tmpLoginStatus,_tmpUserTime,_tmpJson);
        _result.add(_item);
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
