/*
 * Persists coin distribution handshake records in the coin_distribution_device table and reads
 * them back through Room, implementing CoinDistributionDao. The constructor builds an insert
 * adapter and an update adapter that bind the same eight columns in the same order. insert and
 * update run these adapters inside explicit transactions. Each query binds its arguments before
 * CoroutinesRoom.execute runs it, then maps every cursor row into a new
 * CoinDistributionHandshakeEntity. The sent column is the state the queries filter on, bound from
 * a boolean as 1 or 0. update writes every column back, sent included, for rows matched by id.
 */
package me.solvotix.android.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity;

@SuppressWarnings("unchecked")
public final class CoinDistributionDao_Impl implements CoinDistributionDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CoinDistributionHandshakeEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<CoinDistributionHandshakeEntity> updateAdapter;

  public CoinDistributionDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CoinDistributionHandshakeEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, while any other id is stored as given; OR
        // ABORT makes a constraint conflict throw rather than overwrite.
        return "INSERT OR ABORT INTO `coin_distribution_device` (`id`,`nickname`,`coinCode`,`deviceId`,`lat`,`lon`,`timestamp`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoinDistributionHandshakeEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getCoinCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoinCode());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        // Coordinates are bound as doubles but the queries read them back with getFloat, so a
        // stored value returns at float precision.
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindLong(7, value.getTimestamp());
        final int _tmp;
        // Stored as 1 for true and 0 for false, the form both queries compare against.
        _tmp = value.getSent() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CoinDistributionHandshakeEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE with the same value, so the row keeps its key and
        // only the other seven columns change.
        return "UPDATE OR ABORT `coin_distribution_device` SET `id` = ?,`nickname` = ?,`coinCode` = ?,`deviceId` = ?,`lat` = ?,`lon` = ?,`timestamp` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoinDistributionHandshakeEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getCoinCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoinCode());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindLong(7, value.getTimestamp());
        final int _tmp;
        _tmp = value.getSent() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Binds the ninth parameter, the WHERE id; an entity whose id matches no row updates
        // nothing and raises no error.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No outside converters are needed, because every column maps to a string, number or 0/1 flag
    // directly.
    return Collections.emptyList();
  }

  @Override
  public Object getDistributionsByNicknameAndCoin(final String nickname, final String coinCode,
      final boolean withExchange, Continuation<? super List<CoinDistributionHandshakeEntity>> p2) {
    // Rows must match nickname, coin code and the sent flag together, and they come back highest
    // id first.
    final String _sql = "SELECT * FROM coin_distribution_device WHERE nickname = ? AND coinCode = ? AND sent = ? ORDER BY id DESC";
    // Acquired from a pool with room for three arguments; release in the finally block below
    // returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null nickname is bound as NULL, and since nickname = NULL is never true in SQL, the query
    // then returns an empty list; the same holds for coinCode.
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (coinCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, coinCode);
    }
    _argIndex = 3;
    final int _tmp;
    // Example: withExchange = true binds 1, so only rows already marked sent are returned; false
    // binds 0 and returns only unsent ones.
    _tmp = withExchange ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CoinDistributionHandshakeEntity>>() {
      @Override
      public List<CoinDistributionHandshakeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once; because the query uses SELECT *, this
          // keeps the mapping independent of the table's column order, and a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCoinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCode");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          // Presized from the row count; when nothing matches, the caller gets an empty list, not
          // null.
          final List<CoinDistributionHandshakeEntity> _result = new ArrayList<CoinDistributionHandshakeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoinDistributionHandshakeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpCoinCode;
            if (_cursor.isNull(_cursorIndexOfCoinCode)) {
              _tmpCoinCode = null;
            } else {
              _tmpCoinCode = _cursor.getString(_cursorIndexOfCoinCode);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final float _tmpLat;
            // getFloat narrows the stored value to float, which matches the entity's float
            // constructor parameters.
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLon;
            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
            // Any nonzero stored value is read as true.
            _tmpSent = _tmp_1 != 0;
            _item = new CoinDistributionHandshakeEntity(_tmpId,_tmpNickname,_tmpCoinCode,_tmpDeviceId,_tmpLat,_tmpLon,_tmpTimestamp,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor first, then query object, both in finally, so a mapping error still releases
          // them.
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object getUnsentDistributionData(final boolean exchanged,
      Continuation<? super List<CoinDistributionHandshakeEntity>> p1) {
    // Despite the method name, the flag decides which rows come back: exchanged = false binds 0
    // and returns unsent rows, while true binds 1 and returns sent rows; without ORDER BY, SQL
    // guarantees no row order.
    final String _sql = "SELECT * FROM coin_distribution_device WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = exchanged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CoinDistributionHandshakeEntity>>() {
      @Override
      public List<CoinDistributionHandshakeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCoinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCode");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          // Rows are mapped exactly as in getDistributionsByNicknameAndCoin, and an empty match
          // again gives an empty list.
          final List<CoinDistributionHandshakeEntity> _result = new ArrayList<CoinDistributionHandshakeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoinDistributionHandshakeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpCoinCode;
            if (_cursor.isNull(_cursorIndexOfCoinCode)) {
              _tmpCoinCode = null;
            } else {
              _tmpCoinCode = _cursor.getString(_cursorIndexOfCoinCode);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLon;
            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_1 != 0;
            _item = new CoinDistributionHandshakeEntity(_tmpId,_tmpNickname,_tmpCoinCode,_tmpDeviceId,_tmpLat,_tmpLon,_tmpTimestamp,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final CoinDistributionHandshakeEntity handshake,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Unlike createMessage in the broadcast DAO, insert discards the new row id; an aborted
          // insert throws, setTransactionSuccessful is skipped and the transaction rolls back.
          insertionAdapter.insert(handshake);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final List<CoinDistributionHandshakeEntity> distributions,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All entities are written in one transaction, so a conflict on any item rolls back the
          // ones before it. An empty list commits without change, and entities whose ids match no
          // row are skipped silently.
          updateAdapter.handleMultiple(distributions);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }
}
