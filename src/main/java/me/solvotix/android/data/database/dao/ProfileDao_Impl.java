/*
 * Maps ProxProfile objects to and from rows of the SQLite `profile` table through Room. One
 * nickname can own several rows that differ by version, and most lookups pick the highest version.
 * The constructor builds an insert adapter, an update adapter and four single-purpose UPDATE
 * statements, all against the shared RoomDatabase. Suspending reads run through CoroutinesRoom and
 * release their pooled query in a finally block. LiveData reads rerun whenever the profile table
 * is invalidated and release their query only from finalize. Every write runs inside a
 * transaction, either opened here or through withTransaction around an inherited method.
 */
package me.solvotix.android.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import me.solvotix.android.data.database.entity.ProxProfile;

/**
 * Concrete DAO whose overridden members back ProfileDao with fixed SQL, all sharing the one
 * RoomDatabase given to the constructor. Because every write made here goes through that database,
 * its invalidation tracker notices the change and reruns the LiveData queries built below. The
 * suppressed warnings cover the unchecked generic casts used in the anonymous callables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  // Database that every statement is compiled against and every query and transaction runs on. The
  // LiveData methods also use its invalidation tracker to learn when the profile table changes.
  public final RoomDatabase __db;

  // Reusable insert for a whole ProxProfile, used by insertProtected. It binds all nineteen
  // columns in table order on every use, so the object must carry every field, even those the
  // caller does not care about.
  public final EntityInsertionAdapter<ProxProfile> __insertionAdapterOfProxProfile;

  // Reusable full-row update keyed on id, used by update. Its handle() returns how many rows the
  // statement changed, so a result of 0 means no stored row had that id.
  public final EntityDeletionOrUpdateAdapter<ProxProfile> __updateAdapterOfProxProfile;

  // Compiled once and shared between calls. acquire() hands out the statement and release() must
  // follow; updateTimestamp does this in its finally block, so a failed update still returns the
  // statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  // Shared statement behind updateAvatar. It only fills bt_avatar_uri where that column is still
  // NULL, so repeating the same call changes nothing the second time.
  public final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  // Shared statement behind updateFullAvatar. Like the avatar statement, it writes only into rows
  // whose URI column is still NULL.
  public final SharedSQLiteStatement __preparedStmtOfUpdateFullAvatar;

  // Shared statement behind updateBlocked. It sets the flag on every row with the nickname, not on
  // a single version.
  public final SharedSQLiteStatement __preparedStmtOfUpdateBlocked;

  // Builds every statement object up front but compiles no SQL here. Each query is compiled lazily
  // from createQuery the first time its adapter or shared statement is acquired, so an error in
  // the SQL text would only surface at first use.
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with a bind method whose parameter indexes must stay in step with the
    // column list. Adding a column means changing both places, plus the nineteen-argument
    // ProxProfile constructor calls in every reader below.
    this.__insertionAdapterOfProxProfile = new EntityInsertionAdapter<ProxProfile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement and
        // throw instead of replacing the row. nullif(?, 0) passes NULL when the bound id is 0. If
        // id is the table's INTEGER PRIMARY KEY, SQLite then assigns a fresh rowid, so a new
        // ProxProfile built with id 0 gets an id, while id 5 is stored as 5.
        return "INSERT OR ABORT INTO `profile` (`id`,`nickname`,`version`,`full_name`,`description`,`btc_address`,`selletix_address`,`mena_address`,`bt_avatar_hash`,`bt_avatar_uri`,`full_avatar_uri`,`medium_avatar_url`,`full_avatar_url`,`user_color_pos`,`last_profile_update`,`user_color_hex`,`link`,`type`,`blocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProxProfile value) {
        // Id is always bound as a number at index 1. The nullif wrapper in the SQL, not this code,
        // decides whether an id of 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        // Text columns are nullable: a null field is written as SQL NULL, not as an empty string,
        // and the readers below map NULL back to null.
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        // Version is a primitive, so it has no null branch. Rows that share a nickname are told
        // apart by this value in the version-based queries.
        stmt.bindLong(3, value.getVersion());
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getBtcAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBtcAddress());
        }
        if (value.getSelletixAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSelletixAddress());
        }
        if (value.getMenaAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenaAddress());
        }
        if (value.getBtAvatarHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBtAvatarHash());
        }
        if (value.getBtAvatarUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBtAvatarUri());
        }
        if (value.getFullAvatarUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullAvatarUri());
        }
        if (value.getMediumAvatarUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediumAvatarUrl());
        }
        if (value.getFullAvatarUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFullAvatarUrl());
        }
        // Colour position, last update time and colour value are primitives bound with bindLong.
        // An int getter widens to long without loss.
        stmt.bindLong(14, value.getUserColorPos());
        stmt.bindLong(15, value.getLastUpdated());
        stmt.bindLong(16, value.getUserColorHex());
        if (value.getLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLink());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so blocked is stored as 1 for true and 0 for false. The
        // readers treat any non-zero value as true.
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
    // Binds the same nineteen columns as the insert, plus the id a second time for the WHERE
    // clause.
    this.__updateAdapterOfProxProfile = new EntityDeletionOrUpdateAdapter<ProxProfile>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id itself, so the row keeps whatever id the object carries.
        // OR ABORT makes a constraint conflict throw instead of applying the change. There are
        // twenty placeholders in all: nineteen in SET and one in WHERE.
        return "UPDATE OR ABORT `profile` SET `id` = ?,`nickname` = ?,`version` = ?,`full_name` = ?,`description` = ?,`btc_address` = ?,`selletix_address` = ?,`mena_address` = ?,`bt_avatar_hash` = ?,`bt_avatar_uri` = ?,`full_avatar_uri` = ?,`medium_avatar_url` = ?,`full_avatar_url` = ?,`user_color_pos` = ?,`last_profile_update` = ?,`user_color_hex` = ?,`link` = ?,`type` = ?,`blocked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProxProfile value) {
        // Index 1 rewrites id with its own value. Unlike the insert there is no nullif here, so an
        // object with id 0 only matches a row whose id really is 0.
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        stmt.bindLong(3, value.getVersion());
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getBtcAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBtcAddress());
        }
        if (value.getSelletixAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSelletixAddress());
        }
        if (value.getMenaAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenaAddress());
        }
        if (value.getBtAvatarHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBtAvatarHash());
        }
        if (value.getBtAvatarUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBtAvatarUri());
        }
        if (value.getFullAvatarUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullAvatarUri());
        }
        if (value.getMediumAvatarUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediumAvatarUrl());
        }
        if (value.getFullAvatarUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFullAvatarUrl());
        }
        stmt.bindLong(14, value.getUserColorPos());
        stmt.bindLong(15, value.getLastUpdated());
        stmt.bindLong(16, value.getUserColorHex());
        if (value.getLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLink());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        final int _tmp;
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // Index 20 fills the WHERE id = ? placeholder. It takes the same getter as index 1, so the
        // SET leaves the id unchanged on the matched row.
        stmt.bindLong(20, value.getId());
      }
    };
    // Each of the four shared statements carries its SQL as plain text. Their placeholder order,
    // not the Java parameter order of the DAO method, fixes which value is bound at each index.
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches one exact version: both nickname and version must match. With versions 1 and 2
        // stored, asking for version 3 changes 0 rows.
        final String _query = "UPDATE profile SET last_profile_update = ? WHERE nickname = ? AND version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three guards apply: the nickname matches, the URI is not yet set, and bt_avatar_hash
        // matches. A NULL hash never equals anything in SQL, so passing null for the hash updates
        // 0 rows.
        final String _query = "UPDATE profile SET bt_avatar_uri = ? WHERE nickname = ? AND bt_avatar_uri is null AND bt_avatar_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFullAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every version row of the nickname whose full_avatar_uri is still NULL. Rows
        // that already hold a URI keep it.
        final String _query = "UPDATE profile SET full_avatar_uri = ? WHERE nickname = ? AND full_avatar_uri is null";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no version filter, so blocking a nickname marks every stored version of it.
        final String _query = "UPDATE profile SET blocked = ? WHERE nickname = ?";
        return _query;
      }
    };
  }

  // Returns no custom type converters, since every column maps directly to a String, long, int or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Observable list of every row: all versions of every nickname. The query has no ORDER BY, so
  // the rows come in whatever order SQLite returns them. The list is rebuilt from scratch each
  // time the profile table changes.
  @Override
  public LiveData<List<ProxProfile>> all() {
    final String _sql = "SELECT * FROM profile";
    // Takes a pooled query object with room for 0 bound arguments. The pool lets this object be
    // reused once it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers interest in the profile table only. The false flag means the callable is not
    // wrapped in a transaction. The callable runs off the main thread while the LiveData is
    // active, and again after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<List<ProxProfile>>() {
      @Override
      public List<ProxProfile> call() throws Exception {
        // Runs the query straight away. The false flag skips copying the cursor into memory, and
        // null passes no cancellation signal to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query, not once per row. A missing column name
          // throws IllegalArgumentException rather than reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // Pre-sizes the list to the row count. An empty table yields an empty list, never null.
          final List<ProxProfile> _result = new ArrayList<ProxProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProxProfile _item;
            final long _tmpId;
            // Numeric columns are read without a NULL check. A NULL in id, version, or the colour
            // and time columns would read as 0 rather than fail.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            // String columns are tested with isNull first, so SQL NULL reaches the ProxProfile
            // constructor as null.
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            // Colour position and colour value are read as 32-bit ints and the update time as a
            // 64-bit long, matching the local types passed to the constructor.
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            // Mirrors the 1/0 encoding written by the adapters: 0 gives false and any other
            // integer gives true, so a stored 2 still reads as blocked.
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            // Argument order must match the ProxProfile constructor exactly. All nineteen values
            // are positional, so swapping two String columns would still compile but would
            // silently mix up fields.
            _item = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run frees its memory window. The query object is kept,
          // because the LiveData reruns it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Release waits for finalize because the same query object is executed on every table
        // change. Releasing it after one run would return it to the pool while the LiveData still
        // needs it.
        _statement.release();
      }
    });
  }

  // Suspends and returns, for every nickname other than the given one, the row holding that
  // nickname's highest version, ordered from highest version down. Passing null binds NULL, and
  // nickname != NULL is never true in SQL, so the result is then empty.
  @Override
  public Object getAllLastProfiles(final String nickname,
      Continuation<? super List<ProxProfile>> p1) {
    // Relies on SQLite's rule that when max() is the only aggregate, bare columns such as * come
    // from the row that holds the maximum. Example: rows (id 1, ann, v1) and (id 4, ann, v3) group
    // into the id 4 row. The extra max(version) column is not read by the mapping below. Rows
    // whose nickname is NULL also fail the != test and are left out.
    final String _sql = "SELECT *, max(version) FROM (SELECT * FROM profile WHERE nickname != ? ORDER BY id DESC) GROUP BY nickname ORDER BY version DESC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null nickname is bound as NULL so the query still runs; the method comment says what that
    // returns.
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute together with the read, tying
    // this suspending call to its coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read outside a transaction. The Callable runs on Room's query
    // dispatcher, and its return value resumes the continuation p1.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProxProfile>>() {
      @Override
      public List<ProxProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // A cursor with no rows leaves this list empty, and that empty list is what the caller
          // receives.
          final List<ProxProfile> _result = new ArrayList<ProxProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProxProfile _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _item = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the pooled query is released right after the cursor
          // closes. Doing it in finally means it goes back to the pool even if mapping a row
          // throws.
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns every row, with all versions, of every nickname except the given one, in ascending id
  // order. Unlike getAllLastProfiles there is no grouping, so a nickname with versions 1 and 2
  // appears twice.
  @Override
  public Object getAllProfiles(final String nickname, Continuation<? super List<ProxProfile>> p1) {
    final String _sql = "SELECT * FROM profile WHERE nickname != ? ORDER BY id";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null nickname makes nickname != NULL unknown for every row, so the list comes back empty
    // rather than holding all rows.
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProxProfile>>() {
      @Override
      public List<ProxProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final List<ProxProfile> _result = new ArrayList<ProxProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProxProfile _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _item = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, after the cursor closes, for the same reason as in the other
          // one-shot reads.
          _statement.release();
        }
      }
    }, p1);
  }

  // Finds the version just below the given one for a nickname. Example: with versions 1, 3 and 7
  // stored, version 7 yields the version 3 row, version 3 yields version 1, and version 1 yields
  // null.
  @Override
  public Object getPreviousProfile(final String nickname, final long version,
      Continuation<? super ProxProfile> p2) {
    // version < ? combined with DESC and LIMIT 1 picks the nearest lower version, not the lowest
    // one. A row with an equal version is excluded.
    final String _sql = "SELECT * FROM profile WHERE nickname = ? AND version < ? ORDER BY version DESC LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    // Indexes follow the placeholder order in the SQL: nickname first, then version.
    _argIndex = 2;
    _statement.bindLong(_argIndex, version);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          // At most one row is read. An empty cursor leaves the result null, and the suspending
          // caller receives that as a missing profile.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            // An empty result is not an error: a nickname that has only version 1, asked for the
            // version before 1, gets null here.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Looks up one row by id, and returns null when the id is missing. If several rows matched, only
  // the first one SQLite returned would be mapped.
  @Override
  public Object getProfile(final long id, Continuation<? super ProxProfile> p1) {
    final String _sql = "SELECT * FROM profile WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The id is a primitive long, so it is bound without a null branch.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            // A missing id produces null for the caller rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the latest version of one nickname. It returns null when no row exists, or when the
  // nickname is null, since nickname = NULL never matches.
  @Override
  public Object getProfileByNickname(final String nickname, Continuation<? super ProxProfile> p1) {
    // Ordering by version descending with LIMIT 1 returns the highest version. With versions 2 and
    // 5 stored, the version 5 row comes back.
    final String _sql = "SELECT * FROM profile WHERE nickname = ? ORDER BY version DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Observable form of getProfileByNickname. The LiveData re-reads the latest version whenever any
  // profile row changes, so inserting version 6 for this nickname pushes the new row to observers.
  @Override
  public LiveData<ProxProfile> getProfileByNicknameLive(final String nickname) {
    final String _sql = "SELECT * FROM profile WHERE nickname = ? ORDER BY version DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    // The nickname was bound once, before the LiveData was created. Every later run reuses that
    // bound query, so the observed nickname is fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          // When no row exists yet, observers receive a null value rather than no update.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes only its cursor; the bound query stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // As in all(), the bound query lives as long as the callable and is released only when that
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches one exact version of a nickname, or null when that pair is absent. Both values must
  // match: asking for version 4 does not fall back to version 3.
  @Override
  public Object getProfileRevisionByNickname(final String nickname, final long version,
      Continuation<? super ProxProfile> p2) {
    final String _sql = "SELECT * FROM profile WHERE nickname = ? AND version = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    // The version is a primitive long, so index 2 has no null case.
    _argIndex = 2;
    _statement.bindLong(_argIndex, version);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            // A missing nickname/version pair gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // For each nickname in the set that has rows, returns the row with its highest version.
  // Nicknames with no rows are simply absent, so the result can be shorter than the set.
  @Override
  public Object getProfilesByNicknames(final Set<String> nicknames,
      Continuation<? super List<ProxProfile>> p1) {
    // The IN list is built at call time because its length depends on the set size. A set of three
    // names yields "in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *, max(version) FROM profile WHERE nickname in (");
    final int _inputSize = nicknames.size();
    // Writes one ? per element, separated by commas. An empty set writes none, giving "in ()",
    // which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Grouping by nickname with max(version) again uses SQLite's bare-column rule, so each group
    // yields the columns of its highest-version row.
    _stringBuilder.append(") group by nickname");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders. Each nickname is a separate bound
    // parameter, so a very large set can exceed SQLite's limit on host parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the set's own iteration order, which does not matter because IN ignores
    // order. A null element is bound as NULL and matches no row.
    for (String _item : nicknames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProxProfile>>() {
      @Override
      public List<ProxProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // The query has no ORDER BY, so callers should not rely on the list order.
          final List<ProxProfile> _result = new ArrayList<ProxProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Named _item_1 because _item already names the loop variable over the input set in
            // the enclosing method.
            final ProxProfile _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _item_1 = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Observable form of getProfilesByNicknames. The placeholder list and its bindings are fixed
  // when this method is called, so a later change to the passed set does not alter the query.
  @Override
  public LiveData<List<ProxProfile>> getProfilesByNicknamesLive(final Set<String> nicknames) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *, max(version) FROM profile WHERE nickname in (");
    final int _inputSize = nicknames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") group by nickname");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : nicknames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Any write to the profile table, even for a nickname outside the set, reruns the whole query
    // and delivers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<List<ProxProfile>>() {
      @Override
      public List<ProxProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final List<ProxProfile> _result = new ArrayList<ProxProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProxProfile _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _item_1 = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query object stays ready for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query goes back only when the callable is finalized, because every rerun needs
      // the same bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the inherited ProfileDao.insert inside withTransaction. Whatever database work that
  // method does either commits together or rolls back together if it throws. The returned Long is
  // whatever that method produces.
  @Override
  public Object insert(final ProxProfile profile, Continuation<? super Long> p1) {
    // withTransaction suspends until the transaction finishes. The function receives the
    // transaction's continuation, which must be passed on so the inherited suspending code runs
    // inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Long>, Object>() {
      @Override
      public Object invoke(Continuation<? super Long> transactionContinuation) {
        // super reaches ProfileDao's own implementation. Calling this.insert here would recurse
        // into this override without end.
        return ProfileDao_Impl.super.insert(profile,
            transactionContinuation);
      }
    },p1);
  }

  // Inserts one profile directly through the adapter and returns the new row's rowid. A constraint
  // conflict makes the INSERT OR ABORT throw; the transaction is then ended without being marked
  // successful, so nothing is kept.
  @Override
  public Object insertProtected(final ProxProfile profile, Continuation<? super Long> p1) {
    // The true flag asks CoroutinesRoom to run the callable on Room's transaction dispatcher
    // instead of the plain query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Follows the begin, mark successful, end pattern: the work commits only if
        // setTransactionSuccessful ran before endTransaction.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfProxProfile.insertAndReturnId(profile);
          // Reached only when the insert did not throw. It must come before endTransaction, or the
          // insert is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction, committing or rolling back, so a thrown exception does
          // not leave it open.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Observable row for one id, re-read on every change to the profile table. Observers get null
  // for as long as no row has that id.
  @Override
  public LiveData<ProxProfile> profileLive(final long id) {
    final String _sql = "SELECT * FROM profile WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The id is bound once here and reused by every rerun of the callable.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<ProxProfile>() {
      @Override
      public ProxProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selletix_address");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mena_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final ProxProfile _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBtcAddress;
            if (_cursor.isNull(_cursorIndexOfBtcAddress)) {
              _tmpBtcAddress = null;
            } else {
              _tmpBtcAddress = _cursor.getString(_cursorIndexOfBtcAddress);
            }
            final String _tmpSelletixAddress;
            if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
              _tmpSelletixAddress = null;
            } else {
              _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
            }
            final String _tmpMenaAddress;
            if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
              _tmpMenaAddress = null;
            } else {
              _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
            }
            final String _tmpBtAvatarHash;
            if (_cursor.isNull(_cursorIndexOfBtAvatarHash)) {
              _tmpBtAvatarHash = null;
            } else {
              _tmpBtAvatarHash = _cursor.getString(_cursorIndexOfBtAvatarHash);
            }
            final String _tmpBtAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBtAvatarUri)) {
              _tmpBtAvatarUri = null;
            } else {
              _tmpBtAvatarUri = _cursor.getString(_cursorIndexOfBtAvatarUri);
            }
            final String _tmpFullAvatarUri;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUri)) {
              _tmpFullAvatarUri = null;
            } else {
              _tmpFullAvatarUri = _cursor.getString(_cursorIndexOfFullAvatarUri);
            }
            final String _tmpMediumAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfMediumAvatarUrl)) {
              _tmpMediumAvatarUrl = null;
            } else {
              _tmpMediumAvatarUrl = _cursor.getString(_cursorIndexOfMediumAvatarUrl);
            }
            final String _tmpFullAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfFullAvatarUrl)) {
              _tmpFullAvatarUrl = null;
            } else {
              _tmpFullAvatarUrl = _cursor.getString(_cursorIndexOfFullAvatarUrl);
            }
            final int _tmpUserColorPos;
            _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpUserColorHex;
            _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new ProxProfile(_tmpId,_tmpNickname,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits for finalization because the bound query must survive across reruns.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Overwrites the whole row whose id matches the object's id and returns the number of rows
  // changed: 1 on a match, 0 when no row has that id. Nothing is inserted on a miss.
  @Override
  public Object update(final ProxProfile profile, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // A running total is kept because handle returns a count per entity. With the single
          // entity here, it equals that one count.
          int _total = 0;
          _total +=__updateAdapterOfProxProfile.handle(profile);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Sets bt_avatar_uri once on a nickname's rows whose hash matches and whose URI is still NULL,
  // and returns the row count. Example: two versions with hash h and a NULL URI give 2; calling
  // again with the same values gives 0.
  @Override
  public Object updateAvatar(final String nickname, final String btAvatarHash,
      final String btAvatarUri, Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Takes the shared compiled statement. It is returned in finally, after the transaction
        // ends, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL, not the parameters. The URI goes to index 1, the nickname
        // to 2 and the hash to 3, although the method receives nickname, hash, URI.
        if (btAvatarUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, btAvatarUri);
        }
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        if (btAvatarHash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, btAvatarHash);
        }
        // Binding happens before the transaction starts; only the executeUpdateDelete call runs
        // inside it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, which is boxed into the
          // Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is handed back only once the
          // database work is done, whether it succeeded or threw.
          __preparedStmtOfUpdateAvatar.release(_stmt);
        }
      }
    }, p2);
  }

  // Sets the blocked flag on every stored version of the nickname and returns how many rows
  // changed. An unknown or null nickname changes 0 rows.
  @Override
  public Object updateBlocked(final String nickname, final boolean blocked,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlocked.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Encodes the boolean as 1 or 0, the same encoding the adapters write and the readers
        // decode.
        _tmp = blocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBlocked.release(_stmt);
        }
      }
    }, p2);
  }

  // Fills full_avatar_uri on all of a nickname's rows that do not have one yet, and returns the
  // number updated. With three versions, one of which already holds a URI, the result is 2.
  @Override
  public Object updateFullAvatar(final String nickname, final String fullAvatarUri,
      Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFullAvatar.acquire();
        int _argIndex = 1;
        // Binding null here writes NULL into rows whose value is already NULL. SQLite still counts
        // those rows as changed, so the result can be non-zero with no visible difference.
        if (fullAvatarUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fullAvatarUri);
        }
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFullAvatar.release(_stmt);
        }
      }
    }, p2);
  }

  // Sets last_profile_update on the single nickname/version pair and returns how many rows
  // changed: 0 when that version is absent.
  @Override
  public Object updateTimestamp(final String nickname, final long version,
      final long lastUpdated, Continuation<? super Integer> p3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
        int _argIndex = 1;
        // Index 1 takes the new timestamp; nickname and version follow for the WHERE clause,
        // matching the SQL placeholder order rather than the parameter order.
        _stmt.bindLong(_argIndex, lastUpdated);
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, version);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTimestamp.release(_stmt);
        }
      }
    }, p3);
  }

  // Delegates to the inherited ProfileDao.updateTimestampReturnId inside withTransaction, so
  // whatever database work that method does runs as one transaction. Its Long result is passed
  // through unchanged.
  @Override
  public Object updateTimestampReturnId(final String nickname, final long version,
      final long lastUpdated, Continuation<? super Long> p3) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Long>, Object>() {
      @Override
      public Object invoke(Continuation<? super Long> transactionContinuation) {
        // super is needed so the call reaches ProfileDao's implementation instead of recursing
        // into this override.
        return ProfileDao_Impl.super.updateTimestampReturnId(nickname, version,
            lastUpdated, transactionContinuation);
      }
    },p3);
  }
}
