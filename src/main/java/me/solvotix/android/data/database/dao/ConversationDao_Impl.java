package me.solvotix.android.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import me.solvotix.android.data.database.entity.Conversation;
import me.solvotix.android.data.database.entity.ConversationType;
import me.solvotix.android.data.database.entity.ConversationTypeConverter;
import me.solvotix.android.data.database.entity.ConversationView;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.Message;
import me.solvotix.android.data.database.entity.MessageDeliveredStatus;
import me.solvotix.android.data.database.entity.MessageDeliveredStatusConverter;
import me.solvotix.android.data.database.entity.MessageType;
import me.solvotix.android.data.database.entity.MessageTypeConverter;
import me.solvotix.android.data.database.entity.ProxProfile;
import me.solvotix.android.data.dto.GetOrCreateConversationResponse;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl extends ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfMuteConversation;

  private final MessageDeliveredStatusConverter __messageDeliveredStatusConverter = new MessageDeliveredStatusConverter();

  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  private final ConversationTypeConverter __conversationTypeConverter = new ConversationTypeConverter();

  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `conversation` (`id`,`nickname`,`muted`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Conversation entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNickname());
        }
        final int _tmp = entity.getMuted() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `conversation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Conversation entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfMuteConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation SET muted = ? WHERE nickname = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertConversationProtected(final Conversation conversation,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfConversation.insertAndReturnId(conversation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConversation(final Conversation conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfConversation.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrCreateConversationByNicknameType(final String nickname,
      final Continuation<? super GetOrCreateConversationResponse> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConversationDao_Impl.super.getOrCreateConversationByNicknameType(nickname, __cont), $completion);
  }

  @Override
  public Object insertConversation(final Conversation conversation,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConversationDao_Impl.super.insertConversation(conversation, __cont), $completion);
  }

  @Override
  public Object muteConversation(final String nickname, final boolean muted,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMuteConversation.acquire();
        int _argIndex = 1;
        final int _tmp = muted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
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
          __preparedStmtOfMuteConversation.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ConversationView>> getConversationViewListLive() {
    final String _sql = "SELECT * FROM conversation_view ORDER BY message_date DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"conversation_view"}, false, new Callable<List<ConversationView>>() {
      @Override
      @Nullable
      public List<ConversationView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfNickname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_nickname");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_description");
          final int _cursorIndexOfBtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_btc_address");
          final int _cursorIndexOfBtAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_hash");
          final int _cursorIndexOfBtAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bt_avatar_uri");
          final int _cursorIndexOfFullAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_uri");
          final int _cursorIndexOfMediumAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_medium_avatar_url");
          final int _cursorIndexOfFullAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_full_avatar_url");
          final int _cursorIndexOfUserColorPos = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_pos");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_profile_update");
          final int _cursorIndexOfUserColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_color_hex");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
          final int _cursorIndexOfSelletixAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_selletix_address");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_blocked");
          final int _cursorIndexOfMenaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_mena_address");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_conversation_id");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "message_read");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "message_incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "message_file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "message_file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "message_file_download_token");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "message_media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_send_type");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
          final int _cursorIndexOfConversationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_conversation_id");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_date");
          final int _cursorIndexOfNickname_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_nickname");
          final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_text");
          final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_reply_message_id");
          final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
          final List<ConversationView> _result = new ArrayList<ConversationView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationView _item;
            final int _tmpUnreadMessageCount;
            _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
            final Conversation _tmpConversation;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMuted);
            _tmpMuted = _tmp != 0;
            _tmpConversation = new Conversation(_tmpId,_tmpNickname,_tmpMuted);
            final ProxProfile _tmpProfile;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNickname_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBtcAddress) && _cursor.isNull(_cursorIndexOfBtAvatarHash) && _cursor.isNull(_cursorIndexOfBtAvatarUri) && _cursor.isNull(_cursorIndexOfFullAvatarUri) && _cursor.isNull(_cursorIndexOfMediumAvatarUrl) && _cursor.isNull(_cursorIndexOfFullAvatarUrl) && _cursor.isNull(_cursorIndexOfUserColorPos) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfUserColorHex) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfSelletixAddress) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfMenaAddress))) {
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
              final String _tmpSelletixAddress;
              if (_cursor.isNull(_cursorIndexOfSelletixAddress)) {
                _tmpSelletixAddress = null;
              } else {
                _tmpSelletixAddress = _cursor.getString(_cursorIndexOfSelletixAddress);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpBlocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
              _tmpBlocked = _tmp_1 != 0;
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
            final Message _tmpMessage;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = __messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
              final MessageType _tmpType_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfType_1);
              _tmpType_1 = __messageTypeConverter.fromInt(_tmp_4);
              final boolean _tmpIncoming;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_5 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final String _tmpFileDownloadToken;
              if (_cursor.isNull(_cursorIndexOfFileDownloadToken)) {
                _tmpFileDownloadToken = null;
              } else {
                _tmpFileDownloadToken = _cursor.getString(_cursorIndexOfFileDownloadToken);
              }
              final boolean _tmpMediaReady;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_6 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = __conversationTypeConverter.fromInt(_tmp_7);
              _tmpMessage = new Message(_tmpId_2,_tmpConversationId,_tmpType_1,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,null,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            } else {
              _tmpMessage = null;
            }
            final Draft _tmpDraft;
            if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfConversationId_1) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfNickname_2) && _cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfReplyMessageId))) {
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
              final long _tmpConversationId_1;
              _tmpConversationId_1 = _cursor.getLong(_cursorIndexOfConversationId_1);
              final long _tmpDate_1;
              _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate_1);
              final String _tmpNickname_2;
              if (_cursor.isNull(_cursorIndexOfNickname_2)) {
                _tmpNickname_2 = null;
              } else {
                _tmpNickname_2 = _cursor.getString(_cursorIndexOfNickname_2);
              }
              final String _tmpText_1;
              if (_cursor.isNull(_cursorIndexOfText_1)) {
                _tmpText_1 = null;
              } else {
                _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
              }
              final long _tmpReplyMessageId;
              _tmpReplyMessageId = _cursor.getLong(_cursorIndexOfReplyMessageId);
              _tmpDraft = new Draft(_tmpId_3,_tmpConversationId_1,_tmpDate_1,_tmpNickname_2,_tmpText_1,_tmpReplyMessageId);
            } else {
              _tmpDraft = null;
            }
            _item = new ConversationView(_tmpConversation,_tmpProfile,_tmpMessage,_tmpDraft,_tmpUnreadMessageCount);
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
  public Object getConversationById(final long id,
      final Continuation<? super Conversation> $completion) {
    final String _sql = "SELECT * FROM conversation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Conversation>() {
      @Override
      @Nullable
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final Conversation _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMuted);
            _tmpMuted = _tmp != 0;
            _result = new Conversation(_tmpId,_tmpNickname,_tmpMuted);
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
  public Object getConversationsByNickname(final String nickname,
      final Continuation<? super List<Conversation>> $completion) {
    final String _sql = "SELECT * FROM conversation WHERE nickname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Conversation>>() {
      @Override
      @NonNull
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Conversation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMuted);
            _tmpMuted = _tmp != 0;
            _item = new Conversation(_tmpId,_tmpNickname,_tmpMuted);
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
  public Object getConversationByNicknameType(final String nickname,
      final Continuation<? super Conversation> $completion) {
    final String _sql = "SELECT * FROM conversation WHERE nickname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Conversation>() {
      @Override
      @Nullable
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final Conversation _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMuted);
            _tmpMuted = _tmp != 0;
            _result = new Conversation(_tmpId,_tmpNickname,_tmpMuted);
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
  public Object getConversationIdsByNickname(final String nickname,
      final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT id FROM conversation WHERE nickname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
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
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  @Override
  public LiveData<Conversation> getConversationByNicknameTypeLive(final String nickname) {
    final String _sql = "SELECT * FROM conversation WHERE nickname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"conversation"}, false, new Callable<Conversation>() {
      @Override
      @Nullable
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final Conversation _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMuted);
            _tmpMuted = _tmp != 0;
            _result = new Conversation(_tmpId,_tmpNickname,_tmpMuted);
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
  public Object getConversationIds(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT id from conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
