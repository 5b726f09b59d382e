/*
 * Stores and reads countries and their regions in two SQLite tables through Room. Each write runs
 * its statement inside its own transaction. The suspending methods hand their work to
 * CoroutinesRoom.execute, while clear, clearForCountry, clearRegions and update block the calling
 * thread. Reads load Country rows first and collect their ids. They then fetch every matching
 * Region in one IN query, split into batches when there are more ids than SQLite's bind limit, and
 * pair each country with its region list. The delete statements are shared objects that each call
 * acquires and then releases, so their SQL is compiled once and reused.
 */
package cz.seltevex.teetime.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.seltevex.teetime.model.Country;
import cz.seltevex.teetime.model.CountryWithRegions;
import cz.seltevex.teetime.model.Region;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CountryDao over the Country and Region tables. Regions are attached to their country by countryId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl extends CountryDao {
  // Database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Writes whole Country lists. With INSERT OR REPLACE, a country whose id already exists
  // overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final EntityInsertionAdapter<Region> __insertionAdapterOfRegion;

  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  // Reusable DELETE statements. Each is acquired at the start of a call and must be released in a
  // finally block so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearForCountry;

  private final SharedSQLiteStatement __preparedStmtOfClearRegions;

  public CountryDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Country` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Binding positions follow the column order in the INSERT: 1 is id, 2 is name.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Region` (`id`,`name`,`countryId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        // The third placeholder links the region to its country, and reads group regions by this
        // value.
        stmt.bindLong(3, value.getCountryId());
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in WHERE, so the row is found by its current
        // id and the id itself stays the same. If no row has that id, nothing is written.
        return "UPDATE OR ABORT `Country` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
    this.__preparedStmtOfClearForCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRegions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Region";
        return _query;
      }
    };
  }

  // Inserts the countries as one atomic batch. setTransactionSuccessful is reached only after
  // every row is written, so an exception part way through rolls back the earlier rows of the list
  // too. The call suspends while Room runs the work.
  @Override
  public Object _insertAll(final List<? extends Country> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountry.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same atomic batch insert as _insertAll, for regions. A repeated region id overwrites the
  // earlier row.
  @Override
  public Object _insertAllRegions(final List<? extends Region> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegion.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass insertAll inside one Room transaction, so the writes it makes commit
  // together or are all rolled back.
  @Override
  public Object insertAll(final List<? extends Country> items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CountryDao_Impl.super.insertAll(items, __cont), $completion);
  }

  // Returns every country sorted by name, each with its regions. The country query and the region
  // fetch run in one transaction, so both read the same committed state.
  @Override
  public Object _getAll(final Continuation<? super List<CountryWithRegions>> $completion) {
    final String _sql = "SELECT * FROM Country ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CountryWithRegions>>() {
      @Override
      public List<CountryWithRegions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Keyed by country id. Each key starts with an empty list that the relationship fetch
            // then fills.
            final HashMap<Integer, ArrayList<Region>> _collectionRegions = new HashMap<Integer, ArrayList<Region>>();
            while (_cursor.moveToNext()) {
              final int _tmpKey = _cursor.getInt(_cursorIndexOfId);
              ArrayList<Region> _tmpRegionsCollection = _collectionRegions.get(_tmpKey);
              if (_tmpRegionsCollection == null) {
                _tmpRegionsCollection = new ArrayList<Region>();
                _collectionRegions.put(_tmpKey, _tmpRegionsCollection);
              }
            }
            // Rewinds to before the first row so the second loop can read the same rows again to
            // build the results.
            _cursor.moveToPosition(-1);
            // Must run before the results are built, because each CountryWithRegions takes its
            // list object straight from this map.
            __fetchRelationshipRegionAsczSeltevexTeetimeModelRegion(_collectionRegions);
            final List<CountryWithRegions> _result = new ArrayList<CountryWithRegions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CountryWithRegions _item;
              final Country _tmpCountry;
              _tmpCountry = new Country();
              _tmpCountry.setId(_cursor.getInt(_cursorIndexOfId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfName));
              ArrayList<Region> _tmpRegionsCollection_1 = null;
              final int _tmpKey_1 = _cursor.getInt(_cursorIndexOfId);
              _tmpRegionsCollection_1 = _collectionRegions.get(_tmpKey_1);
              // A country whose id has no entry in the map still gets an empty list rather than
              // null.
              if (_tmpRegionsCollection_1 == null) {
                _tmpRegionsCollection_1 = new ArrayList<Region>();
              }
              _item = new CountryWithRegions(_tmpCountry, _tmpRegionsCollection_1);
              _result.add(_item);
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
    }, $completion);
  }

  // Returns the country with the given id and its regions, or null when no row matches. Unlike
  // _getAll, it opens no explicit transaction around the two queries.
  @Override
  public Object _get(final int key, final Continuation<? super CountryWithRegions> $completion) {
    final String _sql = "SELECT * FROM Country WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CountryWithRegions>() {
      @Override
      public CountryWithRegions call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final HashMap<Integer, ArrayList<Region>> _collectionRegions = new HashMap<Integer, ArrayList<Region>>();
          // Collects the id of each matching row as a map key, the same way _getAll does.
          while (_cursor.moveToNext()) {
            final int _tmpKey = _cursor.getInt(_cursorIndexOfId);
            ArrayList<Region> _tmpRegionsCollection = _collectionRegions.get(_tmpKey);
            if (_tmpRegionsCollection == null) {
              _tmpRegionsCollection = new ArrayList<Region>();
              _collectionRegions.put(_tmpKey, _tmpRegionsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipRegionAsczSeltevexTeetimeModelRegion(_collectionRegions);
          final CountryWithRegions _result;
          // This works because the cursor was rewound. With no matching row it returns false and
          // the result is null.
          if(_cursor.moveToFirst()) {
            final Country _tmpCountry;
            _tmpCountry = new Country();
            _tmpCountry.setId(_cursor.getInt(_cursorIndexOfId));
            _tmpCountry.setName(_cursor.getString(_cursorIndexOfName));
            ArrayList<Region> _tmpRegionsCollection_1 = null;
            final int _tmpKey_1 = _cursor.getInt(_cursorIndexOfId);
            _tmpRegionsCollection_1 = _collectionRegions.get(_tmpKey_1);
            if (_tmpRegionsCollection_1 == null) {
              _tmpRegionsCollection_1 = new ArrayList<Region>();
            }
            _result = new CountryWithRegions(_tmpCountry, _tmpRegionsCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every country row. Regions live in a separate table and stay until clearRegions runs.
  @Override
  public void clear() {
    // These blocking methods throw if called from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Deletes only the country with this id. An id that is not in the table changes nothing.
  @Override
  public void clearForCountry(final int key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearForCountry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearForCountry.release(_stmt);
    }
  }

  @Override
  public void clearRegions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRegions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRegions.release(_stmt);
    }
  }

  // Writes the item's name to the row with the same id. The adapter's handle call runs the UPDATE
  // inside this transaction.
  @Override
  public void update(final Country item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCountry.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in the map with the regions whose countryId equals that list's key. An empty
  // map returns at once, without a query.
  private void __fetchRelationshipRegionAsczSeltevexTeetimeModelRegion(final HashMap<Integer, ArrayList<Region>> _map) {
    final Set<Integer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A key set larger than SQLite's bind limit is fetched in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, 2000 ids with a limit of 999 recurse as batches of 999, 999 and 2. Each batch
      // map holds the same list objects as the caller's map, so regions added during a batch land
      // in the caller's lists.
      HashMap<Integer, ArrayList<Region>> _tmpInnerMap = new HashMap<Integer, ArrayList<Region>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpCount = 0;
      for (Integer _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpCount++;
        if (_tmpCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRegionAsczSeltevexTeetimeModelRegion(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Integer, ArrayList<Region>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpCount = 0;
        }
      }
      // Flushes the keys of the last, incomplete batch.
      if (_tmpCount > 0) {
        __fetchRelationshipRegionAsczSeltevexTeetimeModelRegion(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`countryId` FROM `Region` WHERE `countryId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : __mapKeySet) {
      // A null key binds SQL NULL, which no row matches through IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no countryId column, the method returns and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "countryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the column order in the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCountryId = 2;
      while(_cursor.moveToNext()) {
        final int _tmpKey = _cursor.getInt(_itemKeyIndex);
        ArrayList<Region> _tmpRelation = _map.get(_tmpKey);
        // A row whose countryId has no list in the map is skipped.
        if (_tmpRelation != null) {
          final Region _item_1;
          _item_1 = new Region();
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          _item_1.setName(_cursor.getString(_cursorIndexOfName));
          _item_1.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }


  // Returns an empty list because no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
