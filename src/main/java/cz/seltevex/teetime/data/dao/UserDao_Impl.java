/*
 * Implements UserDao with Room, storing Profile rows in profile_table: insert writes one profile
 * with INSERT OR REPLACE, clear deletes every row, and get reads back at most one row as a Profile
 * or null. The constructor builds two reusable pieces over the shared RoomDatabase: an insertion
 * adapter that maps 23 Profile fields onto the insert's placeholders, and a shared DELETE
 * statement. The methods run these inside transactions. insert and get are suspending calls handed
 * to CoroutinesRoom with a Continuation, while clear blocks its calling thread. The column list,
 * the bind positions and the column names read in get must stay in step.
 */
package cz.seltevex.teetime.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.seltevex.teetime.model.Profile;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database shared by the adapter, the shared statement and every query; each method opens its
  // own transaction or query on it.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every insert; its bind fills the statement from
  // one Profile per call.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Holds one compiled DELETE that clear acquires and must release after use, so later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      protected String createQuery() {
        // The 23 placeholders match the 23 column names in order, and bind fills them by position
        // 1 to 23. Adding a column therefore means changing the name list, the count of ? and bind
        // together. OR REPLACE makes a row that clashes on a key or unique constraint be removed
        // and replaced by the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `profile_table` (`id`,`idFederationGolfer`,`firstName`,`name`,`memberNumber`,`idFederation`,`clubName`,`hcp`,`_favoriteStatus`,`_sex`,`email`,`userName`,`phone`,`idUser`,`teeCoinBalance`,`isActivated`,`isCgkMember`,`isCsobMember`,`idHomeCountry`,`hcpRank`,`hasBenefits`,`trailsOrder`,`trailsPoints`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Profile value) {
        // Positions follow the column list in createQuery, counting from 1. id,
        // idFederationGolfer, firstName, name, email and the numeric and boolean fields are bound
        // with no null check, so those values are expected to be present.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdFederationGolfer());
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getName());
        // Nullable fields write SQL NULL when absent, which get detects with isNull and turns back
        // into null.
        if (value.getMemberNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberNumber());
        }
        if (value.getIdFederation() == null) {
          stmt.bindNull(6);
        } else {
          // idFederation is a nullable number bound as a long; get reads it back with getLong.
          stmt.bindLong(6, value.getIdFederation());
        }
        if (value.getClubName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClubName());
        }
        if (value.getHcp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHcp());
        }
        if (value.get_favoriteStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.get_favoriteStatus());
        }
        if (value.get_sex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.get_sex());
        }
        stmt.bindString(11, value.getEmail());
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        stmt.bindLong(14, value.getIdUser());
        stmt.bindLong(15, value.getTeeCoinBalance());
        // Booleans are stored as the integers 1 or 0; get turns any non-zero value back into true.
        final int _tmp;
        _tmp = value.isActivated() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCgkMember() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCsobMember() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        stmt.bindLong(19, value.getIdHomeCountry());
        if (value.getHcpRank() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHcpRank());
        }
        final int _tmp_3;
        _tmp_3 = value.getHasBenefits() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        if (value.getTrailsOrder() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTrailsOrder());
        }
        stmt.bindLong(23, value.getTrailsPoints());
      }
    };
    // DELETE with no WHERE clause removes every row of profile_table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Profile item, final Continuation<? super Unit> $completion) {
    // The second argument, true, asks CoroutinesRoom to treat this callable as a write in a
    // transaction. The result goes back through $completion, so the caller suspends until the
    // write finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must follow the insert before endTransaction. If insert throws,
        // the finally ends the transaction without that mark and the write is rolled back.
        db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void clear() {
    // clear is a blocking call; this check throws if it runs inside a suspending Room transaction,
    // where blocking calls are not allowed.
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally gives it back even when
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction would roll the delete back.
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Object get(final Continuation<? super Profile> $completion) {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first when several exist; an
    // empty table yields no row.
    final String _sql = "SELECT * from profile_table LIMIT 1";
    // Pooled query object with zero bind arguments; it is released in the finally below, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without opening a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved before the cursor moves, so a missing column throws even
          // when the table is empty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdFederationGolfer = CursorUtil.getColumnIndexOrThrow(_cursor, "idFederationGolfer");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
          final int _cursorIndexOfIdFederation = CursorUtil.getColumnIndexOrThrow(_cursor, "idFederation");
          final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
          final int _cursorIndexOfHcp = CursorUtil.getColumnIndexOrThrow(_cursor, "hcp");
          final int _cursorIndexOfFavoriteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_favoriteStatus");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "_sex");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idUser");
          final int _cursorIndexOfTeeCoinBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "teeCoinBalance");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsCgkMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCgkMember");
          final int _cursorIndexOfIsCsobMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCsobMember");
          final int _cursorIndexOfIdHomeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "idHomeCountry");
          final int _cursorIndexOfHcpRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hcpRank");
          final int _cursorIndexOfHasBenefits = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBenefits");
          final int _cursorIndexOfTrailsOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "trailsOrder");
          final int _cursorIndexOfTrailsPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "trailsPoints");
          final Profile _result;
          // moveToFirst is false on an empty result, and then get returns null instead of a
          // Profile.
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdFederationGolfer(_cursor.getInt(_cursorIndexOfIdFederationGolfer));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            if (_cursor.isNull(_cursorIndexOfMemberNumber)) {
              _result.setMemberNumber(null);
            } else {
              _result.setMemberNumber(_cursor.getString(_cursorIndexOfMemberNumber));
            }
            if (_cursor.isNull(_cursorIndexOfIdFederation)) {
              _result.setIdFederation(null);
            } else {
              // Read with getLong to match the long bound by insert.
              _result.setIdFederation(_cursor.getLong(_cursorIndexOfIdFederation));
            }
            if (_cursor.isNull(_cursorIndexOfClubName)) {
              _result.setClubName(null);
            } else {
              _result.setClubName(_cursor.getString(_cursorIndexOfClubName));
            }
            if (_cursor.isNull(_cursorIndexOfHcp)) {
              _result.setHcp(null);
            } else {
              _result.setHcp(_cursor.getString(_cursorIndexOfHcp));
            }
            if (_cursor.isNull(_cursorIndexOfFavoriteStatus)) {
              _result.set_favoriteStatus(null);
            } else {
              _result.set_favoriteStatus(_cursor.getString(_cursorIndexOfFavoriteStatus));
            }
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _result.set_sex(null);
            } else {
              _result.set_sex(_cursor.getString(_cursorIndexOfSex));
            }
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _result.setUserName(null);
            } else {
              _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.setPhone(null);
            } else {
              _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            }
            _result.setIdUser(_cursor.getInt(_cursorIndexOfIdUser));
            _result.setTeeCoinBalance(_cursor.getInt(_cursorIndexOfTeeCoinBalance));
            final boolean _tmpIsActivated;
            final int _tmp;
            // Stored integer to boolean: 1 gives true and 0 gives false, and any other non-zero
            // value also gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp != 0;
            _result.setActivated(_tmpIsActivated);
            final boolean _tmpIsCgkMember;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCgkMember);
            _tmpIsCgkMember = _tmp_1 != 0;
            _result.setCgkMember(_tmpIsCgkMember);
            final boolean _tmpIsCsobMember;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCsobMember);
            _tmpIsCsobMember = _tmp_2 != 0;
            _result.setCsobMember(_tmpIsCsobMember);
            _result.setIdHomeCountry(_cursor.getInt(_cursorIndexOfIdHomeCountry));
            if (_cursor.isNull(_cursorIndexOfHcpRank)) {
              _result.setHcpRank(null);
            } else {
              _result.setHcpRank(_cursor.getString(_cursorIndexOfHcpRank));
            }
            final boolean _tmpHasBenefits;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBenefits);
            _tmpHasBenefits = _tmp_3 != 0;
            _result.setHasBenefits(_tmpHasBenefits);
            if (_cursor.isNull(_cursorIndexOfTrailsOrder)) {
              _result.setTrailsOrder(null);
            } else {
              _result.setTrailsOrder(_cursor.getString(_cursorIndexOfTrailsOrder));
            }
            _result.setTrailsPoints(_cursor.getInt(_cursorIndexOfTrailsPoints));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement are handed back even when mapping a column
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: this DAO maps all of its columns without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
