/*
 * Creates, validates and opens a Room database of nine tables and hands out its five DAOs. The
 * tables are Country, profile_table, course_table, Region, Tournament, friends_table,
 * favorite_courses_table, HomeCourse and manager_courses_table. Room calls createOpenHelper once
 * and drives the RoomOpenHelper delegate inside it: createAllTables runs on a new file,
 * dropAllTables followed by createAllTables on a destructive migration, onValidateSchema after a
 * migration, and onOpen on every open, which binds the tracker from createInvalidationTracker to
 * the connection. clearAllTables empties every table in one transaction, and each DAO getter
 * builds its DAO once and reuses it.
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
import cz.seltevex.teetime.data.dao.FavoriteCourseDao;
import cz.seltevex.teetime.data.dao.FavoriteCourseDao_Impl;
import cz.seltevex.teetime.data.dao.FriendDao;
import cz.seltevex.teetime.data.dao.FriendDao_Impl;
import cz.seltevex.teetime.data.dao.UserDao;
import cz.seltevex.teetime.data.dao.UserDao_Impl;
import cz.seltevex.teetime.data.dao.CourseDao;
import cz.seltevex.teetime.data.dao.CourseDao_Impl;
import cz.seltevex.teetime.data.dao.CountryDao;
import cz.seltevex.teetime.data.dao.CountryDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TeeTimeDatabase: one table per entity listed in its @Database, and the DAOs it declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeeTimeDatabase_Impl extends TeeTimeDatabase {
  // One lazily created DAO per interface. Each of these five volatile fields starts null and is
  // filled once by its getter below, so callers on different threads share one instance.
  private volatile FavoriteCourseDao _favoriteCourseDao;

  private volatile FriendDao _friendDao;

  private volatile UserDao _userDao;

  private volatile CourseDao _courseDao;

  private volatile CountryDao _countryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 20230117 is the schema version Room stores in the file; an older stored version makes Room
    // run migrations or a destructive rebuild. The identity hash written to room_master_table
    // below must equal the first string after this delegate, and the second string is a legacy
    // hash Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20230117) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Country keeps only an id and a name, both NOT NULL, with id as the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // profile_table has 23 columns. idFederation is its only nullable INTEGER, and firstName,
        // name and email are its only TEXT columns declared NOT NULL; the validation map must
        // mirror these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` INTEGER NOT NULL, `idFederationGolfer` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `name` TEXT NOT NULL, `memberNumber` TEXT, `idFederation` INTEGER, `clubName` TEXT, `hcp` TEXT, `_favoriteStatus` TEXT, `_sex` TEXT, `email` TEXT NOT NULL, `userName` TEXT, `phone` TEXT, `idUser` INTEGER NOT NULL, `teeCoinBalance` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `isCgkMember` INTEGER NOT NULL, `isCsobMember` INTEGER NOT NULL, `idHomeCountry` INTEGER NOT NULL, `hcpRank` TEXT, `hasBenefits` INTEGER NOT NULL, `trailsOrder` TEXT, `trailsPoints` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // course_table uses the same eight-column course layout as favorite_courses_table,
        // HomeCourse and manager_courses_table below. Only the table names differ, so rows stored
        // in one never show up in another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, `locationType` TEXT, `webcamUrl` TEXT, PRIMARY KEY(`id`))");
        // No FOREIGN KEY clause is declared, so SQLite accepts a Region row whose countryId
        // matches no Country row. Validation likewise expects zero foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In Tournament only date may be NULL, so a tournament can be stored without a date, but
        // every other field must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tournament` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isOpenedRegistration` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `date` INTEGER, `numberOfRounds` INTEGER NOT NULL, `courseName` TEXT NOT NULL, `federation` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // friends_table keeps nine golfer columns that are a subset of the profile columns; only
        // id, firstName and name are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends_table` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `clubName` TEXT, `name` TEXT NOT NULL, `_sex` TEXT, `hcp` TEXT, `hcpRank` TEXT, `memberNumber` TEXT, `_favoriteStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_courses_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, `locationType` TEXT, `webcamUrl` TEXT, PRIMARY KEY(`id`))");
        // The same CREATE statements appear in HomeCoursesDatabase_Impl and ManagerDatabase_Impl
        // for their single tables. Each database keeps its own copy of the rows in whatever file
        // its configuration names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeCourse` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, `locationType` TEXT, `webcamUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manager_courses_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, `locationType` TEXT, `webcamUrl` TEXT, PRIMARY KEY(`id`))");
        // The master table holds one row, keyed by id 42, with this schema's identity hash. INSERT
        // OR REPLACE overwrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9d5eea77c25c23121e8b54b453d7e6c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all nine tables in creation order. With no foreign keys between them the order has
        // no effect, and every row is lost before createAllTables rebuilds the tables.
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `course_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Region`");
        _db.execSQL("DROP TABLE IF EXISTS `Tournament`");
        _db.execSQL("DROP TABLE IF EXISTS `friends_table`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_courses_table`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeCourse`");
        _db.execSQL("DROP TABLE IF EXISTS `manager_courses_table`");
        // Callbacks registered on the builder hear of the destructive migration only after all the
        // tables are gone. mCallbacks may be null when no callbacks were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Room runs this after createAllTables on a new file, so a callback can already insert
        // seed rows into the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first lets isOpen report true and lets the callbacks below run
        // queries through this database.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection; observers of the nine tables get
        // no change notices until it has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers Room keeps before a migration starts, so migration
        // SQL runs against the bare tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected TableInfo is built from a column map sized to its column count: 2 for
        // Country, 23 for profile_table and 8 for each course table.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(2);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        // Tables are checked in creation order, and the first mismatch returns at once. For
        // example, a file whose Country table is correct but whose profile_table lacks
        // trailsPoints fails on profile_table, and the later tables are not inspected.
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(cz.seltevex.teetime.model.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Column maps are compared as wholes. An extra column in the file, a changed SQL type or a
        // flipped NOT NULL flag in any of these 23 entries makes the profile check fail.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(23);
        // The arguments are name, SQL type, NOT NULL, primary-key position and default value. id
        // passes true and 1, meaning NOT NULL and the first column of the primary key, while every
        // other column passes 0, meaning it is not part of the key.
        _columnsProfileTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("idFederationGolfer", new TableInfo.Column("idFederationGolfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("memberNumber", new TableInfo.Column("memberNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idFederation passes false here because the CREATE statement leaves it nullable. Making
        // it NOT NULL in one place but not in the other breaks validation.
        _columnsProfileTable.put("idFederation", new TableInfo.Column("idFederation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("hcp", new TableInfo.Column("hcp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("_favoriteStatus", new TableInfo.Column("_favoriteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("_sex", new TableInfo.Column("_sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("idUser", new TableInfo.Column("idUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("teeCoinBalance", new TableInfo.Column("teeCoinBalance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("isCgkMember", new TableInfo.Column("isCgkMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("isCsobMember", new TableInfo.Column("isCsobMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("idHomeCountry", new TableInfo.Column("idHomeCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("hcpRank", new TableInfo.Column("hcpRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("hasBenefits", new TableInfo.Column("hasBenefits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("trailsOrder", new TableInfo.Column("trailsOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTable.put("trailsPoints", new TableInfo.Column("trailsPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final TableInfo _existingProfileTable = TableInfo.read(_db, "profile_table");
        if (! _infoProfileTable.equals(_existingProfileTable)) {
          // The failure text names the table, the entity class and both layouts. Room throws with
          // it, so the database will not open on a file whose tables differ from the entities.
          return new RoomOpenHelper.ValidationResult(false, "profile_table(cz.seltevex.teetime.model.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        // course_table's expectation lists the same eight columns as the other course-shaped
        // tables, with id as the sole key and note, locationType and webcamUrl nullable.
        final HashMap<String, TableInfo.Column> _columnsCourseTable = new HashMap<String, TableInfo.Column>(8);
        _columnsCourseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTable.put("webcamUrl", new TableInfo.Column("webcamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseTable = new TableInfo("course_table", _columnsCourseTable, _foreignKeysCourseTable, _indicesCourseTable);
        final TableInfo _existingCourseTable = TableInfo.read(_db, "course_table");
        if (! _infoCourseTable.equals(_existingCourseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "course_table(cz.seltevex.teetime.model.Course).\n"
                  + " Expected:\n" + _infoCourseTable + "\n"
                  + " Found:\n" + _existingCourseTable);
        }
        // Region needs three columns, all NOT NULL, with an empty foreign-key set, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(3);
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "Region");
        if (! _infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "Region(cz.seltevex.teetime.model.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsTournament = new HashMap<String, TableInfo.Column>(8);
        _columnsTournament.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("isOpenedRegistration", new TableInfo.Column("isOpenedRegistration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("numberOfRounds", new TableInfo.Column("numberOfRounds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("federation", new TableInfo.Column("federation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTournament = new TableInfo("Tournament", _columnsTournament, _foreignKeysTournament, _indicesTournament);
        final TableInfo _existingTournament = TableInfo.read(_db, "Tournament");
        if (! _infoTournament.equals(_existingTournament)) {
          return new RoomOpenHelper.ValidationResult(false, "Tournament(cz.seltevex.teetime.model.Tournament).\n"
                  + " Expected:\n" + _infoTournament + "\n"
                  + " Found:\n" + _existingTournament);
        }
        // friends_table's map has nine entries, matching the nine columns created for it.
        final HashMap<String, TableInfo.Column> _columnsFriendsTable = new HashMap<String, TableInfo.Column>(9);
        _columnsFriendsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("_sex", new TableInfo.Column("_sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("hcp", new TableInfo.Column("hcp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("hcpRank", new TableInfo.Column("hcpRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("memberNumber", new TableInfo.Column("memberNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsTable.put("_favoriteStatus", new TableInfo.Column("_favoriteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendsTable = new TableInfo("friends_table", _columnsFriendsTable, _foreignKeysFriendsTable, _indicesFriendsTable);
        final TableInfo _existingFriendsTable = TableInfo.read(_db, "friends_table");
        if (! _infoFriendsTable.equals(_existingFriendsTable)) {
          // The mismatch text ties friends_table to the Golfer entity class, which the CREATE
          // statement alone does not show.
          return new RoomOpenHelper.ValidationResult(false, "friends_table(cz.seltevex.teetime.model.Golfer).\n"
                  + " Expected:\n" + _infoFriendsTable + "\n"
                  + " Found:\n" + _existingFriendsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteCoursesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsFavoriteCoursesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoursesTable.put("webcamUrl", new TableInfo.Column("webcamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCoursesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteCoursesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteCoursesTable = new TableInfo("favorite_courses_table", _columnsFavoriteCoursesTable, _foreignKeysFavoriteCoursesTable, _indicesFavoriteCoursesTable);
        final TableInfo _existingFavoriteCoursesTable = TableInfo.read(_db, "favorite_courses_table");
        if (! _infoFavoriteCoursesTable.equals(_existingFavoriteCoursesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_courses_table(cz.seltevex.teetime.model.FavoriteCourse).\n"
                  + " Expected:\n" + _infoFavoriteCoursesTable + "\n"
                  + " Found:\n" + _existingFavoriteCoursesTable);
        }
        // HomeCourse is checked with the same column expectations that HomeCoursesDatabase_Impl
        // uses for its own copy of the table.
        final HashMap<String, TableInfo.Column> _columnsHomecourse = new HashMap<String, TableInfo.Column>(8);
        _columnsHomecourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomecourse.put("webcamUrl", new TableInfo.Column("webcamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomecourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomecourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomecourse = new TableInfo("HomeCourse", _columnsHomecourse, _foreignKeysHomecourse, _indicesHomecourse);
        final TableInfo _existingHomecourse = TableInfo.read(_db, "HomeCourse");
        if (! _infoHomecourse.equals(_existingHomecourse)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeCourse(cz.seltevex.teetime.model.HomeCourse).\n"
                  + " Expected:\n" + _infoHomecourse + "\n"
                  + " Found:\n" + _existingHomecourse);
        }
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
        final TableInfo _existingManagerCoursesTable = TableInfo.read(_db, "manager_courses_table");
        if (! _infoManagerCoursesTable.equals(_existingManagerCoursesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "manager_courses_table(cz.seltevex.teetime.model.ManagerCourse).\n"
                  + " Expected:\n" + _infoManagerCoursesTable + "\n"
                  + " Found:\n" + _existingManagerCoursesTable);
        }
        // Reached only when all nine tables match. Room then accepts the file and records the
        // identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9d5eea77c25c23121e8b54b453d7e6c", "987414f8254a4429687ce729e8fc753c");
    // The open-helper configuration carries only the context, the file name and Room's callback.
    // The factory chosen on the builder creates the helper, so the SQLite implementation is
    // whatever that factory provides.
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
    // Lists every table observers may watch; a write to any of them marks it invalid so that
    // queries observing it re-run. Both maps are empty because there are no FTS shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Country", "profile_table", "course_table", "Region", "Tournament", "friends_table", "favorite_courses_table", "HomeCourse", "manager_courses_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting from nine tables and vacuuming both block, so calling this on the main thread
    // throws unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs share one transaction. If any of them fails, endTransaction rolls back
      // every one, and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `profile_table`");
      _db.execSQL("DELETE FROM `course_table`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `Tournament`");
      _db.execSQL("DELETE FROM `friends_table`");
      _db.execSQL("DELETE FROM `favorite_courses_table`");
      _db.execSQL("DELETE FROM `HomeCourse`");
      _db.execSQL("DELETE FROM `manager_courses_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // inTransaction stays true when this method is called inside an outer transaction. SQLite
      // rejects VACUUM there, so it is skipped and the freed space is left for reuse.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to the type-converter classes its implementation reports. Room checks that the
    // builder supplied every one of them and fails at startup if one is missing.
    _typeConvertersMap.put(FavoriteCourseDao.class, FavoriteCourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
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
    // No auto-migrations are declared, so upgrading from an older schema version depends on
    // migrations added to the builder or on a destructive fallback.
    return Arrays.asList();
  }

  @Override
  public FavoriteCourseDao getFavoriteCourseDao() {
    // Double-checked locking on this database: the lock-free read serves later calls, and the
    // second check inside synchronized stops two threads that both saw null from building two
    // DAOs.
    if (_favoriteCourseDao != null) {
      return _favoriteCourseDao;
    } else {
      synchronized(this) {
        if(_favoriteCourseDao == null) {
          _favoriteCourseDao = new FavoriteCourseDao_Impl(this);
        }
        return _favoriteCourseDao;
      }
    }
  }

  @Override
  public FriendDao getFriendDao() {
    // The friends DAO uses the same lazy pattern, guarded by the same lock as the other getters.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // The user DAO is built the same way, and the instance lives as long as this database object.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CourseDao getCourseDao() {
    // The course DAO is built the same way, on first request.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public CountryDao getCountryDao() {
    // The country DAO is built the same way; after the first call, this getter returns the cached
    // instance.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

}
