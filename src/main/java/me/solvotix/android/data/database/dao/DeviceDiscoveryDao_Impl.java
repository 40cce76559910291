package me.solvotix.android.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Float;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import me.solvotix.android.data.database.entity.BlindHandshake;
import me.solvotix.android.data.database.entity.BlindHandshakeView;
import me.solvotix.android.data.database.entity.DeviceDiscovery;
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocation;
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocationCountData;
import me.solvotix.android.data.database.entity.LocationCountData;
import me.solvotix.android.data.database.entity.ProxProfile;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDiscoveryDao_Impl implements DeviceDiscoveryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceDiscovery> __insertionAdapterOfDeviceDiscovery;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDevicesLocation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAddress;

  public DeviceDiscoveryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDiscovery = new EntityInsertionAdapter<DeviceDiscovery>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `device_discovery` (`id`,`nickname`,`location_latitude`,`location_longitude`,`location_accuracy`,`address`,`found_timestamp`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceDiscovery entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        if (entity.getLocationLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLocationLatitude());
        }
        if (entity.getLocationLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLocationLongitude());
        }
        if (entity.getLocationAccuracy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLocationAccuracy());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        statement.bindLong(7, entity.getFoundTimestamp());
        if (entity.getProfileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getProfileId());
        }
      }
    };
    this.__preparedStmtOfUpdateDeviceProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE device_discovery SET profile_id = ? WHERE nickname = ? AND found_timestamp >= ? AND profile_id is NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevicesLocation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE device_discovery SET location_latitude = ?, location_longitude = ?, location_accuracy = ? WHERE (location_latitude is null OR location_longitude is null) AND ABS(found_timestamp - ?) <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE device_discovery SET address = ? WHERE address is null AND location_latitude = ? AND location_longitude = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DeviceDiscovery deviceDiscovery,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDeviceDiscovery.insertAndReturnId(deviceDiscovery);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertIfProfileNotExist(final DeviceDiscovery deviceDiscovery,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDiscoveryDao.DefaultImpls.insertIfProfileNotExist(DeviceDiscoveryDao_Impl.this, deviceDiscovery, __cont), $completion);
  }

  @Override
  public Object updateDeviceProfile(final String nickname, final long profileId,
      final long startTime, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceProfile.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, startTime);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeviceProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDevicesLocation(final double locationLatitude, final double locationLongitude,
      final float locationAccuracy, final long locationTimestamp, final long locationLifetime,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevicesLocation.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, locationLatitude);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, locationLongitude);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, locationAccuracy);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, locationTimestamp);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, locationLifetime);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDevicesLocation.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAddress(final double locationLatitude, final double locationLongitude,
      final String address, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddress.acquire();
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, locationLatitude);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, locationLongitude);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<DeviceDiscovery> getDevice(final long id) {
    final String _sql = "SELECT * FROM device_discovery WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"device_discovery"}, false, new Callable<DeviceDiscovery>() {
      @Override
      @Nullable
      public DeviceDiscovery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final DeviceDiscovery _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _result = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastDiscovery(final String nickname,
      final Continuation<? super BlindHandshakeView> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_nickname = ? ORDER BY device_discovery_found_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BlindHandshakeView>() {
      @Override
      @Nullable
      public BlindHandshakeView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final BlindHandshakeView _result;
          if (_cursor.moveToFirst()) {
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _result = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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
  public Object getCountHandshakes(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getEmptyBHCount(final long start, final long end,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE (device_discovery_address is NULL OR device_discovery_address = '') AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getRecentBlindHandshakes(final int limit, final int offset,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getRecentBlindHandshakesAddress(final int limit, final int offset,
      final String address, final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_address = ? ORDER BY device_discovery_found_timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getRecentBlindHandshakesEmptyAddress(final int limit, final int offset,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_address is null ORDER BY device_discovery_found_timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getRecentBlindHandshakesSync(
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getAllHandshakes(final long start, final long end,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedCount(final long start, final long end,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBHCount(final long start, final long end,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public LiveData<Integer> getBhListPagedCountLive(final long start, final long end) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getBhListPaged(final long start, final long end, final int limit, final int offset,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPaged(final Long fromTimeInMillis, final Long toTimeInMillis,
      final String address, final boolean onlyNullAddresses, final String query, final int limit,
      final int offset, final Continuation<? super List<BlindHandshake>> $completion) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "            dd.id AS id,\n"
            + "            dd.profile_id AS profile_id,\n"
            + "            dd.nickname AS nickname,\n"
            + "            dd.location_latitude AS location_latitude,\n"
            + "            dd.location_longitude AS location_longitude,\n"
            + "            dd.location_accuracy AS location_accuracy,\n"
            + "            dd.address AS address,\n"
            + "            dd.found_timestamp AS found_timestamp,\n"
            + "            p.version AS version,\n"
            + "            p.description AS description,\n"
            + "            p.full_name AS full_name,\n"
            + "            p.btc_address AS btc_address,\n"
            + "            p.selletix_address AS selletix_address,\n"
            + "            p.mena_address AS mena_address,\n"
            + "            p.bt_avatar_hash AS bt_avatar_hash,\n"
            + "            p.bt_avatar_uri AS bt_avatar_uri,\n"
            + "            p.full_avatar_uri AS full_avatar_uri,\n"
            + "            p.medium_avatar_url AS medium_avatar_url,\n"
            + "            p.full_avatar_url AS full_avatar_url,\n"
            + "            p.user_color_pos AS user_color_pos,\n"
            + "            p.last_profile_update AS last_profile_update,\n"
            + "            p.user_color_hex AS user_color_hex,\n"
            + "            p.link AS link,\n"
            + "            p.type AS type,\n"
            + "            p.blocked AS blocked\n"
            + "            FROM device_discovery AS dd\n"
            + "            LEFT JOIN profile AS p\n"
            + "                ON p.id = dd.profile_id\n"
            + "            WHERE\n"
            + "                ((? IS NULL AND\n"
            + "                ? IS NULL) OR\n"
            + "                (dd.found_timestamp >= ? AND\n"
            + "                dd.found_timestamp < ?)) AND\n"
            + "                (\n"
            + "                    (? = 1 AND dd.address IS NULL) OR\n"
            + "                    (? = 0 AND (? IS NULL OR dd.address = ?))\n"
            + "                ) AND\n"
            + "                (? IS NULL OR\n"
            + "                    '@' || dd.nickname LIKE '%' || ? || '%' OR\n"
            + "                    (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR\n"
            + "                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR\n"
            + "                    (dd.address IS NOT NULL AND dd.address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "        ORDER BY found_timestamp\n"
            + "        LIMIT ?\n"
            + "        OFFSET ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 15);
    int _argIndex = 1;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 2;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    _argIndex = 3;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 4;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    _argIndex = 5;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 7;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 8;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 9;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 10;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 12;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 13;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 14;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 15;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshake>>() {
      @Override
      @NonNull
      public List<BlindHandshake> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfProfileId = 1;
          final int _cursorIndexOfNickname = 2;
          final int _cursorIndexOfLocationLatitude = 3;
          final int _cursorIndexOfLocationLongitude = 4;
          final int _cursorIndexOfLocationAccuracy = 5;
          final int _cursorIndexOfAddress = 6;
          final int _cursorIndexOfFoundTimestamp = 7;
          final int _cursorIndexOfVersion = 8;
          final int _cursorIndexOfDescription = 9;
          final int _cursorIndexOfFullName = 10;
          final int _cursorIndexOfBtcAddress = 11;
          final int _cursorIndexOfSelletixAddress = 12;
          final int _cursorIndexOfMenaAddress = 13;
          final int _cursorIndexOfBtAvatarHash = 14;
          final int _cursorIndexOfBtAvatarUri = 15;
          final int _cursorIndexOfFullAvatarUri = 16;
          final int _cursorIndexOfMediumAvatarUrl = 17;
          final int _cursorIndexOfFullAvatarUrl = 18;
          final int _cursorIndexOfUserColorPos = 19;
          final int _cursorIndexOfLastUpdated = 20;
          final int _cursorIndexOfUserColorHex = 21;
          final int _cursorIndexOfLink = 22;
          final int _cursorIndexOfType = 23;
          final int _cursorIndexOfBlocked = 24;
          final List<BlindHandshake> _result = new ArrayList<BlindHandshake>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshake _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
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
            final Integer _tmpUserColorPos;
            if (_cursor.isNull(_cursorIndexOfUserColorPos)) {
              _tmpUserColorPos = null;
            } else {
              _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            final Integer _tmpUserColorHex;
            if (_cursor.isNull(_cursorIndexOfUserColorHex)) {
              _tmpUserColorHex = null;
            } else {
              _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            }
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
            final Boolean _tmpBlocked;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
            }
            _tmpBlocked = _tmp_2 == null ? null : _tmp_2 != 0;
            _item = new BlindHandshake(_tmpId,_tmpProfileId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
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

  @Override
  public Object getBhListPagedByEmptyAddressCount(final long start, final long end,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public LiveData<Integer> getBhListPagedByEmptyAddressCountLive(final long start, final long end) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getBhListPagedByEmptyAddress(final long start, final long end, final int limit,
      final int offset, final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_address is null AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedByEmptyAddressAndQuery(final long start, final long end,
      final String query, final int limit, final int offset,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 9;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedByEmptyAddressAndQueryCount(final long start, final long end,
      final String query, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBhListPagedByQuery(final long start, final long end, final String query,
      final int limit, final int offset,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 9;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedByQueryCount(final long start, final long end, final String query,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBhListPagedByAddress(final long start, final long end, final int limit,
      final int offset, final String address,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedByAddressCount(final long start, final long end, final String address,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBhListPagedByNullAddressCount(final long start, final long end,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address is NULL AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public LiveData<Integer> getBhListPagedByAddressCountLive(final long start, final long end,
      final String address) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getBhListPagedByAddressAndQuery(final long start, final long end,
      final String query, final int limit, final int offset, final String address,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, start);
    _argIndex = 8;
    _statement.bindLong(_argIndex, end);
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 10;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBhListPagedByNullAddressAndQueryCount(final long start, final long end,
      final String query, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_address is NULL AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, start);
    _argIndex = 7;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBhListPagedByAddressAndQueryCount(final long start, final long end,
      final String query, final String address, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE (('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ?) AND device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_address, device_discovery_found_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, start);
    _argIndex = 8;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getBHCountFiltered(final long start, final long end, final String address,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM blind_handshake_view WHERE device_discovery_address = ? AND device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getLocationCountData(final long start, final long end,
      final Continuation<? super List<LocationCountData>> $completion) {
    final String _sql = "SELECT count(*) as cnt, location_latitude, location_longitude, location_accuracy, address FROM device_discovery WHERE found_timestamp >= ? AND found_timestamp <= ? GROUP BY location_latitude, location_longitude, location_accuracy, address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationCountData>>() {
      @Override
      @NonNull
      public List<LocationCountData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfLocationLatitude = 1;
          final int _cursorIndexOfLocationLongitude = 2;
          final int _cursorIndexOfLocationAccuracy = 3;
          final int _cursorIndexOfAddress = 4;
          final List<LocationCountData> _result = new ArrayList<LocationCountData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationCountData _item;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new LocationCountData(_tmpCount,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress);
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

  @Override
  public Object getLocationCountData(final long fromTimeInMillis, final long toTimeInMillis,
      final String query, final int limit, final int offset,
      final Continuation<? super List<LocationCountData>> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) AS cnt, location_latitude, location_longitude, location_accuracy, address \n"
            + "        FROM device_discovery\n"
            + "        WHERE \n"
            + "              ((? IS NULL AND\n"
            + "              ? IS NULL) OR \n"
            + "              (found_timestamp >= ? AND\n"
            + "              found_timestamp <= ?)) AND \n"
            + "              (? IS NULL OR (address IS NOT NULL AND address LIKE '%' || ? || '%')) \n"
            + "        GROUP BY address\n"
            + "        LIMIT ?\n"
            + "        OFFSET ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationCountData>>() {
      @Override
      @NonNull
      public List<LocationCountData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfLocationLatitude = 1;
          final int _cursorIndexOfLocationLongitude = 2;
          final int _cursorIndexOfLocationAccuracy = 3;
          final int _cursorIndexOfAddress = 4;
          final List<LocationCountData> _result = new ArrayList<LocationCountData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationCountData _item;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new LocationCountData(_tmpCount,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress);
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

  @Override
  public Object getRecentLocationCountData(
      final Continuation<? super List<LocationCountData>> $completion) {
    final String _sql = "SELECT count(*) as cnt, location_latitude, location_longitude, location_accuracy, address FROM (SELECT * FROM device_discovery ORDER BY found_timestamp DESC) GROUP BY location_latitude, location_longitude, location_accuracy, address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationCountData>>() {
      @Override
      @NonNull
      public List<LocationCountData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfLocationLatitude = 1;
          final int _cursorIndexOfLocationLongitude = 2;
          final int _cursorIndexOfLocationAccuracy = 3;
          final int _cursorIndexOfAddress = 4;
          final List<LocationCountData> _result = new ArrayList<LocationCountData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationCountData _item;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new LocationCountData(_tmpCount,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress);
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

  @Override
  public LiveData<List<BlindHandshakeView>> getBhListViewLive(final long start, final long end) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_found_timestamp >= ? AND device_discovery_found_timestamp <= ? ORDER BY device_discovery_found_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<List<BlindHandshakeView>>() {
      @Override
      @Nullable
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getBhListPagedSlpittingByPeriod(final long fromTimeInMillis,
      final long toTimeInMillis, final long splitByTimeInMillis,
      final int timezoneRawOffsetInMillis, final Long detailedFromTimeInMillis,
      final Long detailedToTimeInMillis, final String address, final boolean onlyNullAddresses,
      final String query, final int limit, final int offset,
      final Continuation<? super List<BlindHandshake>> $completion) {
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "            0 AS id,\n"
            + "            null AS profile_id,\n"
            + "            null AS nickname,\n"
            + "            null AS location_latitude,\n"
            + "            null AS location_longitude,\n"
            + "            null AS location_accuracy,\n"
            + "            null AS address,\n"
            + "            ((dd.found_timestamp + ?) / ?) * ? - ? AS found_timestamp,\n"
            + "            null AS version,\n"
            + "            null AS description,\n"
            + "            null AS full_name,\n"
            + "            null AS btc_address,\n"
            + "            null AS selletix_address,\n"
            + "            null AS mena_address,\n"
            + "            null AS bt_avatar_hash,\n"
            + "            null AS bt_avatar_uri,\n"
            + "            null AS full_avatar_uri,\n"
            + "            null AS medium_avatar_url,\n"
            + "            null AS full_avatar_url,\n"
            + "            null AS user_color_pos,\n"
            + "            null AS last_profile_update,\n"
            + "            null AS user_color_hex,\n"
            + "            null AS link,\n"
            + "            null AS type,\n"
            + "            null AS blocked\n"
            + "            FROM device_discovery AS dd\n"
            + "            LEFT JOIN profile AS p\n"
            + "                ON p.id = dd.profile_id\n"
            + "            WHERE\n"
            + "                dd.found_timestamp >= ? AND \n"
            + "                dd.found_timestamp < ? AND \n"
            + "                (\n"
            + "                    (? = 1 AND address IS NULL) OR \n"
            + "                    (? = 0 AND (? IS NULL OR address = ?))\n"
            + "                ) AND\n"
            + "                (? IS NULL OR\n"
            + "                    '@' || dd.nickname LIKE '%' || ? || '%' OR \n"
            + "                    (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR\n"
            + "                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR\n"
            + "                    (dd.address IS NOT NULL AND dd.address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "        UNION\n"
            + "        SELECT \n"
            + "            dd.id AS id,\n"
            + "            dd.profile_id AS profile_id,\n"
            + "            dd.nickname AS nickname,\n"
            + "            dd.location_latitude AS location_latitude,\n"
            + "            dd.location_longitude AS location_longitude,\n"
            + "            dd.location_accuracy AS location_accuracy,\n"
            + "            dd.address AS address,\n"
            + "            dd.found_timestamp AS found_timestamp,\n"
            + "            p.version AS version,\n"
            + "            p.description AS description,\n"
            + "            p.full_name AS full_name,\n"
            + "            p.btc_address AS btc_address,\n"
            + "            p.selletix_address AS selletix_address,\n"
            + "            p.mena_address AS mena_address,\n"
            + "            p.bt_avatar_hash AS bt_avatar_hash,\n"
            + "            p.bt_avatar_uri AS bt_avatar_uri,\n"
            + "            p.full_avatar_uri AS full_avatar_uri,\n"
            + "            p.medium_avatar_url AS medium_avatar_url,\n"
            + "            p.full_avatar_url AS full_avatar_url,\n"
            + "            p.user_color_pos AS user_color_pos,\n"
            + "            p.last_profile_update AS last_profile_update,\n"
            + "            p.user_color_hex AS user_color_hex,\n"
            + "            p.link AS link,\n"
            + "            p.type AS type,\n"
            + "            p.blocked AS blocked\n"
            + "            FROM device_discovery AS dd\n"
            + "            LEFT JOIN profile AS p\n"
            + "                ON p.id = dd.profile_id\n"
            + "            WHERE\n"
            + "                ? IS NOT NULL AND\n"
            + "                ? IS NOT NULL AND\n"
            + "                dd.found_timestamp >= ? AND \n"
            + "                dd.found_timestamp < ? AND \n"
            + "                dd.found_timestamp >= ? AND \n"
            + "                dd.found_timestamp < ? AND\n"
            + "                (\n"
            + "                    (? = 1 AND address IS NULL) OR \n"
            + "                    (? = 0 AND (? IS NULL OR address = ?))\n"
            + "                ) AND \n"
            + "                (? IS NULL OR\n"
            + "                    '@' || dd.nickname LIKE '%' || ? || '%' OR \n"
            + "                    (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR\n"
            + "                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR\n"
            + "                    (dd.address IS NOT NULL AND dd.address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "        ORDER BY found_timestamp\n"
            + "        LIMIT ?\n"
            + "        OFFSET ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 32);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 5;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 6;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 7;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 10;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 12;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 13;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 14;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 15;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 16;
    if (detailedFromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedFromTimeInMillis);
    }
    _argIndex = 17;
    if (detailedToTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedToTimeInMillis);
    }
    _argIndex = 18;
    if (detailedFromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedFromTimeInMillis);
    }
    _argIndex = 19;
    if (detailedToTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedToTimeInMillis);
    }
    _argIndex = 20;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 21;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 22;
    final int _tmp_2 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 23;
    final int _tmp_3 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 24;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 25;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 26;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 27;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 28;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 29;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 30;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 31;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 32;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshake>>() {
      @Override
      @NonNull
      public List<BlindHandshake> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfProfileId = 1;
          final int _cursorIndexOfNickname = 2;
          final int _cursorIndexOfLocationLatitude = 3;
          final int _cursorIndexOfLocationLongitude = 4;
          final int _cursorIndexOfLocationAccuracy = 5;
          final int _cursorIndexOfAddress = 6;
          final int _cursorIndexOfFoundTimestamp = 7;
          final int _cursorIndexOfVersion = 8;
          final int _cursorIndexOfDescription = 9;
          final int _cursorIndexOfFullName = 10;
          final int _cursorIndexOfBtcAddress = 11;
          final int _cursorIndexOfSelletixAddress = 12;
          final int _cursorIndexOfMenaAddress = 13;
          final int _cursorIndexOfBtAvatarHash = 14;
          final int _cursorIndexOfBtAvatarUri = 15;
          final int _cursorIndexOfFullAvatarUri = 16;
          final int _cursorIndexOfMediumAvatarUrl = 17;
          final int _cursorIndexOfFullAvatarUrl = 18;
          final int _cursorIndexOfUserColorPos = 19;
          final int _cursorIndexOfLastUpdated = 20;
          final int _cursorIndexOfUserColorHex = 21;
          final int _cursorIndexOfLink = 22;
          final int _cursorIndexOfType = 23;
          final int _cursorIndexOfBlocked = 24;
          final List<BlindHandshake> _result = new ArrayList<BlindHandshake>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshake _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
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
            final Integer _tmpUserColorPos;
            if (_cursor.isNull(_cursorIndexOfUserColorPos)) {
              _tmpUserColorPos = null;
            } else {
              _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            final Integer _tmpUserColorHex;
            if (_cursor.isNull(_cursorIndexOfUserColorHex)) {
              _tmpUserColorHex = null;
            } else {
              _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            }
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
            final Boolean _tmpBlocked;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfBlocked);
            }
            _tmpBlocked = _tmp_4 == null ? null : _tmp_4 != 0;
            _item = new BlindHandshake(_tmpId,_tmpProfileId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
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

  @Override
  public Object getNumberOfUniqueProxxings(final Long fromTimeInMillis, final Long toTimeInMillis,
      final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT p.nickname)\n"
            + "        FROM profile AS p\n"
            + "        JOIN device_discovery AS dd ON dd.nickname = p.nickname\n"
            + "        WHERE\n"
            + "            p.type IS NULL AND \n"
            + "            ((? IS NULL AND ? IS NULL) OR (\n"
            + "            dd.found_timestamp >= ? AND\n"
            + "            dd.found_timestamp <= ?))\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 2;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    _argIndex = 3;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 4;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getUniqueBhListPagedSlpittingByPeriod(final long fromTimeInMillis,
      final long toTimeInMillis, final long splitByTimeInMillis,
      final int timezoneRawOffsetInMillis, final Long detailedFromTimeInMillis,
      final Long detailedToTimeInMillis, final String address, final boolean onlyNullAddresses,
      final String query, final int limit, final int offset,
      final Continuation<? super List<BlindHandshake>> $completion) {
    final String _sql = "\n"
            + "            SELECT \n"
            + "                0 AS id,\n"
            + "                null AS profile_id,\n"
            + "                null AS nickname,\n"
            + "                null AS location_latitude,\n"
            + "                null AS location_longitude,\n"
            + "                null AS location_accuracy,\n"
            + "                null AS address,\n"
            + "                ((dd.found_timestamp + ?) / ?) * ? - ? AS found_timestamp,\n"
            + "                null AS version,\n"
            + "                null AS description,\n"
            + "                null AS full_name,\n"
            + "                null AS btc_address,\n"
            + "                null AS selletix_address,\n"
            + "                null AS mena_address,\n"
            + "                null AS bt_avatar_hash,\n"
            + "                null AS bt_avatar_uri,\n"
            + "                null AS full_avatar_uri,\n"
            + "                null AS medium_avatar_url,\n"
            + "                null AS full_avatar_url,\n"
            + "                null AS user_color_pos,\n"
            + "                null AS last_profile_update,\n"
            + "                null AS user_color_hex,\n"
            + "                null AS link,\n"
            + "                null AS type,\n"
            + "                null AS blocked\n"
            + "            FROM profile AS p\n"
            + "            INNER JOIN device_discovery AS dd ON dd.nickname = p.nickname\n"
            + "            WHERE \n"
            + "                type IS NULL AND \n"
            + "                dd.found_timestamp >= ? AND \n"
            + "                dd.found_timestamp < ? AND \n"
            + "                (\n"
            + "                    (? = 1 AND dd.address IS NULL) OR\n"
            + "                    (? = 0 AND (? IS NULL OR dd.address = ?))\n"
            + "                ) AND\n"
            + "                (? IS NULL OR \n"
            + "                    '@' || p.nickname LIKE '%' || ? || '%' OR\n"
            + "                    (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR \n"
            + "                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR \n"
            + "                    (dd.address IS NOT NULL AND dd.address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "            GROUP BY p.nickname\n"
            + "        UNION\n"
            + "            SELECT * FROM (SELECT \n"
            + "                dd.id AS id,\n"
            + "                p.id AS profile_id,\n"
            + "                p.nickname AS nickname,\n"
            + "                dd.location_latitude AS location_latitude,\n"
            + "                dd.location_longitude AS location_longitude,\n"
            + "                dd.location_accuracy AS location_accuracy,\n"
            + "                dd.address AS address,\n"
            + "                dd.found_timestamp AS found_timestamp,\n"
            + "                p.version AS version,\n"
            + "                p.description AS description,\n"
            + "                p.full_name AS full_name,\n"
            + "                p.btc_address AS btc_address,\n"
            + "                p.selletix_address AS selletix_address,\n"
            + "                p.mena_address AS mena_address,\n"
            + "                p.bt_avatar_hash AS bt_avatar_hash,\n"
            + "                p.bt_avatar_uri AS bt_avatar_uri,\n"
            + "                p.full_avatar_uri AS full_avatar_uri,\n"
            + "                p.medium_avatar_url AS medium_avatar_url,\n"
            + "                p.full_avatar_url AS full_avatar_url,\n"
            + "                p.user_color_pos AS user_color_pos,\n"
            + "                p.last_profile_update AS last_profile_update,\n"
            + "                p.user_color_hex AS user_color_hex,\n"
            + "                p.link AS link,\n"
            + "                p.type AS type,\n"
            + "                p.blocked AS blocked\n"
            + "            FROM profile AS p\n"
            + "            INNER JOIN device_discovery AS dd ON dd.nickname = p.nickname\n"
            + "            GROUP BY p.nickname)\n"
            + "            WHERE \n"
            + "                type IS NULL AND \n"
            + "                ? IS NOT NULL AND\n"
            + "                ? IS NOT NULL AND\n"
            + "                found_timestamp >= ? AND \n"
            + "                found_timestamp < ? AND \n"
            + "                found_timestamp >= ? AND \n"
            + "                found_timestamp < ? AND\n"
            + "                (\n"
            + "                    (? = 1 AND address IS NULL) OR \n"
            + "                    (? = 0 AND (? IS NULL OR address = ?))\n"
            + "                ) AND\n"
            + "                (? IS NULL OR\n"
            + "                    '@' || nickname LIKE '%' || ? || '%' OR\n"
            + "                    (description IS NOT NULL AND description LIKE '%' || ? || '%') OR \n"
            + "                    (full_name IS NOT NULL AND full_name LIKE '%' || ? || '%') OR \n"
            + "                    (address IS NOT NULL AND address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "        ORDER BY found_timestamp\n"
            + "        LIMIT ?\n"
            + "        OFFSET ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 32);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 5;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 6;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 7;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 10;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 12;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 13;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 14;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 15;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 16;
    if (detailedFromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedFromTimeInMillis);
    }
    _argIndex = 17;
    if (detailedToTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedToTimeInMillis);
    }
    _argIndex = 18;
    if (detailedFromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedFromTimeInMillis);
    }
    _argIndex = 19;
    if (detailedToTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, detailedToTimeInMillis);
    }
    _argIndex = 20;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 21;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 22;
    final int _tmp_2 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 23;
    final int _tmp_3 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 24;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 25;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 26;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 27;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 28;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 29;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 30;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 31;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 32;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshake>>() {
      @Override
      @NonNull
      public List<BlindHandshake> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "found_timestamp");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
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
          final List<BlindHandshake> _result = new ArrayList<BlindHandshake>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshake _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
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
            final Integer _tmpUserColorPos;
            if (_cursor.isNull(_cursorIndexOfUserColorPos)) {
              _tmpUserColorPos = null;
            } else {
              _tmpUserColorPos = _cursor.getInt(_cursorIndexOfUserColorPos);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            final Integer _tmpUserColorHex;
            if (_cursor.isNull(_cursorIndexOfUserColorHex)) {
              _tmpUserColorHex = null;
            } else {
              _tmpUserColorHex = _cursor.getInt(_cursorIndexOfUserColorHex);
            }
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
            final Boolean _tmpBlocked;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfBlocked);
            }
            _tmpBlocked = _tmp_4 == null ? null : _tmp_4 != 0;
            _item = new BlindHandshake(_tmpId,_tmpProfileId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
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

  @Override
  public Object getUniqueHandshakes(final long start, final long end, final int limit,
      final int offset, final List<Long> uniqueProxxingsIds,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM blind_handshake_view");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("            device_discovery_id in (");
    final int _inputSize = uniqueProxxingsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("            device_discovery_found_timestamp >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            device_discovery_found_timestamp <= ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        GROUP BY profile_nickname");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY device_discovery_found_timestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : uniqueProxxingsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item_1;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item_1 = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
            _result.add(_item_1);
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
  public Object getUniqueHandshakes(final List<String> allowedNicknames,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM blind_handshake_view WHERE device_discovery_nickname in (");
    final int _inputSize = allowedNicknames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY device_discovery_id DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : allowedNicknames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item_1;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item_1 = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
            _result.add(_item_1);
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
  public Object getUniqueHandshakesCount(final long start, final long end,
      final List<Long> uniqueProxxingsIds, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(*) FROM blind_handshake_view WHERE device_discovery_id in (");
    final int _inputSize = uniqueProxxingsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND device_discovery_found_timestamp >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND device_discovery_found_timestamp <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY device_discovery_found_timestamp");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : uniqueProxxingsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getUniqueHandshakesIds(final List<String> allowedNicknames,
      final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT device_discovery_id FROM (SELECT * FROM blind_handshake_view ORDER BY device_discovery_id DESC) WHERE device_discovery_nickname in (");
    final int _inputSize = allowedNicknames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY device_discovery_nickname");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : allowedNicknames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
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
  public Object getUniqueProxxingsDateGroupOffset(final long fromTimeInMillis,
      final long toTimeInMillis, final long splitByTimeInMillis,
      final int timezoneRawOffsetInMillis, final String address, final boolean onlyNullAddresses,
      final String query, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT ((found_timestamp + ?) / ?) * ? - ?)\n"
            + "        FROM (\n"
            + "            SELECT\n"
            + "                dd.found_timestamp AS found_timestamp,\n"
            + "                dd.address AS address,\n"
            + "                dd.nickname AS nickname,\n"
            + "                dd.address AS address,\n"
            + "                p.description AS description,\n"
            + "                p.full_name AS full_name,\n"
            + "                p.type as type\n"
            + "            FROM profile AS p\n"
            + "            JOIN device_discovery AS dd ON p.nickname = dd.nickname\n"
            + "            WHERE type IS NULL\n"
            + "            GROUP BY p.nickname\n"
            + "        )\n"
            + "        WHERE\n"
            + "            found_timestamp >= ? AND\n"
            + "            found_timestamp <= ? AND\n"
            + "            (\n"
            + "                (? = 1 AND address IS NULL) OR\n"
            + "                (? = 0 AND (? IS NULL OR address = ?))\n"
            + "            ) AND\n"
            + "            (? IS NULL OR\n"
            + "                '@' || nickname LIKE '%' || ? || '%' OR\n"
            + "                (description IS NOT NULL AND description LIKE '%' || ? || '%') OR\n"
            + "                (full_name IS NOT NULL AND full_name LIKE '%' || ? || '%') OR\n"
            + "                (address IS NOT NULL AND address LIKE '%' || ? || '%')\n"
            + "            )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 15);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 5;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 6;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 7;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 10;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 12;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 13;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 14;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 15;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_2;
            if (_cursor.isNull(0)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(0);
            }
            _result = _tmp_2;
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
  public Object getLatestHandshakesWithoutProfile(
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM (SELECT * FROM blind_handshake_view GROUP BY device_discovery_nickname ORDER BY device_discovery_found_timestamp DESC) WHERE profile_id IS NULL GROUP BY device_discovery_nickname ORDER BY device_discovery_found_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getBlindShakesByQuery(final String query,
      final Continuation<? super List<BlindHandshakeView>> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE ('@'||profile_nickname LIKE ? AND profile_description IS NULL AND profile_full_name IS NULL) OR profile_nickname LIKE ? OR profile_description LIKE ? OR profile_full_name LIKE ? OR device_discovery_address LIKE ? ORDER BY device_discovery_found_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlindHandshakeView>>() {
      @Override
      @NonNull
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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

  @Override
  public Object getNumberOfLocationsByQuery(final String query, final Long fromTimeInMillis,
      final Long toTimeInMillis, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(*)\n"
            + "        FROM blind_handshake_view\n"
            + "        WHERE \n"
            + "            ((? IS NULL AND ? IS NULL) OR (\n"
            + "                device_discovery_found_timestamp >= ? AND\n"
            + "                device_discovery_found_timestamp <= ?)\n"
            + "            ) AND (? IS NULL OR (\n"
            + "                '@'||profile_nickname LIKE '%'||?||'%' OR\n"
            + "                profile_nickname LIKE '%'||?||'%' OR\n"
            + "                profile_description LIKE '%'||?||'%' OR\n"
            + "                device_discovery_address LIKE '%'||?||'%'\n"
            + "            ))\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 2;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    _argIndex = 3;
    if (fromTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromTimeInMillis);
    }
    _argIndex = 4;
    if (toTimeInMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, toTimeInMillis);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 9;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getLocationCountDataByQuery(final String query,
      final Continuation<? super List<DeviceDiscoveryLocationCountData>> $completion) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "          COUNT(*) AS cnt,\n"
            + "          device_discovery_location_latitude,\n"
            + "          device_discovery_location_longitude,\n"
            + "          device_discovery_location_accuracy,\n"
            + "          device_discovery_address\n"
            + "        FROM blind_handshake_view\n"
            + "        WHERE \n"
            + "              ('@'||profile_nickname LIKE ? AND \n"
            + "                  profile_description IS NULL AND\n"
            + "                  profile_full_name IS NULL) OR\n"
            + "              profile_nickname LIKE ? OR\n"
            + "              profile_description LIKE ? OR\n"
            + "              device_discovery_address LIKE ?\n"
            + "        GROUP BY device_discovery_address\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceDiscoveryLocationCountData>>() {
      @Override
      @NonNull
      public List<DeviceDiscoveryLocationCountData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfLocationLatitude = 1;
          final int _cursorIndexOfLocationLongitude = 2;
          final int _cursorIndexOfLocationAccuracy = 3;
          final int _cursorIndexOfAddress = 4;
          final List<DeviceDiscoveryLocationCountData> _result = new ArrayList<DeviceDiscoveryLocationCountData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceDiscoveryLocationCountData _item;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new DeviceDiscoveryLocationCountData(_tmpCount,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress);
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

  @Override
  public Object getDateGroupOffset(final long fromTimeInMillis, final long toTimeInMillis,
      final long splitByTimeInMillis, final int timezoneRawOffsetInMillis, final String address,
      final boolean onlyNullAddresses, final String query,
      final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT ((dd.found_timestamp + ?) / ?) * ? - ?)\n"
            + "        FROM device_discovery AS dd\n"
            + "            LEFT JOIN profile AS p\n"
            + "                ON p.id = dd.profile_id\n"
            + "            WHERE\n"
            + "                dd.found_timestamp >= ? AND\n"
            + "                dd.found_timestamp <= ? AND\n"
            + "                (\n"
            + "                    (? = 1 AND dd.address IS NULL) OR\n"
            + "                    (? = 0 AND (? IS NULL OR dd.address = ?))\n"
            + "                ) AND\n"
            + "                (? IS NULL OR\n"
            + "                    '@' || dd.nickname LIKE '%' || ? || '%' OR\n"
            + "                    (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR\n"
            + "                    (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR\n"
            + "                    (address IS NOT NULL AND address LIKE '%' || ? || '%')\n"
            + "                )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 15);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, splitByTimeInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timezoneRawOffsetInMillis);
    _argIndex = 5;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 6;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 7;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 10;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 12;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 13;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 14;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 15;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_2;
            if (_cursor.isNull(0)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(0);
            }
            _result = _tmp_2;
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
  public Object getLastLannerexGroupDatetime(final long fromTimeInMillis, final long toTimeInMillis,
      final String address, final boolean onlyNullAddresses, final String query,
      final Continuation<? super Long> $completion) {
    final String _sql = "\n"
            + "        SELECT MAX(dd.found_timestamp) \n"
            + "        FROM device_discovery AS dd\n"
            + "        LEFT JOIN profile AS p\n"
            + "                ON p.id = profile_id\n"
            + "        WHERE dd.found_timestamp >= ? AND \n"
            + "            dd.found_timestamp < ? AND \n"
            + "            (\n"
            + "                (? = 1 AND dd.address IS NULL) OR \n"
            + "                (? = 0 AND (? IS NULL OR dd.address = ?))\n"
            + "            ) AND\n"
            + "            (? IS NULL OR\n"
            + "                '@' || dd.nickname LIKE '%' || ? || '%' OR \n"
            + "                (p.description IS NOT NULL AND p.description LIKE '%' || ? || '%') OR\n"
            + "                (p.full_name IS NOT NULL AND p.full_name LIKE '%' || ? || '%') OR\n"
            + "                (dd.address IS NOT NULL AND dd.address LIKE '%' || ? || '%')\n"
            + "            )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 3;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 6;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 9;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 10;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp_2;
            if (_cursor.isNull(0)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(0);
            }
            _result = _tmp_2;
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
  public Object getLastUniqueLannerexGroupDatetime(final long fromTimeInMillis,
      final long toTimeInMillis, final String address, final boolean onlyNullAddresses,
      final String query, final Continuation<? super Long> $completion) {
    final String _sql = "\n"
            + "        SELECT MAX(found_timestamp) \n"
            + "        FROM (\n"
            + "            SELECT\n"
            + "                dd.found_timestamp AS found_timestamp,\n"
            + "                p.type AS type,\n"
            + "                dd.address AS address,\n"
            + "                p.nickname AS nickname, \n"
            + "                p.description AS description, \n"
            + "                p.full_name AS full_name\n"
            + "            FROM profile AS p \n"
            + "            JOIN device_discovery AS dd ON dd.nickname = p.nickname\n"
            + "            GROUP BY p.nickname\n"
            + "        )\n"
            + "        WHERE \n"
            + "            type IS NULL AND\n"
            + "            found_timestamp >= ? AND \n"
            + "            found_timestamp < ? AND \n"
            + "            (\n"
            + "                (? = 1 AND address IS NULL) OR \n"
            + "                (? = 0 AND (? IS NULL OR address = ?))\n"
            + "            ) AND \n"
            + "            (? IS NULL OR\n"
            + "                '@' || nickname LIKE '%' || ? || '%' OR \n"
            + "                (description IS NOT NULL AND description LIKE '%' || ? || '%') OR\n"
            + "                (full_name IS NOT NULL AND full_name LIKE '%' || ? || '%') OR\n"
            + "                (address IS NOT NULL AND address LIKE '%' || ? || '%')\n"
            + "            )\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimeInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimeInMillis);
    _argIndex = 3;
    final int _tmp = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = onlyNullAddresses ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 6;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 9;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 10;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 11;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp_2;
            if (_cursor.isNull(0)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(0);
            }
            _result = _tmp_2;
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
  public Object getLatestDeviceDiscovery(final String nickname, final long startTime,
      final Continuation<? super DeviceDiscovery> $completion) {
    final String _sql = "SELECT * FROM device_discovery WHERE nickname = ? AND found_timestamp >= ? ORDER BY found_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceDiscovery>() {
      @Override
      @Nullable
      public DeviceDiscovery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final DeviceDiscovery _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _result = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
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
  public Object getDeviceDiscovery(final String nickname, final long profileId,
      final Continuation<? super DeviceDiscovery> $completion) {
    final String _sql = "SELECT * FROM device_discovery WHERE nickname = ? AND profile_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceDiscovery>() {
      @Override
      @Nullable
      public DeviceDiscovery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final DeviceDiscovery _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _result = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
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
  public Object getHandshakeByProfileId(final long profileId,
      final Continuation<? super BlindHandshakeView> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BlindHandshakeView>() {
      @Override
      @Nullable
      public BlindHandshakeView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final BlindHandshakeView _result;
          if (_cursor.moveToFirst()) {
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _result = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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
  public Object getHandshakeByDiscoveryId(final long discoveryId,
      final Continuation<? super BlindHandshakeView> $completion) {
    final String _sql = "SELECT * FROM blind_handshake_view WHERE device_discovery_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, discoveryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BlindHandshakeView>() {
      @Override
      @Nullable
      public BlindHandshakeView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final BlindHandshakeView _result;
          if (_cursor.moveToFirst()) {
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _result = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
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
  public LiveData<List<BlindHandshakeView>> getUniqueByLocationHandShakes() {
    final String _sql = "SELECT * FROM blind_handshake_view GROUP BY device_discovery_address, device_discovery_nickname, profile_full_name, profile_description, profile_user_color_hex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<List<BlindHandshakeView>>() {
      @Override
      @Nullable
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlindHandshakeView>> getRecentBhListViewLive() {
    final String _sql = "SELECT * FROM blind_handshake_view ORDER BY device_discovery_found_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"blind_handshake_view"}, false, new Callable<List<BlindHandshakeView>>() {
      @Override
      @Nullable
      public List<BlindHandshakeView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_nickname");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_longitude");
          final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_location_accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_address");
          final int _cursorIndexOfFoundTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_found_timestamp");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_discovery_profile_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final List<BlindHandshakeView> _result = new ArrayList<BlindHandshakeView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlindHandshakeView _item;
            final DeviceDiscovery _tmpDeviceDiscovery;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            final Float _tmpLocationAccuracy;
            if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
              _tmpLocationAccuracy = null;
            } else {
              _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpFoundTimestamp;
            _tmpFoundTimestamp = _cursor.getLong(_cursorIndexOfFoundTimestamp);
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _tmpDeviceDiscovery = new DeviceDiscovery(_tmpId,_tmpNickname,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationAccuracy,_tmpAddress,_tmpFoundTimestamp,_tmpProfileId);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpNickname_1;
              if (_cursor.isNull(_cursorIndexOfNickname_1)) {
                _tmpNickname_1 = null;
              } else {
                _tmpNickname_1 = _cursor.getString(_cursorIndexOfNickname_1);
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
              final String _tmpMenaAddress;
              if (_cursor.isNull(_cursorIndexOfMenaAddress)) {
                _tmpMenaAddress = null;
              } else {
                _tmpMenaAddress = _cursor.getString(_cursorIndexOfMenaAddress);
              }
              _tmpProfile = new ProxProfile(_tmpId_1,_tmpNickname_1,_tmpVersion,_tmpFullName,_tmpDescription,_tmpBtcAddress,_tmpSelletixAddress,_tmpMenaAddress,_tmpBtAvatarHash,_tmpBtAvatarUri,_tmpFullAvatarUri,_tmpMediumAvatarUrl,_tmpFullAvatarUrl,_tmpUserColorPos,_tmpLastUpdated,_tmpUserColorHex,_tmpLink,_tmpType,_tmpBlocked);
            } else {
              _tmpProfile = null;
            }
            _item = new BlindHandshakeView(_tmpDeviceDiscovery,_tmpProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLocationsWithoutAddress(
      final Continuation<? super List<DeviceDiscoveryLocation>> $completion) {
    final String _sql = "\n"
            + "        SELECT location_latitude, location_longitude FROM device_discovery \n"
            + "            WHERE location_latitude is not null AND location_longitude is not null AND address is null \n"
            + "            GROUP BY location_latitude, location_longitude\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceDiscoveryLocation>>() {
      @Override
      @NonNull
      public List<DeviceDiscoveryLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = 0;
          final int _cursorIndexOfLongitude = 1;
          final List<DeviceDiscoveryLocation> _result = new ArrayList<DeviceDiscoveryLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceDiscoveryLocation _item;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new DeviceDiscoveryLocation(_tmpLatitude,_tmpLongitude);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
