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
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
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
public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfileInfo> __insertionAdapterOfUserProfileInfo;

  private final EntityDeletionOrUpdateAdapter<UserProfileInfo> __updateAdapterOfUserProfileInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileInfo = new EntityInsertionAdapter<UserProfileInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profileinfo` (`ssoid`,`id`,`accountName`,`country`,`userName`,`avatarUrl`,`realName`,`lastName`,`firstName`,`birthday`,`sex`,`maskedMobile`,`maskedEmail`,`status`,`nameHasModified`,`emergencyContactHasRebind`,`rebindMobileAuditStatus`,`latestLoginRecordStamp`,`deviceId`,`privacyAuthorizationStatus`,`unbindContact`,`mobileConflictResolvingUrl`,`emailConflictResolvingUrl`,`omojiVideoUrl`,`omojiVideoSize`,`classifyByAge`,`childNum`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileInfo value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        stmt.bindLong(2, value.getId());
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSex());
        }
        if (value.getMaskedMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaskedMobile());
        }
        if (value.getMaskedEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaskedEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        final int _tmp;
        _tmp = value.getNameHasModified() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEmergencyContactHasRebind() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getRebindMobileAuditStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRebindMobileAuditStatus());
        }
        stmt.bindLong(18, value.getLatestLoginRecordStamp());
        if (value.getDeviceId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceId());
        }
        stmt.bindLong(20, value.getPrivacyAuthorizationStatus());
        if (value.getUnbindContact() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUnbindContact());
        }
        if (value.getMobileConflictResolvingUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMobileConflictResolvingUrl());
        }
        if (value.getEmailConflictResolvingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmailConflictResolvingUrl());
        }
        if (value.getOmojiVideoUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOmojiVideoUrl());
        }
        stmt.bindLong(25, value.getOmojiVideoSize());
        if (value.getClassifyByAge() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getClassifyByAge());
        }
        if (value.getChildNum() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChildNum());
        }
      }
    };
    this.__updateAdapterOfUserProfileInfo = new EntityDeletionOrUpdateAdapter<UserProfileInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user_profileinfo` SET `ssoid` = ?,`id` = ?,`accountName` = ?,`country` = ?,`userName` = ?,`avatarUrl` = ?,`realName` = ?,`lastName` = ?,`firstName` = ?,`birthday` = ?,`sex` = ?,`maskedMobile` = ?,`maskedEmail` = ?,`status` = ?,`nameHasModified` = ?,`emergencyContactHasRebind` = ?,`rebindMobileAuditStatus` = ?,`latestLoginRecordStamp` = ?,`deviceId` = ?,`privacyAuthorizationStatus` = ?,`unbindContact` = ?,`mobileConflictResolvingUrl` = ?,`emailConflictResolvingUrl` = ?,`omojiVideoUrl` = ?,`omojiVideoSize` = ?,`classifyByAge` = ?,`childNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileInfo value) {
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        stmt.bindLong(2, value.getId());
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSex());
        }
        if (value.getMaskedMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaskedMobile());
        }
        if (value.getMaskedEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaskedEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        final int _tmp;
        _tmp = value.getNameHasModified() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEmergencyContactHasRebind() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getRebindMobileAuditStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRebindMobileAuditStatus());
        }
        stmt.bindLong(18, value.getLatestLoginRecordStamp());
        if (value.getDeviceId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceId());
        }
        stmt.bindLong(20, value.getPrivacyAuthorizationStatus());
        if (value.getUnbindContact() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUnbindContact());
        }
        if (value.getMobileConflictResolvingUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMobileConflictResolvingUrl());
        }
        if (value.getEmailConflictResolvingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmailConflictResolvingUrl());
        }
        if (value.getOmojiVideoUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOmojiVideoUrl());
        }
        stmt.bindLong(25, value.getOmojiVideoSize());
        if (value.getClassifyByAge() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getClassifyByAge());
        }
        if (value.getChildNum() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChildNum());
        }
        stmt.bindLong(28, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_profileinfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserProfileInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserProfileInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfileInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final UserProfileInfo entity) {
    __db.beginTransaction();
    try {
      UserProfileDao.super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<UserProfileInfo> queryByAccountName(final String accountName) {
    final String _sql = "SELECT * FROM user_profileinfo where accountName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profileinfo"}, false, new Callable<UserProfileInfo>() {
      @Override
      public UserProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMaskedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedMobile");
          final int _cursorIndexOfMaskedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNameHasModified = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHasModified");
          final int _cursorIndexOfEmergencyContactHasRebind = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContactHasRebind");
          final int _cursorIndexOfRebindMobileAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rebindMobileAuditStatus");
          final int _cursorIndexOfLatestLoginRecordStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLoginRecordStamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfPrivacyAuthorizationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyAuthorizationStatus");
          final int _cursorIndexOfUnbindContact = CursorUtil.getColumnIndexOrThrow(_cursor, "unbindContact");
          final int _cursorIndexOfMobileConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileConflictResolvingUrl");
          final int _cursorIndexOfEmailConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConflictResolvingUrl");
          final int _cursorIndexOfOmojiVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoUrl");
          final int _cursorIndexOfOmojiVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoSize");
          final int _cursorIndexOfClassifyByAge = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyByAge");
          final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "childNum");
          final UserProfileInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSsoid;
            if (_cursor.isNull(_cursorIndexOfSsoid)) {
              _tmpSsoid = null;
            } else {
              _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
            }
            _result = new UserProfileInfo(_tmpSsoid);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            _result.setAccountName(_tmpAccountName);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(_tmpCountry);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _result.setUserName(_tmpUserName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _result.setRealName(_tmpRealName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _result.setBirthday(_tmpBirthday);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.setSex(_tmpSex);
            final String _tmpMaskedMobile;
            if (_cursor.isNull(_cursorIndexOfMaskedMobile)) {
              _tmpMaskedMobile = null;
            } else {
              _tmpMaskedMobile = _cursor.getString(_cursorIndexOfMaskedMobile);
            }
            _result.setMaskedMobile(_tmpMaskedMobile);
            final String _tmpMaskedEmail;
            if (_cursor.isNull(_cursorIndexOfMaskedEmail)) {
              _tmpMaskedEmail = null;
            } else {
              _tmpMaskedEmail = _cursor.getString(_cursorIndexOfMaskedEmail);
            }
            _result.setMaskedEmail(_tmpMaskedEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpNameHasModified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNameHasModified);
            _tmpNameHasModified = _tmp != 0;
            _result.setNameHasModified(_tmpNameHasModified);
            final boolean _tmpEmergencyContactHasRebind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergencyContactHasRebind);
            _tmpEmergencyContactHasRebind = _tmp_1 != 0;
            _result.setEmergencyContactHasRebind(_tmpEmergencyContactHasRebind);
            final String _tmpRebindMobileAuditStatus;
            if (_cursor.isNull(_cursorIndexOfRebindMobileAuditStatus)) {
              _tmpRebindMobileAuditStatus = null;
            } else {
              _tmpRebindMobileAuditStatus = _cursor.getString(_cursorIndexOfRebindMobileAuditStatus);
            }
            _result.setRebindMobileAuditStatus(_tmpRebindMobileAuditStatus);
            final long _tmpLatestLoginRecordStamp;
            _tmpLatestLoginRecordStamp = _cursor.getLong(_cursorIndexOfLatestLoginRecordStamp);
            _result.setLatestLoginRecordStamp(_tmpLatestLoginRecordStamp);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final int _tmpPrivacyAuthorizationStatus;
            _tmpPrivacyAuthorizationStatus = _cursor.getInt(_cursorIndexOfPrivacyAuthorizationStatus);
            _result.setPrivacyAuthorizationStatus(_tmpPrivacyAuthorizationStatus);
            final String _tmpUnbindContact;
            if (_cursor.isNull(_cursorIndexOfUnbindContact)) {
              _tmpUnbindContact = null;
            } else {
              _tmpUnbindContact = _cursor.getString(_cursorIndexOfUnbindContact);
            }
            _result.setUnbindContact(_tmpUnbindContact);
            final String _tmpMobileConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfMobileConflictResolvingUrl)) {
              _tmpMobileConflictResolvingUrl = null;
            } else {
              _tmpMobileConflictResolvingUrl = _cursor.getString(_cursorIndexOfMobileConflictResolvingUrl);
            }
            _result.setMobileConflictResolvingUrl(_tmpMobileConflictResolvingUrl);
            final String _tmpEmailConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfEmailConflictResolvingUrl)) {
              _tmpEmailConflictResolvingUrl = null;
            } else {
              _tmpEmailConflictResolvingUrl = _cursor.getString(_cursorIndexOfEmailConflictResolvingUrl);
            }
            _result.setEmailConflictResolvingUrl(_tmpEmailConflictResolvingUrl);
            final String _tmpOmojiVideoUrl;
            if (_cursor.isNull(_cursorIndexOfOmojiVideoUrl)) {
              _tmpOmojiVideoUrl = null;
            } else {
              _tmpOmojiVideoUrl = _cursor.getString(_cursorIndexOfOmojiVideoUrl);
            }
            _result.setOmojiVideoUrl(_tmpOmojiVideoUrl);
            final long _tmpOmojiVideoSize;
            _tmpOmojiVideoSize = _cursor.getLong(_cursorIndexOfOmojiVideoSize);
            _result.setOmojiVideoSize(_tmpOmojiVideoSize);
            final String _tmpClassifyByAge;
            if (_cursor.isNull(_cursorIndexOfClassifyByAge)) {
              _tmpClassifyByAge = null;
            } else {
              _tmpClassifyByAge = _cursor.getString(_cursorIndexOfClassifyByAge);
            }
            _result.setClassifyByAge(_tmpClassifyByAge);
            final String _tmpChildNum;
            if (_cursor.isNull(_cursorIndexOfChildNum)) {
              _tmpChildNum = null;
            } else {
              _tmpChildNum = _cursor.getString(_cursorIndexOfChildNum);
            }
            _result.setChildNum(_tmpChildNum);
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
  public LiveData<UserProfileInfo> queryBySsoid(final String ssoid) {
    final String _sql = "SELECT * FROM user_profileinfo where ssoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssoid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profileinfo"}, false, new Callable<UserProfileInfo>() {
      @Override
      public UserProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMaskedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedMobile");
          final int _cursorIndexOfMaskedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNameHasModified = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHasModified");
          final int _cursorIndexOfEmergencyContactHasRebind = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContactHasRebind");
          final int _cursorIndexOfRebindMobileAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rebindMobileAuditStatus");
          final int _cursorIndexOfLatestLoginRecordStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLoginRecordStamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfPrivacyAuthorizationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyAuthorizationStatus");
          final int _cursorIndexOfUnbindContact = CursorUtil.getColumnIndexOrThrow(_cursor, "unbindContact");
          final int _cursorIndexOfMobileConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileConflictResolvingUrl");
          final int _cursorIndexOfEmailConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConflictResolvingUrl");
          final int _cursorIndexOfOmojiVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoUrl");
          final int _cursorIndexOfOmojiVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoSize");
          final int _cursorIndexOfClassifyByAge = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyByAge");
          final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "childNum");
          final UserProfileInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSsoid;
            if (_cursor.isNull(_cursorIndexOfSsoid)) {
              _tmpSsoid = null;
            } else {
              _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
            }
            _result = new UserProfileInfo(_tmpSsoid);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            _result.setAccountName(_tmpAccountName);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(_tmpCountry);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _result.setUserName(_tmpUserName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _result.setRealName(_tmpRealName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _result.setBirthday(_tmpBirthday);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.setSex(_tmpSex);
            final String _tmpMaskedMobile;
            if (_cursor.isNull(_cursorIndexOfMaskedMobile)) {
              _tmpMaskedMobile = null;
            } else {
              _tmpMaskedMobile = _cursor.getString(_cursorIndexOfMaskedMobile);
            }
            _result.setMaskedMobile(_tmpMaskedMobile);
            final String _tmpMaskedEmail;
            if (_cursor.isNull(_cursorIndexOfMaskedEmail)) {
              _tmpMaskedEmail = null;
            } else {
              _tmpMaskedEmail = _cursor.getString(_cursorIndexOfMaskedEmail);
            }
            _result.setMaskedEmail(_tmpMaskedEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpNameHasModified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNameHasModified);
            _tmpNameHasModified = _tmp != 0;
            _result.setNameHasModified(_tmpNameHasModified);
            final boolean _tmpEmergencyContactHasRebind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergencyContactHasRebind);
            _tmpEmergencyContactHasRebind = _tmp_1 != 0;
            _result.setEmergencyContactHasRebind(_tmpEmergencyContactHasRebind);
            final String _tmpRebindMobileAuditStatus;
            if (_cursor.isNull(_cursorIndexOfRebindMobileAuditStatus)) {
              _tmpRebindMobileAuditStatus = null;
            } else {
              _tmpRebindMobileAuditStatus = _cursor.getString(_cursorIndexOfRebindMobileAuditStatus);
            }
            _result.setRebindMobileAuditStatus(_tmpRebindMobileAuditStatus);
            final long _tmpLatestLoginRecordStamp;
            _tmpLatestLoginRecordStamp = _cursor.getLong(_cursorIndexOfLatestLoginRecordStamp);
            _result.setLatestLoginRecordStamp(_tmpLatestLoginRecordStamp);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final int _tmpPrivacyAuthorizationStatus;
            _tmpPrivacyAuthorizationStatus = _cursor.getInt(_cursorIndexOfPrivacyAuthorizationStatus);
            _result.setPrivacyAuthorizationStatus(_tmpPrivacyAuthorizationStatus);
            final String _tmpUnbindContact;
            if (_cursor.isNull(_cursorIndexOfUnbindContact)) {
              _tmpUnbindContact = null;
            } else {
              _tmpUnbindContact = _cursor.getString(_cursorIndexOfUnbindContact);
            }
            _result.setUnbindContact(_tmpUnbindContact);
            final String _tmpMobileConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfMobileConflictResolvingUrl)) {
              _tmpMobileConflictResolvingUrl = null;
            } else {
              _tmpMobileConflictResolvingUrl = _cursor.getString(_cursorIndexOfMobileConflictResolvingUrl);
            }
            _result.setMobileConflictResolvingUrl(_tmpMobileConflictResolvingUrl);
            final String _tmpEmailConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfEmailConflictResolvingUrl)) {
              _tmpEmailConflictResolvingUrl = null;
            } else {
              _tmpEmailConflictResolvingUrl = _cursor.getString(_cursorIndexOfEmailConflictResolvingUrl);
            }
            _result.setEmailConflictResolvingUrl(_tmpEmailConflictResolvingUrl);
            final String _tmpOmojiVideoUrl;
            if (_cursor.isNull(_cursorIndexOfOmojiVideoUrl)) {
              _tmpOmojiVideoUrl = null;
            } else {
              _tmpOmojiVideoUrl = _cursor.getString(_cursorIndexOfOmojiVideoUrl);
            }
            _result.setOmojiVideoUrl(_tmpOmojiVideoUrl);
            final long _tmpOmojiVideoSize;
            _tmpOmojiVideoSize = _cursor.getLong(_cursorIndexOfOmojiVideoSize);
            _result.setOmojiVideoSize(_tmpOmojiVideoSize);
            final String _tmpClassifyByAge;
            if (_cursor.isNull(_cursorIndexOfClassifyByAge)) {
              _tmpClassifyByAge = null;
            } else {
              _tmpClassifyByAge = _cursor.getString(_cursorIndexOfClassifyByAge);
            }
            _result.setClassifyByAge(_tmpClassifyByAge);
            final String _tmpChildNum;
            if (_cursor.isNull(_cursorIndexOfChildNum)) {
              _tmpChildNum = null;
            } else {
              _tmpChildNum = _cursor.getString(_cursorIndexOfChildNum);
            }
            _result.setChildNum(_tmpChildNum);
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
  public LiveData<UserProfileInfo> query() {
    final String _sql = "SELECT * FROM user_profileinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profileinfo"}, false, new Callable<UserProfileInfo>() {
      @Override
      public UserProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMaskedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedMobile");
          final int _cursorIndexOfMaskedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedEmail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNameHasModified = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHasModified");
          final int _cursorIndexOfEmergencyContactHasRebind = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContactHasRebind");
          final int _cursorIndexOfRebindMobileAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rebindMobileAuditStatus");
          final int _cursorIndexOfLatestLoginRecordStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLoginRecordStamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfPrivacyAuthorizationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyAuthorizationStatus");
          final int _cursorIndexOfUnbindContact = CursorUtil.getColumnIndexOrThrow(_cursor, "unbindContact");
          final int _cursorIndexOfMobileConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileConflictResolvingUrl");
          final int _cursorIndexOfEmailConflictResolvingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConflictResolvingUrl");
          final int _cursorIndexOfOmojiVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoUrl");
          final int _cursorIndexOfOmojiVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "omojiVideoSize");
          final int _cursorIndexOfClassifyByAge = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyByAge");
          final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "childNum");
          final UserProfileInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSsoid;
            if (_cursor.isNull(_cursorIndexOfSsoid)) {
              _tmpSsoid = null;
            } else {
              _tmpSsoid = _cursor.getString(_cursorIndexOfSsoid);
            }
            _result = new UserProfileInfo(_tmpSsoid);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            _result.setAccountName(_tmpAccountName);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(_tmpCountry);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _result.setUserName(_tmpUserName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _result.setRealName(_tmpRealName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            _result.setBirthday(_tmpBirthday);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.setSex(_tmpSex);
            final String _tmpMaskedMobile;
            if (_cursor.isNull(_cursorIndexOfMaskedMobile)) {
              _tmpMaskedMobile = null;
            } else {
              _tmpMaskedMobile = _cursor.getString(_cursorIndexOfMaskedMobile);
            }
            _result.setMaskedMobile(_tmpMaskedMobile);
            final String _tmpMaskedEmail;
            if (_cursor.isNull(_cursorIndexOfMaskedEmail)) {
              _tmpMaskedEmail = null;
            } else {
              _tmpMaskedEmail = _cursor.getString(_cursorIndexOfMaskedEmail);
            }
            _result.setMaskedEmail(_tmpMaskedEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpNameHasModified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNameHasModified);
            _tmpNameHasModified = _tmp != 0;
            _result.setNameHasModified(_tmpNameHasModified);
            final boolean _tmpEmergencyContactHasRebind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergencyContactHasRebind);
            _tmpEmergencyContactHasRebind = _tmp_1 != 0;
            _result.setEmergencyContactHasRebind(_tmpEmergencyContactHasRebind);
            final String _tmpRebindMobileAuditStatus;
            if (_cursor.isNull(_cursorIndexOfRebindMobileAuditStatus)) {
              _tmpRebindMobileAuditStatus = null;
            } else {
              _tmpRebindMobileAuditStatus = _cursor.getString(_cursorIndexOfRebindMobileAuditStatus);
            }
            _result.setRebindMobileAuditStatus(_tmpRebindMobileAuditStatus);
            final long _tmpLatestLoginRecordStamp;
            _tmpLatestLoginRecordStamp = _cursor.getLong(_cursorIndexOfLatestLoginRecordStamp);
            _result.setLatestLoginRecordStamp(_tmpLatestLoginRecordStamp);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final int _tmpPrivacyAuthorizationStatus;
            _tmpPrivacyAuthorizationStatus = _cursor.getInt(_cursorIndexOfPrivacyAuthorizationStatus);
            _result.setPrivacyAuthorizationStatus(_tmpPrivacyAuthorizationStatus);
            final String _tmpUnbindContact;
            if (_cursor.isNull(_cursorIndexOfUnbindContact)) {
              _tmpUnbindContact = null;
            } else {
              _tmpUnbindContact = _cursor.getString(_cursorIndexOfUnbindContact);
            }
            _result.setUnbindContact(_tmpUnbindContact);
            final String _tmpMobileConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfMobileConflictResolvingUrl)) {
              _tmpMobileConflictResolvingUrl = null;
            } else {
              _tmpMobileConflictResolvingUrl = _cursor.getString(_cursorIndexOfMobileConflictResolvingUrl);
            }
            _result.setMobileConflictResolvingUrl(_tmpMobileConflictResolvingUrl);
            final String _tmpEmailConflictResolvingUrl;
            if (_cursor.isNull(_cursorIndexOfEmailConflictResolvingUrl)) {
              _tmpEmailConflictResolvingUrl = null;
            } else {
              _tmpEmailConflictResolvingUrl = _cursor.getString(_cursorIndexOfEmailConflictResolvingUrl);
            }
            _result.setEmailConflictResolvingUrl(_tmpEmailConflictResolvingUrl);
            final String _tmpOmojiVideoUrl;
            if (_cursor.isNull(_cursorIndexOfOmojiVideoUrl)) {
              _tmpOmojiVideoUrl = null;
            } else {
              _tmpOmojiVideoUrl = _cursor.getString(_cursorIndexOfOmojiVideoUrl);
            }
            _result.setOmojiVideoUrl(_tmpOmojiVideoUrl);
            final long _tmpOmojiVideoSize;
            _tmpOmojiVideoSize = _cursor.getLong(_cursorIndexOfOmojiVideoSize);
            _result.setOmojiVideoSize(_tmpOmojiVideoSize);
            final String _tmpClassifyByAge;
            if (_cursor.isNull(_cursorIndexOfClassifyByAge)) {
              _tmpClassifyByAge = null;
            } else {
              _tmpClassifyByAge = _cursor.getString(_cursorIndexOfClassifyByAge);
            }
            _result.setClassifyByAge(_tmpClassifyByAge);
            final String _tmpChildNum;
            if (_cursor.isNull(_cursorIndexOfChildNum)) {
              _tmpChildNum = null;
            } else {
              _tmpChildNum = _cursor.getString(_cursorIndexOfChildNum);
            }
            _result.setChildNum(_tmpChildNum);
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
