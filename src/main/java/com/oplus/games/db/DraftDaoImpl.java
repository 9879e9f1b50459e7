/*
 * Stores, reads, updates and deletes draft rows in the DraftEntity table of a Room database,
 * mapping each row to and from a DraftEntity object. The constructor builds five reusable
 * statement holders once. Each write method borrows one holder, binds values by position, and runs
 * it inside a transaction that is marked successful only after the statement finishes, so a thrown
 * error rolls the change back. The two query methods bind their argument into a pooled
 * RoomSQLiteQuery, read columns by name from the cursor, and close the cursor and release the
 * query in a finally block.
 */
package com.oplus.games.db;

import android.database.Cursor;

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

public final class DraftDaoImpl implements DraftDao {
  /**
   * Database that every statement and transaction in this class runs against; set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eleven DraftEntity columns for an INSERT OR REPLACE; used by insertDraft.
   */
  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity;

  /**
   * Deletes by id alone; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DraftEntity> __deletionAdapterOfDraftEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used by updateDraft.
   */
  private final EntityDeletionOrUpdateAdapter<DraftEntity> __updateAdapterOfDraftEntity;

  /**
   * Holds the shared DELETE-by-id statement used by deleteDraftById, which takes the id as a
   * string.
   */
  private final SharedSQLiteStatement __updateAdapterOfDraftEntity_1;

  /**
   * Holds the shared partial UPDATE used by updateDraftContent, which touches only title, content,
   * pics, videos and modifyTime.
   */
  private final SharedSQLiteStatement __updateAdapterOfDraftEntity_2;

