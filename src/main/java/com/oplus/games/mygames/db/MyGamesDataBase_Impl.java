/*
 * Backs a Room database with three tables: play time per userId and pkgName pair, scores per
 * pkgName, and score threads per pkgName and tid. It also supplies schema creation, validation,
 * clearing and lazily built DAOs. createOpenHelper builds a RoomOpenHelper delegate that Room's
 * open helper calls to create, drop, open and validate the schema, and onOpen hands the live
 * connection to the base class and its invalidation tracker. The three volatile DAO fields are
 * shared state, each filled on its first request under the database object's lock, so every
 * accessor returns a single instance per database object. clearAllTables must run off the main
 * thread and empties the same three tables the invalidation tracker watches.
 */
package com.oplus.games.mygames.db;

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

import com.oplus.games.mygames.db.playtime.PlayTimeDao;
import com.oplus.games.mygames.db.playtime.PlayTimeDaoImpl;
import com.oplus.games.mygames.db.score.GameScoreDao;
import com.oplus.games.mygames.db.score.GameScoreDaoImpl;
import com.oplus.games.mygames.db.score.GameScoreThreadDao;
import com.oplus.games.mygames.db.score.GameScoreThreadDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MyGamesDataBase_Impl extends MyGamesDataBase {

  /**
   * Built on the first call to playTimeDao(); volatile so that the unlocked null check in the
   * accessor sees an instance fully published by another thread.
   */
  private volatile PlayTimeDao _playTimeDao;

  /**
   * Lazily built by gameScoreDao(), under the same volatile and locking rules as _playTimeDao.
   */
  private volatile GameScoreDao _gameScoreDao;

  /**
   * Lazily built by gameScoreThreadDao(), under the same volatile and locking rules as
   * _playTimeDao.
   */
  private volatile GameScoreThreadDao _gameScoreThreadDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so if any statement throws, none of the tables is
      // left emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlayTimeEntity`");
      _db.execSQL("DELETE FROM `GameScoreEntity`");
      _db.execSQL("DELETE FROM `GameScoreThreadEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure so the transaction is never left open; the full
      // checkpoint then writes the write-ahead log back into the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so the step is skipped when the caller
      // already holds an outer transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty and change notifications
    // cover only the three entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlayTimeEntity","GameScoreEntity","GameScoreThreadEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The number 5 is the schema version. RoomOpenHelper compares the stored identity hash with
    // the strings passed after the delegate to decide whether the stored schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps each statement harmless when the table is already there. The
        // composite key allows one PlayTimeEntity row per userId and pkgName pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayTimeEntity` (`userId` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `initTime` INTEGER NOT NULL, `initUploadTimeStamp` INTEGER NOT NULL, `incrTime` INTEGER NOT NULL, `incrUploadTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `pkgName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameScoreEntity` (`pkgName` TEXT NOT NULL, `scoreNum` TEXT NOT NULL, `reviewNum` INTEGER NOT NULL, `scoreTrend` INTEGER NOT NULL, `gradeStatus` INTEGER NOT NULL, `collectStatus` INTEGER NOT NULL, `gameIconUrl` TEXT NOT NULL, PRIMARY KEY(`pkgName`))");
        // The key order is pkgName first and then tid, which matches key positions 1 and 2 in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameScoreThreadEntity` (`tid` INTEGER NOT NULL, `threadType` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`pkgName`, `tid`))");
        // The master table holds one row at a fixed id. Its identity_hash must equal the first
        // string passed to RoomOpenHelper below, or later opens report a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b649f73b5bd2b15ca35b34c0564a335f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs on destructive migration. It drops only the entity tables and then tells every
        // registered callback through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `PlayTimeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GameScoreEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GameScoreThreadEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables has built the schema, so they can seed a fresh
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored first so the tracker and callbacks below can reach it through
        // the base class. The tracker sets up its change tracking before any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before migration statements alter tables; onPostMigrate is
        // empty, so nothing recreates them here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Each table is checked in turn. Its expected columns are compared with what
        // TableInfo.read finds, and the first mismatch returns at once with both descriptions. The
        // integer in each Column is the primary-key position, where 0 means the column is outside
        // the key. For example, userId is 1 and pkgName is 2, matching PRIMARY KEY(userId,
        // pkgName).
        final HashMap<String, TableInfo.Column> _columnsPlayTimeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayTimeEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayTimeEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayTimeEntity.put("initTime", new TableInfo.Column("initTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayTimeEntity.put("initUploadTimeStamp", new TableInfo.Column("initUploadTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayTimeEntity.put("incrTime", new TableInfo.Column("incrTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayTimeEntity.put("incrUploadTimeStamp", new TableInfo.Column("incrUploadTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayTimeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayTimeEntity = new TableInfo("PlayTimeEntity", _columnsPlayTimeEntity, _foreignKeysPlayTimeEntity, _indicesPlayTimeEntity);
        final TableInfo _existingPlayTimeEntity = TableInfo.read(_db, "PlayTimeEntity");
        if (!_infoPlayTimeEntity.equals(_existingPlayTimeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayTimeEntity(com.oplus.games.mygames.db.playtime.PlayTimeEntity).\n"
                  + " Expected:\n" + _infoPlayTimeEntity + "\n"
                  + " Found:\n" + _existingPlayTimeEntity);
        }
        // GameScoreEntity has a single-column key, so only pkgName has a nonzero position.
        final HashMap<String, TableInfo.Column> _columnsGameScoreEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGameScoreEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("scoreNum", new TableInfo.Column("scoreNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("reviewNum", new TableInfo.Column("reviewNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("scoreTrend", new TableInfo.Column("scoreTrend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("gradeStatus", new TableInfo.Column("gradeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("collectStatus", new TableInfo.Column("collectStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreEntity.put("gameIconUrl", new TableInfo.Column("gameIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameScoreEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameScoreEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameScoreEntity = new TableInfo("GameScoreEntity", _columnsGameScoreEntity, _foreignKeysGameScoreEntity, _indicesGameScoreEntity);
        final TableInfo _existingGameScoreEntity = TableInfo.read(_db, "GameScoreEntity");
        if (!_infoGameScoreEntity.equals(_existingGameScoreEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameScoreEntity(com.oplus.games.mygames.db.score.GameScoreEntity).\n"
                  + " Expected:\n" + _infoGameScoreEntity + "\n"
                  + " Found:\n" + _existingGameScoreEntity);
        }
        // In this table, tid has position 2 and pkgName has position 1, following the declared key
        // order rather than the column order.
        final HashMap<String, TableInfo.Column> _columnsGameScoreThreadEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGameScoreThreadEntity.put("tid", new TableInfo.Column("tid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreThreadEntity.put("threadType", new TableInfo.Column("threadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreThreadEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScoreThreadEntity.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameScoreThreadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameScoreThreadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameScoreThreadEntity = new TableInfo("GameScoreThreadEntity", _columnsGameScoreThreadEntity, _foreignKeysGameScoreThreadEntity, _indicesGameScoreThreadEntity);
        final TableInfo _existingGameScoreThreadEntity = TableInfo.read(_db, "GameScoreThreadEntity");
        if (!_infoGameScoreThreadEntity.equals(_existingGameScoreThreadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameScoreThreadEntity(com.oplus.games.mygames.db.score.GameScoreThreadEntity).\n"
                  + " Expected:\n" + _infoGameScoreThreadEntity + "\n"
                  + " Found:\n" + _existingGameScoreThreadEntity);
        }
        // Reached only when all three tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b649f73b5bd2b15ca35b34c0564a335f", "dfa7a5c6b8926609534407f92f2f7f16");
    // The file name comes from config, and the callback routes open, create and upgrade events
    // into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so this list and the required spec set below are both
    // empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO's converter list is registered so that Room can check the required type converters
    // were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayTimeDao.class, PlayTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameScoreDao.class, GameScoreDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameScoreThreadDao.class, GameScoreThreadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameScoreDao gameScoreDao() {
    // Once the DAO is built, the fast path skips the lock. The second null test under the lock
    // stops two racing threads from creating two instances.
    if (_gameScoreDao != null) {
      return _gameScoreDao;
    } else {
      synchronized(this) {
        if(_gameScoreDao == null) {
          _gameScoreDao = new GameScoreDaoImpl(this);
        }
        return _gameScoreDao;
      }
    }
  }

  @Override
  public GameScoreThreadDao gameScoreThreadDao() {
    // The same double-checked pattern as gameScoreDao(), guarding _gameScoreThreadDao.
    if (_gameScoreThreadDao != null) {
      return _gameScoreThreadDao;
    } else {
      synchronized(this) {
        if(_gameScoreThreadDao == null) {
          _gameScoreThreadDao = new GameScoreThreadDaoImpl(this);
        }
        return _gameScoreThreadDao;
      }
    }
  }

  @Override
  public PlayTimeDao playTimeDao() {
    // The same double-checked pattern as gameScoreDao(), guarding _playTimeDao.
    if (_playTimeDao != null) {
      return _playTimeDao;
    } else {
      synchronized(this) {
        if(_playTimeDao == null) {
          _playTimeDao = new PlayTimeDaoImpl(this);
        }
        return _playTimeDao;
      }
    }
  }
}
