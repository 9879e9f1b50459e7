/*
 * Builds the explore database's open helper and its data-access objects on Room's base database
 * class. createOpenHelper wraps a RoomOpenHelper delegate at schema version 3. Its callbacks
 * create, drop and check the PublishEntity, DraftEntity and CardEntity tables, and the helper is
 * built by the configured SQLite factory. The invalidation tracker watches the same three tables.
 * clearAllTables empties all three in one transaction. Each DAO getter builds its implementation
 * once, on first use, under the instance lock.
 */
package com.oplus.games.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The explore database as Room's processor writes it (no processor runs in this build): the
 * publish, draft and card tables, schema version 3.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExploreDataBase_Impl extends ExploreDataBase {
  // Cached DAO instances. Volatile lets each getter's unlocked first read see an instance that
  // another thread finished building under the lock.
  private volatile DraftDao _draftDao;

  private volatile CardDao _cardDao;

  private volatile PublishDao _publishDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 3 and the identity hash with the version and
    // room_master_table row stored in the file when it opens. If they differ, it migrates. With
    // the destructive fallback that DBInstance sets, it may instead call dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, nullability and primary-key order here must match what onValidateSchema
        // expects below, or validation after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishEntity` (`userId` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `rating` INTEGER NOT NULL, `content` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DraftEntity` (`userId` TEXT, `title` TEXT, `content` TEXT, `iconPath` TEXT, `pkgName` TEXT, `gameName` TEXT, `tid` TEXT, `videos` TEXT, `pics` TEXT, `modifyTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardEntity` (`pkgName` TEXT NOT NULL, `createDate` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`, `createDate`))");
        // INSERT OR REPLACE keeps a single identity row even if creation runs again on a file that
        // already has one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d7e0c2a9b3f4e61a8c1d2b3e4f50617')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a version change has no migration path. Dropping the tables loses every stored
        // review, draft and card, and registered callbacks are told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `PublishEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DraftEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CardEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored before the tracker is initialised, so the tracker's setup
        // and later DAO queries use this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is name, SQLite type, not-null flag, place in the primary key (0 when
        // outside it), default and origin. For example, PublishEntity's key is pkgName at 1 and
        // then userId at 2, matching PRIMARY KEY(`pkgName`, `userId`) above.
        final HashMap<String, TableInfo.Column> _columnsPublishEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPublishEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 11 fits the nine nullable TEXT columns added by the loop plus modifyTime and
        // id.
        final HashMap<String, TableInfo.Column> _columnsDraftEntity = new HashMap<String, TableInfo.Column>(11);
        for (String _name : new String[] {"userId", "title", "content", "iconPath", "pkgName", "gameName", "tid", "videos", "pics"}) {
          _columnsDraftEntity.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsDraftEntity.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashMap<String, TableInfo.Column> _columnsCardEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCardEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in this order, and the first whose live layout from TableInfo.read
        // differs ends the check. _tables and _columns are paired by index, so a new table goes
        // into both at the same place.
        final String[] _tables = {"PublishEntity", "DraftEntity", "CardEntity"};
        final List<HashMap<String, TableInfo.Column>> _columns = Arrays.asList(_columnsPublishEntity, _columnsDraftEntity, _columnsCardEntity);
        for (int _i = 0; _i < _tables.length; _i++) {
          final TableInfo _info = new TableInfo(_tables[_i], _columns.get(_i), new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _tables[_i]);
          if (!_info.equals(_existing)) {
            // The message names the table and the entity class in com.oplus.games.db, then prints
            // both layouts. RoomOpenHelper raises it as an error when the result is invalid.
            return new RoomOpenHelper.ValidationResult(false, _tables[_i] + "(com.oplus.games.db." + _tables[_i] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d7e0c2a9b3f4e61a8c1d2b3e4f50617", "5d7e0c2a9b3f4e61a8c1d2b3e4f50617");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PublishEntity", "DraftEntity", "CardEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes commit together. If one throws, setTransactionSuccessful is skipped and
    // endTransaction rolls all of them back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PublishEntity`");
      _db.execSQL("DELETE FROM `DraftEntity`");
      _db.execSQL("DELETE FROM `CardEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a rollback. The checkpoint moves write-ahead-log pages into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; CardDao needs
    // none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftDao.class, DraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PublishDao.class, PublishDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so moving from an older version relies on migrations added on
    // the builder or on DBInstance's destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DraftDao getDraftDao() {
    // Double-checked creation: a built DAO returns without locking, and the second check under the
    // lock stops two threads from each building one. getCardDao and getPublishDao use the same
    // pattern and lock on this database.
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized (this) {
        if (_draftDao == null) {
          _draftDao = new DraftDaoImpl(this);
        }
        return _draftDao;
      }
    }
  }

  @Override
  public CardDao getCardDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized (this) {
        if (_cardDao == null) {
          _cardDao = new CardDaoImpl(this);
        }
        return _cardDao;
      }
    }
  }

  @Override
  public PublishDao getPublishDao() {
    if (_publishDao != null) {
      return _publishDao;
    } else {
      synchronized (this) {
        if (_publishDao == null) {
          _publishDao = new PublishDaoImpl(this);
        }
        return _publishDao;
      }
    }
  }
}
