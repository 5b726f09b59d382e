/*
 * Opens a one-table Room database whose manager_courses_table holds ManagerCourse rows, and
 * exposes a single lazily built DAO. createOpenHelper wraps the table's create, drop and validate
 * steps in a RoomOpenHelper and passes it to the configured SQLite factory; Room then calls those
 * steps as the file is created, migrated or opened. onOpen hands the connection to the
 * invalidation tracker from createInvalidationTracker so DAO observers hear about writes.
 * clearAllTables empties the table without dropping it.
 */
package cz.seltevex.teetime.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import cz.seltevex.teetime.data.dao.ManagerCourseDao;
import cz.seltevex.teetime.data.dao.ManagerCourseDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ManagerDatabase: manager_courses_table and its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagerDatabase_Impl extends ManagerDatabase {
  // A lazily filled DAO. It is volatile so that the instance set inside the lock is seen complete
  // by readers outside it.
  private volatile ManagerCourseDao _managerCourseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Uses the same eight course columns as the other course tables, under the name
        // manager_courses_table. That name must match the one read in onValidateSchema and watched
        // in createInvalidationTracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manager_courses_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, `locationType` TEXT, `webcamUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecb5b24f531c633549f4478b75be1f57')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop happens only on a destructive migration. Room then rebuilds an empty table
        // through createAllTables, so every stored manager course is lost.
        _db.execSQL("DROP TABLE IF EXISTS `manager_courses_table`");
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
        // The connection is kept first so the database reports itself open. The invalidation
        // tracker is prepared next, and only after that do builder callbacks receive the
        // connection.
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
        // Clears any FTS content-sync triggers before a migration so that migration SQL operates
        // on plain tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsManagerCoursesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsManagerCoursesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerCoursesTable.put("webcamUrl", new TableInfo.Column("webcamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerCoursesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerCoursesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagerCoursesTable = new TableInfo("manager_courses_table", _columnsManagerCoursesTable, _foreignKeysManagerCoursesTable, _indicesManagerCoursesTable);
        // Reads the file's actual columns, foreign keys and indices for manager_courses_table.
        // Comparing them with equals against the expected TableInfo fails on any extra, missing or
        // retyped column.
        final TableInfo _existingManagerCoursesTable = TableInfo.read(_db, "manager_courses_table");
        if (! _infoManagerCoursesTable.equals(_existingManagerCoursesTable)) {
          // The message names the table, the ManagerCourse entity and both layouts. Room raises it
          // as an error, so a file that does not match stops the database from opening.
          return new RoomOpenHelper.ValidationResult(false, "manager_courses_table(cz.seltevex.teetime.model.ManagerCourse).\n"
                  + " Expected:\n" + _infoManagerCoursesTable + "\n"
                  + " Found:\n" + _existingManagerCoursesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ecb5b24f531c633549f4478b75be1f57", "2fa80ff196f865e4a686563765b3ba9d");
    // The helper configuration carries only the context, the file name from the builder and Room's
    // callback; the builder's factory picks the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // manager_courses_table is the only table observers can watch. No FTS shadow tables or views
    // exist, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "manager_courses_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Going through the database's beginTransaction rather than calling _db directly lets Room do
    // its own pre-transaction work. endTransaction in the finally block commits only when
    // setTransactionSuccessful was reached; otherwise it rolls the delete back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `manager_courses_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM compacts it. The
      // query result is closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes ManagerCourseDao_Impl needs, keyed by the DAO interface, so
    // Room can check that the builder supplied them.
    _typeConvertersMap.put(ManagerCourseDao.class, ManagerCourseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so upgrading an older file to version 6 relies on migrations given
    // to the builder or on a destructive fallback.
    return Arrays.asList();
  }

  @Override
  public ManagerCourseDao getManagerCourseDao() {
    if (_managerCourseDao != null) {
      return _managerCourseDao;
    } else {
      // Locks on the database instance. The repeated null check inside means only the first thread
      // to enter creates the DAO.
      synchronized(this) {
        if(_managerCourseDao == null) {
          _managerCourseDao = new ManagerCourseDao_Impl(this);
        }
        return _managerCourseDao;
      }
    }
  }

}
