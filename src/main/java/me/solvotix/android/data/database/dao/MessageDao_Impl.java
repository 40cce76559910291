/*
 * Stores and reads chat message rows and their media link rows in a Room database, converting each
 * row to a Message and back with three type converters for the enum-like columns. Writes go
 * through prebuilt insert, update and delete adapters or shared SQL statements, each inside a
 * transaction; the suspending ones run on Room's coroutine executor through
 * CoroutinesRoom.execute. Every read that returns MessageWithLinks walks its cursor twice: the
 * first pass collects message ids and parent ids, loadMediaLinks and loadMessages fill those maps
 * with batched IN queries, and the second pass builds each result from the row plus the looked-up
 * links and parent. Three LiveData queries recompute whenever the message table changes, and six
 * overrides run the base class's own logic inside withTransaction.
 */
package me.solvotix.android.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.solvotix.android.data.database.entity.ConversationType;
import me.solvotix.android.data.database.entity.ConversationTypeConverter;
import me.solvotix.android.data.database.entity.MediaLinkData;
import me.solvotix.android.data.database.entity.Message;
import me.solvotix.android.data.database.entity.MessageDeliveredStatus;
import me.solvotix.android.data.database.entity.MessageDeliveredStatusConverter;
import me.solvotix.android.data.database.entity.MessageType;
import me.solvotix.android.data.database.entity.MessageTypeConverter;
import me.solvotix.android.data.database.entity.MessageWithLinks;
import me.solvotix.android.domain.model.UnreadMessageCountWithId;

/**
 * Room DAO for the message and media_link tables; all adapters, statements and relation loaders
 * share the one database handle and the three converter instances held in fields.
 */
public final class MessageDao_Impl extends MessageDao {
  /**
   * Database every adapter, statement and query in this class runs against; the begin,
   * set-successful and end transaction calls throughout are made on it.
   */
  public final RoomDatabase db;

  /**
   * Inserts one Message row; a zero id lets SQLite assign a new rowid, and a clash on an existing
   * id aborts the insert with an exception.
   */
  public final EntityInsertionAdapter<Message> messageInsertionAdapter;

  /**
   * Inserts media link rows, replacing any existing row that has the same id instead of failing.
   */
  public final EntityInsertionAdapter<MediaLinkData> mediaLinkInsertionAdapter;

  /**
   * Deletes message rows by their id only; every other field of the passed Message is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Message> messageDeletionAdapter;

  /**
   * Overwrites every column of the message row whose id matches the passed Message.
   */
  public final EntityDeletionOrUpdateAdapter<Message> messageUpdateAdapter;

  /**
   * Reusable compiled statement that removes every message of one conversation; bound with the
   * conversation id on each use.
   */
  public final SharedSQLiteStatement deleteByConversationIdStatement;

  /**
   * Reusable statement with no parameters that moves outgoing messages with a zero or missing
   * delivered status to status 2.
   */
  public final SharedSQLiteStatement markAllNotSendWithErrorStatement;

  /**
   * Reusable statement with no parameters that deletes every message whose type column is 4 or 5.
   */
  public final SharedSQLiteStatement deleteDisconnectedStatement;

  /**
   * Reusable statement that writes a new image width and height onto every media link row of one
   * message.
   */
  public final SharedSQLiteStatement updateMediaLinkSizeStatement;

  /**
   * Turns MessageType into the integer stored in the type column and back; the same instance
   * serves the insert, update and every read below.
   */
  public final MessageTypeConverter messageTypeConverter = new MessageTypeConverter();

  /**
   * Turns MessageDeliveredStatus into the integer stored in delivered_status and back, for both
   * writes and reads.
   */
  public final MessageDeliveredStatusConverter messageDeliveredStatusConverter = new MessageDeliveredStatusConverter();

  /**
   * Turns ConversationType into the integer stored in send_type and back, for both writes and
   * reads.
   */
  public final ConversationTypeConverter conversationTypeConverter = new ConversationTypeConverter();

