/*
 * Maps FriendDao calls onto friends_table with synchronous SQL through the RoomDatabase passed to
 * the constructor. Writes first check that they are not inside a suspending transaction. They then
 * run the insertion adapter or a shared DELETE statement between beginTransaction and
 * endTransaction, and release shared statements in finally. Reads acquire a pooled RoomSQLiteQuery
 * and look up each column by name. Each Golfer is built from name and id through its constructor,
 * and setters fill its remaining fields; the cursor is then closed and the query released. The
 * nine-column INSERT list and the bind positions must stay aligned.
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

import cz.seltevex.teetime.model.Golfer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FriendDao over friends_table. Every call blocks the calling thread. registeredFrom is not stored, as for profile_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDao_Impl implements FriendDao {
  private final RoomDatabase __db;

  // Binds a Golfer into the nine-column INSERT OR REPLACE; insert and insertAll both use it.
  private final EntityInsertionAdapter<Golfer> __insertionAdapterOfGolfer;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGolfer = new EntityInsertionAdapter<Golfer>(__db) {
      @Override
      public String createQuery() {
        // Columns are bound by positions 1 to 9 in bind; _sex and _favoriteStatus are stored under
        // these underscore names, which the cursor lookups in get and getAll must match.
        return "INSERT OR REPLACE INTO `friends_table` (`id`,`firstName`,`clubName`,`name`,`_sex`,`hcp`,`hcpRank`,`memberNumber`,`_favoriteStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Golfer value) {
        // id, firstName and name are bound with no null branch; every other column becomes SQL
        // NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFirstName());
        if (value.getClubName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClubName());
        }
        stmt.bindString(4, value.getName());
        if (value.get_sex() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.get_sex());
        }
        if (value.getHcp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHcp());
        }
        if (value.getHcpRank() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHcpRank());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberNumber());
        }
        if (value.get_favoriteStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.get_favoriteStatus());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friends_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friends_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Golfer item) {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGolfer.insert(item);
      // Without this mark endTransaction rolls back; with it the insert is committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Golfer> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: a failure on any item undoes the earlier ones, and
      // an item sharing a key with an earlier one replaces it, so the last one wins.
      __insertionAdapterOfGolfer.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int key) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction and released in finally, so the next delete can reuse the
    // compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      // An unknown id deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Empties friends_table in one statement inside a transaction; the statement is released in
    // finally, as in delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Golfer get(final int key) {
    final String _sql = "SELECT * FROM friends_table WHERE id = ?";
    // Pooled query with one argument slot; it is released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false and null mean no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "_sex");
      final int _cursorIndexOfHcp = CursorUtil.getColumnIndexOrThrow(_cursor, "hcp");
      final int _cursorIndexOfHcpRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hcpRank");
      final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
      final int _cursorIndexOfFavoriteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_favoriteStatus");
      final Golfer _result;
      // Only the first row is mapped; an id with no row yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // name and id are read first because they are constructor arguments; setters then apply
        // the other seven columns.
        _result = new Golfer(_tmpName, _tmpId);
        // firstName has no isNull check, unlike the six nullable columns below it.
        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        if (_cursor.isNull(_cursorIndexOfClubName)) {
          _result.setClubName(null);
        } else {
          _result.setClubName(_cursor.getString(_cursorIndexOfClubName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.set_sex(null);
        } else {
          _result.set_sex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfHcp)) {
          _result.setHcp(null);
        } else {
          _result.setHcp(_cursor.getString(_cursorIndexOfHcp));
        }
        if (_cursor.isNull(_cursorIndexOfHcpRank)) {
          _result.setHcpRank(null);
        } else {
          _result.setHcpRank(_cursor.getString(_cursorIndexOfHcpRank));
        }
        if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
          _result.setMemberNumber(null);
        } else {
          _result.setMemberNumber(_cursor.getString(_cursorIndexOfMemberNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFavoriteStatus)) {
          _result.set_favoriteStatus(null);
        } else {
          _result.set_favoriteStatus(_cursor.getString(_cursorIndexOfFavoriteStatus));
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

  @Override
  public List<Golfer> getAll() {
    // There is no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM friends_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "_sex");
      final int _cursorIndexOfHcp = CursorUtil.getColumnIndexOrThrow(_cursor, "hcp");
      final int _cursorIndexOfHcpRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hcpRank");
      final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
      final int _cursorIndexOfFavoriteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_favoriteStatus");
      // Presized to the row count; an empty table gives an empty list, never null, although the
      // interface allows null.
      final List<Golfer> _result = new ArrayList<Golfer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Golfer _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new Golfer(_tmpName, _tmpId);
        _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        if (_cursor.isNull(_cursorIndexOfClubName)) {
          _item.setClubName(null);
        } else {
          _item.setClubName(_cursor.getString(_cursorIndexOfClubName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.set_sex(null);
        } else {
          _item.set_sex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfHcp)) {
          _item.setHcp(null);
        } else {
          _item.setHcp(_cursor.getString(_cursorIndexOfHcp));
        }
        if (_cursor.isNull(_cursorIndexOfHcpRank)) {
          _item.setHcpRank(null);
        } else {
          _item.setHcpRank(_cursor.getString(_cursorIndexOfHcpRank));
        }
        if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
          _item.setMemberNumber(null);
        } else {
          _item.setMemberNumber(_cursor.getString(_cursorIndexOfMemberNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFavoriteStatus)) {
          _item.set_favoriteStatus(null);
        } else {
          _item.set_favoriteStatus(_cursor.getString(_cursorIndexOfFavoriteStatus));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every stored field is a String or an int, so no type converters are declared.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