  public DraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 11 follow the column list in createQuery, and each nullable string field
    // binds NULL through bindNull when its getter returns null.
    this.__insertionAdapterOfDraftEntity = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        if (value.getIconPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIconPath());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPkgName());
        }
        if (value.getGameName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGameName());
        }
        if (value.getTid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTid());
        }
        if (value.getVideos() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideos());
        }
        if (value.getPics() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPics());
        }
        // modifyTime and id are bound with bindLong and no null branch, unlike the string fields
        // above.
        statement.bindLong(10, value.getModifyTime());
        statement.bindLong(11, value.getId());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh entity with id 0 is not written as a
        // literal 0, while an id such as 7 stays 7. OR REPLACE removes any row that clashes on a
        // unique key before writing the new one.
        return "INSERT OR REPLACE INTO `DraftEntity` (`userId`,`title`,`content`,`iconPath`,`pkgName`,`gameName`,`tid`,`videos`,`pics`,`modifyTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__deletionAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        // Only the id is bound, matching the single placeholder in the DELETE below.
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `DraftEntity` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        if (value.getIconPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIconPath());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPkgName());
        }
        if (value.getGameName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGameName());
        }
        if (value.getTid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTid());
        }
        if (value.getVideos() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideos());
        }
        if (value.getPics() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPics());
        }
        statement.bindLong(10, value.getModifyTime());
        // Position 11 sets id to its own value and position 12 selects the row, so the id of a
        // matched row is left as it was.
        statement.bindLong(11, value.getId());
        statement.bindLong(12, value.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes; an
        // entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `DraftEntity` SET `userId` = ?,`title` = ?,`content` = ?,`iconPath` = ?,`pkgName` = ?,`gameName` = ?,`tid` = ?,`videos` = ?,`pics` = ?,`modifyTime` = ?,`id` = ? WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDraftEntity_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DraftEntity WHERE id=?";
        return _query;
      }
    };
    this.__updateAdapterOfDraftEntity_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is title, content, pics, videos, modifyTime, id; updateDraftContent
        // binds its arguments in this order, not in its parameter order.
        final String _query = "Update DraftEntity SET title =?, content=?, pics=?, videos=?, modifyTime=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Reports that the queries of this DAO need no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one draft in its own transaction and returns the row id the insert
   * produced. If the insert throws, endTransaction runs without the success mark and the change is
   * rolled back.
   */
  @Override
  public long insertDraft(final DraftEntity draftEntity) {
    // Room's guard against running this blocking call under a context inherited from a suspending
    // transaction; it throws instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDraftEntity.insertAndReturnId(draftEntity);
      // Must come before endTransaction; without it the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the draft whose id equals draftID. A null draftID binds NULL, and since id = NULL is
   * never true in SQL, nothing is deleted.
   */
  @Override
  public void deleteDraftById(final String draftID) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back through release in the finally
    // block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __updateAdapterOfDraftEntity_1.acquire();
    if (draftID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, draftID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfDraftEntity_1.release(_stmt);
    }
  }

  /**
   * Returns every draft of one user as a new list, newest modifyTime first. No match, or a null
   * userId, gives an empty list, because userId = NULL matches no row.
   */
  @Override
  public List<DraftEntity> getDraftsByUser(final String userId) {
    final String _sql = "SELECT * FROM DraftEntity WHERE userId=? ORDER BY modifyTime DESC ";
    // The 1 is the number of bind arguments; the query object comes from a shared pool and goes
    // back there in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; false tells Room not to copy the cursor into
    // memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; a missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count so the list does not grow while rows are added.
      final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DraftEntity _item;
        final String _tmpUserId;
        // Each string column is checked with isNull so that SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmpVideos;
        if (_cursor.isNull(_cursorIndexOfVideos)) {
          _tmpVideos = null;
        } else {
          _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        }
        final String _tmpPics;
        if (_cursor.isNull(_cursorIndexOfPics)) {
          _tmpPics = null;
        } else {
          _tmpPics = _cursor.getString(_cursorIndexOfPics);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        // The constructor takes ten values without id, so id is read and set separately after the
        // object is built.
        _item = new DraftEntity(_tmpUserId,_tmpTitle,_tmpContent,_tmpIconPath,_tmpPkgName,_tmpGameName,_tmpTid,_tmpVideos,_tmpPics,_tmpModifyTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Changes only title, content, pics, videos and modifyTime of the draft whose id is draftID, and
   * returns the number of rows changed: 0 when none matches or draftID is null.
   */
  @Override
  public int updateDraftContent(final String draftID, final String title, final String content,
      final String pics, final String videos, final long modifyTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAdapterOfDraftEntity_2.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 3;
    if (pics == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pics);
    }
    _argIndex = 4;
    if (videos == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videos);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, modifyTime);
    // draftID is the first parameter but fills the last placeholder, the one in the WHERE id=?
    // clause.
    _argIndex = 6;
    if (draftID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, draftID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateAdapterOfDraftEntity_2.release(_stmt);
    }
  }

  /**
   * Returns the draft whose id equals the given string, or null when no row matches; a null id
   * also gives null, since id = NULL is never true.
   */
  @Override
  public DraftEntity findDraftById(final String id) {
    final String _sql = "SELECT * FROM DraftEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DraftEntity _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmpVideos;
        if (_cursor.isNull(_cursorIndexOfVideos)) {
          _tmpVideos = null;
        } else {
          _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        }
        final String _tmpPics;
        if (_cursor.isNull(_cursorIndexOfPics)) {
          _tmpPics = null;
        } else {
          _tmpPics = _cursor.getString(_cursorIndexOfPics);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        _result = new DraftEntity(_tmpUserId,_tmpTitle,_tmpContent,_tmpIconPath,_tmpPkgName,_tmpGameName,_tmpTid,_tmpVideos,_tmpPics,_tmpModifyTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // As in getDraftsByUser, id is set after construction because the constructor does not
        // take it.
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

  /**
   * Deletes the row whose id equals draft.getId(); the other fields of draft play no part, and a
   * missing row is not an error.
   */
  @Override
  public void deleteDraft(final DraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftEntity.handle(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row that has the draft's id. If no row has that id, nothing is
   * written, whereas insertDraft would add a row.
   */
  @Override
  public void updateDraft(final DraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a changed-row count that is not passed on.
      __updateAdapterOfDraftEntity.handle(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