  /**
   * Only creates the adapter and statement objects; each one's SQL comes from its createQuery and
   * is compiled by Room when the object is first acquired, not here.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Adapter used by insertMessage; the converters it calls are the instance fields, which are
    // already set because field initialisers run before this constructor body.
    this.messageInsertionAdapter = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite picks the next rowid: a Message with
        // id 0 gets a fresh id, while id 42 is stored as 42 and aborts if row 42 already exists.
        return "INSERT OR ABORT INTO `message` (`id`,`conversation_id`,`type`,`incoming`,`date`,`delivered_status`,`read`,`text`,`file_name`,`file_size`,`file_download_token`,`remote_uuid`,`media_ready`,`parent_message_id`,`send_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Parameter positions 1 to 15 must follow the column order in createQuery exactly; moving
        // a column in the SQL without moving its bind would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConversationId());
        final int _tmp;
        // The enum is stored as an int; reads turn it back with messageTypeConverter.fromInt, so
        // both directions must use the same mapping.
        _tmp = messageTypeConverter.toInt(value.getType());
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the read side treats any non-zero value as true.
        _tmp_1 = value.getIncoming() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getDate());
        final int _tmp_2;
        _tmp_2 = messageDeliveredStatusConverter.toInt(value.getDeliveredStatus());
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // Nullable strings take bindNull, since the Android statement's bindString does not accept
        // a null value.
        if (value.getText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        // File size is a primitive long and is always bound, so the column receives 0 rather than
        // NULL when there is no file.
        stmt.bindLong(10, value.getFileSize());
        if (value.getFileDownloadToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileDownloadToken());
        }
        if (value.getRemoteUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteUuid());
        }
        final int _tmp_4;
        _tmp_4 = value.getMediaReady() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // Parent message id is a primitive long; the read paths later use it as a key for
        // loadMessages, so whatever value is stored here is looked up as a message id.
        stmt.bindLong(14, value.getParentMessageId());
        final int _tmp_5;
        // Send type uses the conversation converter, the same one the read paths use for
        // send_type.
        _tmp_5 = conversationTypeConverter.toInt(value.getSendType());
        stmt.bindLong(15, _tmp_5);
      }
    };
    this.mediaLinkInsertionAdapter = new EntityInsertionAdapter<MediaLinkData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts the new one, so re-inserting a link
        // with an existing id overwrites it; id 0 becomes NULL through nullif and gets a fresh
        // rowid.
        return "INSERT OR REPLACE INTO `media_link` (`id`,`message_id`,`media_title`,`media_description`,`media_url`,`media_image_url`,`media_image_width`,`media_image_height`,`media_link_type`,`media_raw_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLinkData value) {
        // Binds follow the ten-column order of the INSERT; width and height at positions 7 and 8
        // are plain ints and never NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageId());
        // Each optional text field of a link is bound as NULL when absent so bindString never sees
        // a null.
        if (value.getMediaTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaTitle());
        }
        if (value.getMediaDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaDescription());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaUrl());
        }
        if (value.getMediaImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaImageUrl());
        }
        stmt.bindLong(7, value.getMediaImageWidth());
        stmt.bindLong(8, value.getMediaImageHeight());
        if (value.getMediaLinkType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaLinkType());
        }
        if (value.getMediaRawLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMediaRawLink());
        }
      }
    };
    this.messageDeletionAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row; a Message whose id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The id is the single bound parameter of the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.messageUpdateAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, bound to the same value at positions 1 and 16, so the
        // key never changes; a Message whose id has no row updates nothing.
        return "UPDATE OR ABORT `message` SET `id` = ?,`conversation_id` = ?,`type` = ?,`incoming` = ?,`date` = ?,`delivered_status` = ?,`read` = ?,`text` = ?,`file_name` = ?,`file_size` = ?,`file_download_token` = ?,`remote_uuid` = ?,`media_ready` = ?,`parent_message_id` = ?,`send_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Positions 1 to 15 mirror the insert adapter's binding so both statements write a Message
        // the same way.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConversationId());
        final int _tmp;
        _tmp = messageTypeConverter.toInt(value.getType());
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIncoming() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getDate());
        final int _tmp_2;
        _tmp_2 = messageDeliveredStatusConverter.toInt(value.getDeliveredStatus());
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        stmt.bindLong(10, value.getFileSize());
        if (value.getFileDownloadToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileDownloadToken());
        }
        if (value.getRemoteUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteUuid());
        }
        final int _tmp_4;
        _tmp_4 = value.getMediaReady() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.getParentMessageId());
        final int _tmp_5;
        _tmp_5 = conversationTypeConverter.toInt(value.getSendType());
        stmt.bindLong(15, _tmp_5);
        // Sixteenth parameter feeds the WHERE clause with the same id bound at position 1.
        stmt.bindLong(16, value.getId());
      }
    };
    this.deleteByConversationIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows of one conversation regardless of type, direction or status.
        final String _query = "DELETE FROM message WHERE conversation_id = ?";
        return _query;
      }
    };
    this.markAllNotSendWithErrorStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IS NULL test is needed because delivered_status = 0 is not true for a NULL column;
        // incoming rows are left untouched.
        final String _query = "UPDATE message SET delivered_status = 2 WHERE incoming = 0 AND (delivered_status = 0 OR delivered_status IS NULL)";
        return _query;
      }
    };
    this.deleteDisconnectedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters, so the same compiled statement runs unchanged on every call.
        final String _query = "DELETE FROM message WHERE type = 4 OR type = 5";
        return _query;
      }
    };
    this.updateMediaLinkSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every media link of the message receives the same width and height; a message with no
        // links changes nothing.
        final String _query = "UPDATE media_link SET media_image_width = ?, media_image_height = ? WHERE message_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the three converters are created as fields of this class, so none has
   * to be supplied to it from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertMessage(final Message message) {
    // Room check on this blocking call against being made from inside a suspending transaction,
    // where it would not join that transaction.
    db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; setTransactionSuccessful must come before
    // endTransaction for the change to commit.
    db.beginTransaction();
    try {
      long _result = messageInsertionAdapter.insertAndReturnId(message);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception; when the insert throws, setTransactionSuccessful was
      // never reached, so the transaction is rolled back.
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertLinks(final List<MediaLinkData> mediaLinks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = mediaLinkInsertionAdapter.insertAndReturnIdsList(mediaLinks);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object deleteMessage(final Message message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Uses only message.getId(); if no row has that id the call still completes normally.
          messageDeletionAdapter.handle(message);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessageProtected(final Message message,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          messageUpdateAdapter.handle(message);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessagesProtected(final List<Message> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          messageUpdateAdapter.handleMultiple(messages);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMessages(final List<Message> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          messageDeletionAdapter.handleMultiple(messages);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllMessagesByConversationId(final long conversationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it must be released in the finally
        // block so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = deleteByConversationIdStatement.acquire();
        int _argIndex = 1;
        // The conversation id is bound before the transaction starts; binding does not touch the
        // table, only the statement.
        _stmt.bindLong(_argIndex, conversationId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction so the statement stays owned until the delete has
          // either committed or rolled back.
          deleteByConversationIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDisconnectedMessages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteDisconnectedStatement.acquire();
        db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is discarded here; the
          // method completes with Unit whether zero or many rows went.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteDisconnectedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<MessageWithLinks> getUnsentMessages(final long conversationId,
      final int sendTypeRaw) {
    // sendTypeRaw is compared directly with the stored int, so callers must pass the value
    // ConversationTypeConverter.toInt would produce.
    final String _sql = "SELECT * FROM message WHERE message.conversation_id = ? AND type = 1 AND delivered_status = 2 AND send_type = ? ORDER BY date ASC";
    // Pooled query object sized for exactly two arguments; it is returned to the pool by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendTypeRaw);
    db.assertNotSuspendingTransaction();
    // The true flag lets Room copy the result into memory, which matters here because the cursor
    // is walked twice with relation queries run in between.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
    try {
      // Column positions are looked up by name; getColumnIndexOrThrow fails fast if the table
      // lacks a column the Message constructor needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
      final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
      final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
      final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
      final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
      // Keyed by message id; each value list starts empty and is filled by loadMediaLinks, so a
      // message without links still ends up with an empty list.
      final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
      // Keyed by parent_message_id with null placeholders; loadMessages replaces each placeholder
      // with the parent Message when a row with that id exists.
      final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
        // Reuses an existing list when the same id appears twice, so duplicate rows share one list
        // and links are not loaded twice.
        if (_tmpMediaLinksCollection == null) {
          _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
          _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
        // Putting the same parent id again only overwrites a null, so replies to one parent cause
        // a single lookup: parent ids 5, 5 and 8 give keys 5 and 8 and one IN query with two
        // values.
        _collectionParentMessage.put(_tmpKey_1, null);
      }
      // Rewinds to before the first row so the second loop's moveToNext starts again at row one.
      _cursor.moveToPosition(-1);
      // Must run before the second pass: the lists handed out there are the ones this call fills.
      loadMediaLinks(_collectionMediaLinkData);
      // Also before the second pass, since each result reads its parent from this map after
      // loading.
      loadMessages(_collectionParentMessage);
      // Sized to the row count, which is also the size of the returned list.
      final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        // The Message is left null only when all fifteen columns are NULL; any non-null column
        // makes a full Message.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
        if (_tmpIsNull) {
          _item = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpConversationId;
          _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
          final MessageType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          // The stored int is turned back into the enum with the same converter the insert adapter
          // used.
          _tmpType = messageTypeConverter.fromInt(_tmp);
          final boolean _tmpIncoming;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
          // Any non-zero integer counts as true, matching the 1 or 0 written on insert.
          _tmpIncoming = _tmp_1 != 0;
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final MessageDeliveredStatus _tmpDeliveredStatus;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
          _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
          final boolean _tmpRead;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_3 != 0;
          final String _tmpText;
          // Optional string columns are checked for NULL first so a missing text stays null in the
          // Message rather than being read from the cursor.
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
          final String _tmpRemoteUuid;
          if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
            _tmpRemoteUuid = null;
          } else {
            _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
          }
          final boolean _tmpMediaReady;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
          _tmpMediaReady = _tmp_4 != 0;
          final long _tmpParentMessageId;
          _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
          final ConversationType _tmpSendType;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
          _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
          // Constructor arguments follow the table's column order; changing Message's constructor
          // means changing this call in every read path and in loadMessages.
          _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
        }
        // Looks up by the current row's id; the fallback empty list covers a key missing from the
        // map, so links are never null.
        final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
        // The parent is null when no message row has the stored parent id, because loadMessages
        // left the placeholder in place.
        final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMessagesWithLinks(final long conversationId, final int offset, final int limit,
      final Continuation<? super List<MessageWithLinks>> $completion) {
    // With equal dates SQLite's order between those rows is unspecified, so pages can repeat or
    // skip rows that share a timestamp.
    final String _sql = "SELECT * FROM message WHERE message.conversation_id = ? ORDER BY date DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    // LIMIT is bound before OFFSET to match placeholder order in the SQL, even though the method
    // takes offset first.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Cancellation signal created for this query and handed to CoroutinesRoom.execute along with
    // the Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the Callable is not wrapped in a transaction; it runs as a plain read on Room's
    // query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MessageWithLinks>>() {
      @Override
      public List<MessageWithLinks> call() throws Exception {
        // The query runs inside the Callable, so cursor work happens off the calling coroutine's
        // thread.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          // Same first pass as the other readers: one empty link list per message id and one null
          // placeholder per parent id.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          // Loads the links of this page only, since the map holds only the ids of rows within the
          // limit.
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
          // Second pass builds results in cursor order, so the list keeps the newest-first order
          // of the query.
          while(_cursor.moveToNext()) {
            final Message _item;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            // Each MessageWithLinks gets its own list from the map; two rows with the same id
            // would share one list instance.
            final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The statement is released inside the Callable, so it stays bound until the query has
          // actually run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> getUnreadMessageCountLive() {
    // incoming = 1 and read = 0 match the 1 and 0 the adapters write for the two booleans.
    final String _sql = "SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the message table; changes to other tables do not trigger a new count.
    return db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row; the empty and NULL branches yield a null value rather
          // than a number.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused for every recompute, so it is released only when the callable
      // itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UnreadMessageCountWithId> getUnreadMessageCountWithIdLive() {
    // With unread incoming ids 7, 9 and 12 the row is id 7 with count 3; with none the outer WHERE
    // leaves no row.
    final String _sql = "SELECT id, (SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0) AS count FROM message WHERE incoming = 1 AND read = 0 ORDER BY id LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<UnreadMessageCountWithId>() {
      @Override
      public UnreadMessageCountWithId call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final UnreadMessageCountWithId _result;
          // No row means nothing is unread, so the LiveData emits null instead of a zero count.
          if(_cursor.moveToFirst()) {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(0);
            final int _tmpCount;
            // Column 1 is the count subquery; column 0 is the selected id.
            _tmpCount = _cursor.getInt(1);
            _result = new UnreadMessageCountWithId(_tmpMessageId,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UnreadMessageCountWithId> getUnreadMessageCountWithIdLive(final long conversationId) {
    final String _sql = "SELECT id, (SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0) AS count FROM message WHERE conversation_id = ? AND incoming = 1 AND read = 0 ORDER BY id LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The conversation id is bound once, when the LiveData is created, and stays bound for every
    // recompute.
    _statement.bindLong(_argIndex, conversationId);
    return db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<UnreadMessageCountWithId>() {
      @Override
      public UnreadMessageCountWithId call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final UnreadMessageCountWithId _result;
          if(_cursor.moveToFirst()) {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(0);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(1);
            _result = new UnreadMessageCountWithId(_tmpMessageId,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMessageDeliveredStatus(final long messageId,
      final Continuation<? super MessageDeliveredStatus> $completion) {
    // SQLite accepts == as a synonym for =, so this is an ordinary equality match on the primary
    // key.
    final String _sql = "SELECT delivered_status FROM message WHERE message.id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MessageDeliveredStatus>() {
      @Override
      public MessageDeliveredStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final MessageDeliveredStatus _result;
          if(_cursor.moveToFirst()) {
            final MessageDeliveredStatus _tmp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(0);
            // The stored int is turned back into the enum with the same converter used for writes.
            _tmp = messageDeliveredStatusConverter.fromInt(_tmp_1);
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
  public Object getMessageByMessageId(final long conversationId, final long beforeMessageId,
      final long fromMessageId, final Continuation<? super List<MessageWithLinks>> $completion) {
    final String _sql = "SELECT * FROM message WHERE conversation_id = ? AND id >= ? AND id < ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    // fromMessageId is the inclusive lower bound and goes to the second placeholder;
    // beforeMessageId is the exclusive upper bound.
    _statement.bindLong(_argIndex, fromMessageId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, beforeMessageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MessageWithLinks>>() {
      @Override
      public List<MessageWithLinks> call() throws Exception {
        // Rows are ordered by id here, not by date, unlike the paging queries.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          // An empty range leaves both maps empty, and both loaders return at once without
          // querying.
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object getUnreadMessages(final long conversationId, final int offset, final int limit,
      final long dateCutoff, final Continuation<? super List<MessageWithLinks>> $completion) {
    // Messages newer than the cutoff are excluded, so rows arriving after the caller picked the
    // cutoff do not shift later pages.
    final String _sql = "SELECT * FROM message WHERE message.conversation_id = ? AND incoming = 1 AND read = 0 AND date <= ? ORDER BY date ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    // Parameters are bound in SQL order: conversation, cutoff, limit, then offset.
    _statement.bindLong(_argIndex, dateCutoff);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MessageWithLinks>>() {
      @Override
      public List<MessageWithLinks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          // Links and parents are loaded for the page only, after the first pass has collected its
          // ids.
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object getMessage(final long messageId,
      final Continuation<? super MessageWithLinks> $completion) {
    final String _sql = "SELECT * FROM message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MessageWithLinks>() {
      @Override
      public MessageWithLinks call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          // Rewound even though the next step uses moveToFirst, which positions the cursor on row
          // one by itself.
          _cursor.moveToPosition(-1);
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final MessageWithLinks _result;
          // Only the first row is used; an empty cursor gives null rather than a MessageWithLinks.
          if (_cursor.moveToFirst()) {
            final Message _tmpMessage;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _tmpMessage = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _tmpMessage = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            // An unknown parent id leaves the parent null while links still default to an empty
            // list.
            _result = new MessageWithLinks(_tmpMessage, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object getMessage(final long conversationId, final String remoteUuid,
      final Continuation<? super MessageWithLinks> $completion) {
    final String _sql = "SELECT * FROM message WHERE conversation_id = ? AND remote_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    // A null uuid binds NULL, and remote_uuid = NULL is never true in SQL, so this call then
    // returns null.
    if (remoteUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MessageWithLinks>() {
      @Override
      public MessageWithLinks call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          // Relations are loaded for every matching row even though only the first one is
          // returned.
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final MessageWithLinks _result;
          // When several rows share the uuid, which one is first is not fixed by the query, since
          // it has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final Message _tmpMessage;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _tmpMessage = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _tmpMessage = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            _result = new MessageWithLinks(_tmpMessage, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object getLastMessage(final long conversationId,
      final Continuation<? super MessageWithLinks> $completion) {
    // SQLite column names are case-insensitive, so ID refers to the id column.
    final String _sql = "SELECT * FROM message WHERE conversation_id = ? ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MessageWithLinks>() {
      @Override
      public MessageWithLinks call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final MessageWithLinks _result;
          // An empty conversation gives null.
          if (_cursor.moveToFirst()) {
            final Message _tmpMessage;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _tmpMessage = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _tmpMessage = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            _result = new MessageWithLinks(_tmpMessage, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object getMessagesWithLinks(final String nickName, final int offset, final int limit,
      final Continuation<? super List<MessageWithLinks>> $completion) {
    // The subquery may return several conversation ids, so one page can mix messages from all of
    // them; a null nickname binds NULL and matches none.
    final String _sql = "SELECT * FROM message WHERE message.conversation_id IN (SELECT id from conversation WHERE nickname = ?) ORDER BY date DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (nickName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickName);
    }
    _argIndex = 2;
    // LIMIT and OFFSET are bound in SQL order even though the method takes offset before limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MessageWithLinks>>() {
      @Override
      public List<MessageWithLinks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          // The relation loaders receive ids from all matched conversations at once.
          loadMediaLinks(_collectionMediaLinkData);
          loadMessages(_collectionParentMessage);
          final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object findMessages(final long conversationId, final String match,
      final Continuation<? super List<MessageWithLinks>> $completion) {
    // match is wrapped in % on both sides, so any % or _ it contains acts as a LIKE wildcard;
    // SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM message WHERE conversation_id = ? AND text LIKE '%' || ? || '%' ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    // A null match makes the LIKE pattern NULL, so no row qualifies and the result is empty.
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MessageWithLinks>>() {
      @Override
      public List<MessageWithLinks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_status");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfFileDownloadToken = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_token");
          final int _cursorIndexOfRemoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uuid");
          final int _cursorIndexOfMediaReady = CursorUtil.getColumnIndexOrThrow(_cursor, "media_ready");
          final int _cursorIndexOfParentMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_message_id");
          final int _cursorIndexOfSendType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_type");
          final LongSparseArray<ArrayList<MediaLinkData>> _collectionMediaLinkData = new LongSparseArray<ArrayList<MediaLinkData>>();
          final LongSparseArray<Message> _collectionParentMessage = new LongSparseArray<Message>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaLinkData> _tmpMediaLinksCollection = _collectionMediaLinkData.get(_tmpKey);
            if (_tmpMediaLinksCollection == null) {
              _tmpMediaLinksCollection = new ArrayList<MediaLinkData>();
              _collectionMediaLinkData.put(_tmpKey, _tmpMediaLinksCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentMessageId);
            _collectionParentMessage.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          loadMediaLinks(_collectionMediaLinkData);
          // Parent messages are loaded even when the parent itself does not contain the search
          // text.
          loadMessages(_collectionParentMessage);
          final List<MessageWithLinks> _result = new ArrayList<MessageWithLinks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIncoming) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDeliveredStatus) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileDownloadToken) && _cursor.isNull(_cursorIndexOfRemoteUuid) && _cursor.isNull(_cursorIndexOfMediaReady) && _cursor.isNull(_cursorIndexOfParentMessageId) && _cursor.isNull(_cursorIndexOfSendType);
            if (_tmpIsNull) {
              _item = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpConversationId;
              _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
              final MessageType _tmpType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfType);
              _tmpType = messageTypeConverter.fromInt(_tmp);
              final boolean _tmpIncoming;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
              _tmpIncoming = _tmp_1 != 0;
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final MessageDeliveredStatus _tmpDeliveredStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
              _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_3 != 0;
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
              final String _tmpRemoteUuid;
              if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
                _tmpRemoteUuid = null;
              } else {
                _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
              }
              final boolean _tmpMediaReady;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
              _tmpMediaReady = _tmp_4 != 0;
              final long _tmpParentMessageId;
              _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
              final ConversationType _tmpSendType;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
              _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
              _item = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
            }
            final ArrayList<MediaLinkData> _tmpMediaLinksCollection_1 = _collectionMediaLinkData.get(_cursor.getLong(_cursorIndexOfId));
            final MessageWithLinks _item_1 = new MessageWithLinks(_item, _tmpMediaLinksCollection_1 != null ? _tmpMediaLinksCollection_1 : new ArrayList<MediaLinkData>(), _collectionParentMessage.get(_cursor.getLong(_cursorIndexOfParentMessageId)));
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
  public Object markAllNotSendWithError(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no parameters, so nothing is bound between acquire and execute.
        final SupportSQLiteStatement _stmt = markAllNotSendWithErrorStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          markAllNotSendWithErrorStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMediaLinkPreviewSize(final long messageId, final int width, final int height,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateMediaLinkSizeStatement.acquire();
        int _argIndex = 1;
        // Bind order is width, height, then message id, matching the three placeholders of the
        // UPDATE.
        _stmt.bindLong(_argIndex, width);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, height);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, messageId);
        db.beginTransaction();
        try {
          // A message with no media links updates zero rows and still completes normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          updateMediaLinkSizeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // The following overrides run the base class implementation inside a database transaction.
  @Override
  public Object markAllAsRead(final long conversationId, final long date,
      final Continuation<? super List<MessageWithLinks>> $completion) {
    // Any exception from the base implementation rolls back every write it made; the returned list
    // comes from that same run.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.markAllAsRead(conversationId, date, __cont), $completion);
  }

  @Override
  public Object updateMessageDeliveredStatus(final long messageId,
      final MessageDeliveredStatus status, final long date,
      final Continuation<? super MessageWithLinks> $completion) {
    // The base implementation's read and write run in one transaction, so the returned message
    // reflects the committed status and date.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.updateMessageDeliveredStatus(messageId, status, date, __cont), $completion);
  }

  @Override
  public Object updateMessageMediaReady(final long messageId,
      final Continuation<? super MessageWithLinks> $completion) {
    // Wraps the base implementation so its update and the message it returns belong to one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.updateMessageMediaReady(messageId, __cont), $completion);
  }

  @Override
  public Object updateMessageRead(final long messageId,
      final Continuation<? super MessageWithLinks> $completion) {
    // Runs the base implementation inside withTransaction, so its DAO calls join this transaction
    // instead of each opening their own.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.updateMessageRead(messageId, __cont), $completion);
  }

  @Override
  public Object updateMessageSendType(final long messageId, final ConversationType sendType,
      final Continuation<? super MessageWithLinks> $completion) {
    // The base implementation and everything it calls share this transaction; nothing it writes is
    // visible to other readers until it commits.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.updateMessageSendType(messageId, sendType, __cont), $completion);
  }

  @Override
  public Object updateMessageDeliveredStatus(final long messageId,
      final MessageDeliveredStatus status, final ConversationType sendType, final long date,
      final Continuation<? super MessageWithLinks> $completion) {
    // This overload also takes the send type; like the shorter one, the base logic runs entirely
    // inside a transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MessageDao_Impl.super.updateMessageDeliveredStatus(messageId, status, sendType, date, __cont), $completion);
  }

  /**
   * Fills each list in the map with the media link rows whose message_id equals that list's key;
   * callers pass lists keyed by message id and read them back after the call.
   */
  public final void loadMediaLinks(final LongSparseArray<ArrayList<MediaLinkData>> _map) {
    // No keys means nothing to load, and an IN clause with no values would not be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Room's limit of 999 bind parameters per statement forces chunking: 2500 keys are loaded as
    // recursive calls of 999, 999 and 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MediaLinkData>> _tmpInnerMap = new LongSparseArray<ArrayList<MediaLinkData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so filling them in the recursive call
        // fills the caller's lists with no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMediaLinks(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MediaLinkData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk; when the key count is an exact multiple of the limit, this
      // is skipped because the loop already sent it.
      if(_tmpIndex > 0) {
        loadMediaLinks(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`message_id`,`media_title`,`media_description`,`media_url`,`media_image_url`,`media_image_width`,`media_image_height`,`media_link_type`,`media_raw_link` FROM `media_link` WHERE `message_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, so the argument count passed to acquire equals the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order, one per placeholder starting at position 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block, but this pooled query object is not released
    // there.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "message_id");
      // If message_id were missing from the result every list would stay empty; the fixed indexes
      // below assume the SELECT's column order.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMessageId = 1;
      final int _cursorIndexOfMediaTitle = 2;
      final int _cursorIndexOfMediaDescription = 3;
      final int _cursorIndexOfMediaUrl = 4;
      final int _cursorIndexOfMediaImageUrl = 5;
      final int _cursorIndexOfMediaImageWidth = 6;
      final int _cursorIndexOfMediaImageHeight = 7;
      final int _cursorIndexOfMediaLinkType = 8;
      final int _cursorIndexOfMediaRawLink = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MediaLinkData> _tmpRelation = _map.get(_tmpKey);
        // Rows whose message_id has no list in the map are skipped.
        if (_tmpRelation != null) {
          final MediaLinkData _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpMessageId;
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
          final String _tmpMediaTitle;
          if (_cursor.isNull(_cursorIndexOfMediaTitle)) {
            _tmpMediaTitle = null;
          } else {
            _tmpMediaTitle = _cursor.getString(_cursorIndexOfMediaTitle);
          }
          final String _tmpMediaDescription;
          if (_cursor.isNull(_cursorIndexOfMediaDescription)) {
            _tmpMediaDescription = null;
          } else {
            _tmpMediaDescription = _cursor.getString(_cursorIndexOfMediaDescription);
          }
          final String _tmpMediaUrl;
          if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
            _tmpMediaUrl = null;
          } else {
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
          }
          final String _tmpMediaImageUrl;
          if (_cursor.isNull(_cursorIndexOfMediaImageUrl)) {
            _tmpMediaImageUrl = null;
          } else {
            _tmpMediaImageUrl = _cursor.getString(_cursorIndexOfMediaImageUrl);
          }
          final int _tmpMediaImageWidth;
          _tmpMediaImageWidth = _cursor.getInt(_cursorIndexOfMediaImageWidth);
          final int _tmpMediaImageHeight;
          _tmpMediaImageHeight = _cursor.getInt(_cursorIndexOfMediaImageHeight);
          final String _tmpMediaLinkType;
          if (_cursor.isNull(_cursorIndexOfMediaLinkType)) {
            _tmpMediaLinkType = null;
          } else {
            _tmpMediaLinkType = _cursor.getString(_cursorIndexOfMediaLinkType);
          }
          final String _tmpMediaRawLink;
          if (_cursor.isNull(_cursorIndexOfMediaRawLink)) {
            _tmpMediaRawLink = null;
          } else {
            _tmpMediaRawLink = _cursor.getString(_cursorIndexOfMediaRawLink);
          }
          // Links are appended in the order SQLite returns them, since the query has no ORDER BY.
          _item_1 = new MediaLinkData(_tmpId,_tmpMessageId,_tmpMediaTitle,_tmpMediaDescription,_tmpMediaUrl,_tmpMediaImageUrl,_tmpMediaImageWidth,_tmpMediaImageHeight,_tmpMediaLinkType,_tmpMediaRawLink);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with the Message whose id equals the key; keys with
   * no matching row stay null, which callers read as no parent.
   */
  public final void loadMessages(final LongSparseArray<Message> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-parameter chunking as loadMediaLinks, splitting a large set of parent ids into
    // several IN queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Message> _tmpInnerMap = new LongSparseArray<Message>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Unlike link lists, Message values are created during loading, so each chunk starts with
        // fresh null placeholders.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessages(_tmpInnerMap);
          // Copies the loaded Messages back into the caller's map, because the recursive call only
          // filled the chunk map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Message>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadMessages(_tmpInnerMap);
        // Copies back the final partial chunk, just as for each full chunk inside the loop.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`conversation_id`,`type`,`incoming`,`date`,`delivered_status`,`read`,`text`,`file_name`,`file_size`,`file_download_token`,`remote_uuid`,`media_ready`,`parent_message_id`,`send_type` FROM `message` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key becomes one bound id in the IN clause.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column nothing could be matched, so every placeholder stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 14 follow the explicit SELECT column list rather than lookups by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConversationId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfIncoming = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfDeliveredStatus = 5;
      final int _cursorIndexOfRead = 6;
      final int _cursorIndexOfText = 7;
      final int _cursorIndexOfFileName = 8;
      final int _cursorIndexOfFileSize = 9;
      final int _cursorIndexOfFileDownloadToken = 10;
      final int _cursorIndexOfRemoteUuid = 11;
      final int _cursorIndexOfMediaReady = 12;
      final int _cursorIndexOfParentMessageId = 13;
      final int _cursorIndexOfSendType = 14;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey rather than a get test, because every value in the map starts as null.
        if (_map.containsKey(_tmpKey)) {
          final Message _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpConversationId;
          _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
          final MessageType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          _tmpType = messageTypeConverter.fromInt(_tmp);
          final boolean _tmpIncoming;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIncoming);
          _tmpIncoming = _tmp_1 != 0;
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final MessageDeliveredStatus _tmpDeliveredStatus;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeliveredStatus);
          _tmpDeliveredStatus = messageDeliveredStatusConverter.fromInt(_tmp_2);
          final boolean _tmpRead;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_3 != 0;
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
          final String _tmpRemoteUuid;
          if (_cursor.isNull(_cursorIndexOfRemoteUuid)) {
            _tmpRemoteUuid = null;
          } else {
            _tmpRemoteUuid = _cursor.getString(_cursorIndexOfRemoteUuid);
          }
          final boolean _tmpMediaReady;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMediaReady);
          _tmpMediaReady = _tmp_4 != 0;
          final long _tmpParentMessageId;
          _tmpParentMessageId = _cursor.getLong(_cursorIndexOfParentMessageId);
          final ConversationType _tmpSendType;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSendType);
          _tmpSendType = conversationTypeConverter.fromInt(_tmp_5);
          _item_1 = new Message(_tmpId,_tmpConversationId,_tmpType,_tmpIncoming,_tmpDate,_tmpDeliveredStatus,_tmpRead,_tmpText,_tmpFileName,_tmpFileSize,_tmpFileDownloadToken,_tmpRemoteUuid,_tmpMediaReady,_tmpParentMessageId,_tmpSendType);
          // Overwrites the placeholder, so after the call a key maps either to its Message or, if
          // no row had that id, still to null.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
