/*
 * Turns each FavoriteCourseDao call into SQL on favorite_courses_table and runs it through
 * CoroutinesRoom.execute. The constructor builds one insertion adapter and two shared statements,
 * all tied to the same RoomDatabase. Writes bind values into these and run them between
 * beginTransaction and endTransaction, then release the shared statements. Reads acquire a pooled
 * RoomSQLiteQuery, map cursor columns by name into FavoriteCourse objects through setters, and
 * close the cursor and release the query in a finally block. The eight-column INSERT list and the
 * bind positions must stay in the same order.
 */
package cz.seltevex.teetime.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.seltevex.teetime.model.FavoriteCourse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FavoriteCourseDao over favorite_courses_table. Every call suspends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteCourseDao_Impl implements FavoriteCourseDao {
  // Database that every statement and transaction below runs against; all adapters built in the
  // constructor share it.
  private final RoomDatabase __db;

  // Binds a FavoriteCourse into the INSERT OR REPLACE statement; insert and insertAll both use it.
  private final EntityInsertionAdapter<FavoriteCourse> __insertionAdapterOfFavoriteCourse;

  // Reusable compiled DELETE by id; it is acquired before binding and released after use, as
  // delete does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FavoriteCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteCourse = new EntityInsertionAdapter<FavoriteCourse>(__db) {
      @Override
      public String createQuery() {
        // Eight columns, bound by positions 1 to 8 in bind below, so a new column needs an entry
        // here and a matching bind index. OR REPLACE means a row that clashes on a key or unique
        // constraint is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `favorite_courses_table` (`id`,`name`,`idCountry`,`idRegion`,`isOnline`,`note`,`locationType`,`webcamUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCourse value) {
        // id, name, country and region are bound with no null branch; note, locationType and
        // webcamUrl are nullable and are written as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getIdCountry());
        stmt.bindLong(4, value.getIdRegion());
        final int _tmp;
        // SQLite has no boolean type, so isOnline is stored as 1 or 0; get and getAll turn it back
        // with != 0.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        if (value.getLocationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocationType());
        }
        if (value.getWebcamUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWebcamUrl());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_courses_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_courses_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FavoriteCourse item, final Continuation<? super Unit> $completion) {
    // The true flag tells Room this block needs a transaction; the returned Object is the suspend
    // result, which completes through $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteCourse.insert(item);
          // Only this mark makes endTransaction commit; if insert throws first, endTransaction
          // rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends FavoriteCourse> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in one transaction, so a failure on, say, the third of five also rolls
          // back the first two.
          __insertionAdapterOfFavoriteCourse.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction opens and is released in finally,
        // so the next delete can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, key);
        __db.beginTransaction();
        try {
          // Deleting an id that has no row changes nothing and raises no error; the affected-row
          // count is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removes every row in one statement; the shared statement is returned in finally, as in
        // delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final int key, final Continuation<? super FavoriteCourse> $completion) {
    final String _sql = "SELECT * FROM favorite_courses_table WHERE id = ?";
    // Pooled query sized for one argument; it is released in the callable's finally, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    // Handed to CoroutinesRoom.execute, which ties it to the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteCourse>() {
      @Override
      public FavoriteCourse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "idCountry");
          final int _cursorIndexOfIdRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "idRegion");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final int _cursorIndexOfWebcamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webcamUrl");
          final FavoriteCourse _result;
          // Maps only the first matching row; when no row has this id, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new FavoriteCourse();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setIdCountry(_cursor.getInt(_cursorIndexOfIdCountry));
            _result.setIdRegion(_cursor.getInt(_cursorIndexOfIdRegion));
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            // Any nonzero stored value reads as true, so 1 or 2 both mean online.
            _tmpIsOnline = _tmp != 0;
            _result.setOnline(_tmpIsOnline);
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _result.setNote(null);
            } else {
              _result.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _result.setLocationType(null);
            } else {
              _result.setLocationType(_cursor.getString(_cursorIndexOfLocationType));
            }
            if (_cursor.isNull(_cursorIndexOfWebcamUrl)) {
              _result.setWebcamUrl(null);
            } else {
              _result.setWebcamUrl(_cursor.getString(_cursorIndexOfWebcamUrl));
            }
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

  @Override
  public Object getAll(final Continuation<? super List<? extends FavoriteCourse>> $completion) {
    final String _sql = "SELECT * FROM favorite_courses_table ORDER BY name";
    // Zero argument slots, because the ORDER BY name query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteCourse>>() {
      @Override
      public List<FavoriteCourse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "idCountry");
          final int _cursorIndexOfIdRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "idRegion");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final int _cursorIndexOfWebcamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webcamUrl");
          // Presized to the row count; with an empty table the loop never runs and an empty list,
          // not null, is returned.
          final List<FavoriteCourse> _result = new ArrayList<FavoriteCourse>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one, and
          // each pass maps one row in name order.
          while(_cursor.moveToNext()) {
            final FavoriteCourse _item;
            _item = new FavoriteCourse();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setIdCountry(_cursor.getInt(_cursorIndexOfIdCountry));
            _item.setIdRegion(_cursor.getInt(_cursorIndexOfIdRegion));
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp != 0;
            _item.setOnline(_tmpIsOnline);
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.setNote(null);
            } else {
              _item.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _item.setLocationType(null);
            } else {
              _item.setLocationType(_cursor.getString(_cursorIndexOfLocationType));
            }
            if (_cursor.isNull(_cursorIndexOfWebcamUrl)) {
              _item.setWebcamUrl(null);
            } else {
              _item.setWebcamUrl(_cursor.getString(_cursorIndexOfWebcamUrl));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, since every column maps to an int, a boolean kept as an int, or
  // a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
