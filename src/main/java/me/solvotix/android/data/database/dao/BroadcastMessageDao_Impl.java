/*
 * Stores, reads and purges broadcast messages in the broadcast_message table through Room,
 * implementing the abstract BroadcastMessageDao. The constructor builds the insert, delete and
 * update adapters and two reusable SQL statements once, and every suspending method then hands a
 * Callable to CoroutinesRoom.execute. Writes run between beginTransaction and endTransaction, so
 * an exception skips setTransactionSuccessful and the change rolls back. Rows are inserted with
 * sent = 0 and read back in id order by getMessagesToSend. markSent then flags rows by nickname,
 * and deleteSentMessages removes only flagged rows, so a row must be marked before it can be
 * purged.
 */
package me.solvotix.android.data.database.dao;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.solvotix.android.data.database.entity.BroadcastMessage;
import me.solvotix.android.data.database.entity.MessageType;
import me.solvotix.android.data.database.entity.MessageTypeConverter;

@SuppressWarnings("unchecked")
public final class BroadcastMessageDao_Impl extends BroadcastMessageDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BroadcastMessage> insertionAdapter;

  /**
   * One converter instance serves both write adapters and the reader, so the type column is
   * written with toInt and restored with fromInt from the same object.
   */
  public final MessageTypeConverter typeConverter = new MessageTypeConverter();

  public final EntityDeletionOrUpdateAdapter<BroadcastMessage> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<BroadcastMessage> updateAdapter;

  /**
   * Compiled once and reused by markSent, which pairs every acquire with a release in its finally
   * block; deleteSentStatement follows the same rule.
   */
  public final SharedSQLiteStatement markSentStatement;

  public final SharedSQLiteStatement deleteSentStatement;

  public BroadcastMessageDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BroadcastMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0, while any other id is stored as
        // given; INSERT OR ABORT makes a constraint conflict throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `broadcast_message` (`id`,`nickname`,`type`,`sent`,`text`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastMessage value) {
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }

        final int _tmp;
        // The enum is stored as the integer the converter returns, so reading the row back depends
        // on fromInt accepting every value toInt can produce.
        _tmp = BroadcastMessageDao_Impl.this.typeConverter.toInt(value.getType());
        stmt.bindLong(3, _tmp);

        final int _tmp_1;
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);

        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BroadcastMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `broadcast_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastMessage value) {
        // Only the id is bound, so the other fields of the passed message play no part in which
        // row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BroadcastMessage>(__db) {
      @Override
      public String createQuery() {
        // The id is set and matched with the same value, so an update never moves a row to a new
        // key; OR ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `broadcast_message` SET `id` = ?,`nickname` = ?,`type` = ?,`sent` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastMessage value) {
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }

        final int _tmp;
        _tmp = BroadcastMessageDao_Impl.this.typeConverter.toInt(value.getType());
        stmt.bindLong(3, _tmp);

        final int _tmp_1;
        _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);

        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }

        // The sixth parameter is the WHERE clause; if no row has this id, the update changes
        // nothing and raises no error.
        stmt.bindLong(6, value.getId());
      }
    };
    this.markSentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, nickname = NULL is never true, so a null nickname marks no rows.
        final String _query = "UPDATE broadcast_message SET sent = 1 where nickname = ?";
        return _query;
      }
    };
    this.deleteSentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and clears every flagged row, whatever its nickname.
        final String _query = "DELETE FROM broadcast_message WHERE sent = 1";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the type converter is created directly as a field rather than
    // supplied from outside.
    return Collections.emptyList();
  }

  @Override
  public Object createMessage(final BroadcastMessage message,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId returns the new row's id to the caller; if the insert aborts, the
          // exception bypasses setTransactionSuccessful and endTransaction rolls back.
          long _result = insertionAdapter.insertAndReturnId(message);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteMessage(final BroadcastMessage broadcastMessage,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(broadcastMessage);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteSentMessages(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released after it ends,
        // inside finally, so it is returned to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteSentStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteSentStatement.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getMessagesToSend(Continuation<? super List<BroadcastMessage>> p0) {
    // Only unsent rows are selected, in ascending id order, and no parameters are bound, hence the
    // 0 passed to acquire.
    final String _sql = "SELECT * FROM broadcast_message WHERE sent = 0 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same signal goes to execute and to the query, so cancelling the calling coroutine can
    // stop a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BroadcastMessage>>() {
      @Override
      public List<BroadcastMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved once by name before the loop; a missing column throws
          // here rather than mid-row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // The list is sized from the row count, and a table with no unsent rows yields an empty
          // list rather than null.
          final List<BroadcastMessage> _result = new ArrayList<BroadcastMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BroadcastMessage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = typeConverter.fromInt(_tmp);
            final boolean _tmpSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_1 != 0;
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new BroadcastMessage(_tmpId,_tmpNickname,_tmpType,_tmpSent,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is released only after the cursor is closed, and both happen
          // in finally, so an exception during mapping still frees them.
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object markSent(final String nickname, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markSentStatement.acquire();
        int _argIndex = 1;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        // The nickname is bound before the transaction starts; execution, commit and release then
        // follow the same pattern as deleteSentMessages.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          markSentStatement.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object updateMessage(final BroadcastMessage message,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle matches on id only; a message whose id is not in the table is ignored without
          // error.
          updateAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }
}
