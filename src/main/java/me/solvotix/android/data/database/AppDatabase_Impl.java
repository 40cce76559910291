package me.solvotix.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
import me.solvotix.android.data.database.dao.BroadcastMessageDao;
import me.solvotix.android.data.database.dao.BroadcastMessageDao_Impl;
import me.solvotix.android.data.database.dao.CoinDistributionDao;
import me.solvotix.android.data.database.dao.CoinDistributionDao_Impl;
import me.solvotix.android.data.database.dao.ConversationDao;
import me.solvotix.android.data.database.dao.ConversationDao_Impl;
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao;
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao_Impl;
import me.solvotix.android.data.database.dao.DraftDao;
import me.solvotix.android.data.database.dao.DraftDao_Impl;
import me.solvotix.android.data.database.dao.MessageDao;
import me.solvotix.android.data.database.dao.MessageDao_Impl;
import me.solvotix.android.data.database.dao.ProfileDao;
import me.solvotix.android.data.database.dao.ProfileDao_Impl;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DeviceDiscoveryDao _deviceDiscoveryDao;

  private volatile ProfileDao _profileDao;

  private volatile BroadcastMessageDao _broadcastMessageDao;

  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  private volatile DraftDao _draftDao;

  private volatile CoinDistributionDao _coinDistributionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_discovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `location_latitude` REAL, `location_longitude` REAL, `location_accuracy` REAL, `address` TEXT, `found_timestamp` INTEGER NOT NULL, `profile_id` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_discovery_nickname_found_timestamp` ON `device_discovery` (`nickname`, `found_timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_discovery_profile_id` ON `device_discovery` (`profile_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `version` INTEGER NOT NULL, `full_name` TEXT, `description` TEXT, `btc_address` TEXT, `selletix_address` TEXT, `mena_address` TEXT, `bt_avatar_hash` TEXT, `bt_avatar_uri` TEXT, `full_avatar_uri` TEXT, `medium_avatar_url` TEXT, `full_avatar_url` TEXT, `user_color_pos` INTEGER NOT NULL, `last_profile_update` INTEGER NOT NULL, `user_color_hex` INTEGER NOT NULL, `link` TEXT, `type` TEXT, `blocked` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profile_nickname_version` ON `profile` (`nickname`, `version`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `muted` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `incoming` INTEGER NOT NULL, `date` INTEGER NOT NULL, `delivered_status` INTEGER, `read` INTEGER NOT NULL, `text` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `file_download_token` TEXT, `remote_uuid` TEXT, `media_ready` INTEGER NOT NULL, `parent_message_id` INTEGER NOT NULL, `send_type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `broadcast_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `type` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `text` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_link` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `media_title` TEXT, `media_description` TEXT, `media_url` TEXT, `media_image_url` TEXT, `media_image_width` INTEGER NOT NULL, `media_image_height` INTEGER NOT NULL, `media_link_type` TEXT, `media_raw_link` TEXT, FOREIGN KEY(`message_id`) REFERENCES `message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `text` TEXT, `reply_message_id` INTEGER NOT NULL, FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_draft_conversation_id` ON `draft` (`conversation_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `coin_distribution_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `coinCode` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `sent` INTEGER NOT NULL)");
        db.execSQL("CREATE VIEW `conversation_view` AS SELECT Conversation.*, profile.id AS profile_id, profile.nickname AS profile_nickname, profile.version AS profile_version, profile.full_name AS profile_full_name, profile.description AS profile_description, profile.btc_address AS profile_btc_address, profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, profile.full_avatar_uri AS profile_full_avatar_uri, profile.medium_avatar_url AS profile_medium_avatar_url, profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, profile.last_profile_update AS profile_last_profile_update, profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, profile.selletix_address AS profile_selletix_address, profile.type AS profile_type, profile.blocked AS profile_blocked, profile.mena_address AS profile_mena_address, message.id AS message_id, message.conversation_id AS message_conversation_id, message.delivered_status AS message_delivered_status, message.read AS message_read, message.type AS message_type, message.incoming AS message_incoming, message.date AS message_date, message.text AS message_text, message.file_name AS message_file_name, message.file_size AS message_file_size, message.file_download_token AS message_file_download_token, message.media_ready AS message_media_ready, message.parent_message_id AS message_parent_message_id, message.send_type AS message_send_type, draft.id AS draft_id, draft.conversation_id AS draft_conversation_id, draft.date AS draft_date, draft.nickname AS draft_nickname, draft.text AS draft_text, draft.reply_message_id AS draft_reply_message_id, mc.unreadMessageCount as unreadMessageCount FROM conversation LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 AND (type = 1 OR type = 6) GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id LEFT JOIN (SELECT *, MAX(date) FROM message WHERE (type = 1 OR type = 6) GROUP BY conversation_id) message ON message.conversation_id = conversation.id LEFT JOIN (SELECT * FROM draft GROUP BY conversation_id) draft ON draft.conversation_id = conversation.id");
        db.execSQL("CREATE VIEW `blind_handshake_view` AS SELECT device_discovery.id AS device_discovery_id, device_discovery.nickname AS device_discovery_nickname, device_discovery.location_latitude AS device_discovery_location_latitude, device_discovery.location_longitude AS device_discovery_location_longitude, device_discovery.location_accuracy AS device_discovery_location_accuracy, device_discovery.address AS device_discovery_address, device_discovery.found_timestamp AS device_discovery_found_timestamp, device_discovery.profile_id AS device_discovery_profile_id, profile.id AS profile_id, profile.nickname AS profile_nickname, profile.version AS profile_version, profile.full_name AS profile_full_name, profile.description AS profile_description, profile.btc_address AS profile_btc_address, profile.selletix_address AS profile_selletix_address, profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, profile.full_avatar_uri AS profile_full_avatar_uri, profile.medium_avatar_url AS profile_medium_avatar_url, profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, profile.last_profile_update AS profile_last_profile_update, profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, profile.type AS profile_type, profile.blocked AS profile_blocked, profile.mena_address AS profile_mena_address FROM device_discovery LEFT JOIN profile ON device_discovery.profile_id = profile.id");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b098f489d37975bcbe511649710157c5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device_discovery`");
        db.execSQL("DROP TABLE IF EXISTS `profile`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `broadcast_message`");
        db.execSQL("DROP TABLE IF EXISTS `media_link`");
        db.execSQL("DROP TABLE IF EXISTS `draft`");
        db.execSQL("DROP TABLE IF EXISTS `coin_distribution_device`");
        db.execSQL("DROP VIEW IF EXISTS `conversation_view`");
        db.execSQL("DROP VIEW IF EXISTS `blind_handshake_view`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceDiscovery = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceDiscovery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("location_accuracy", new TableInfo.Column("location_accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("found_timestamp", new TableInfo.Column("found_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDiscovery.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDiscovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDiscovery = new HashSet<TableInfo.Index>(2);
        _indicesDeviceDiscovery.add(new TableInfo.Index("index_device_discovery_nickname_found_timestamp", true, Arrays.asList("nickname", "found_timestamp"), Arrays.asList("ASC", "ASC")));
        _indicesDeviceDiscovery.add(new TableInfo.Index("index_device_discovery_profile_id", false, Arrays.asList("profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceDiscovery = new TableInfo("device_discovery", _columnsDeviceDiscovery, _foreignKeysDeviceDiscovery, _indicesDeviceDiscovery);
        final TableInfo _existingDeviceDiscovery = TableInfo.read(db, "device_discovery");
        if (!_infoDeviceDiscovery.equals(_existingDeviceDiscovery)) {
          return new RoomOpenHelper.ValidationResult(false, "device_discovery(me.solvotix.android.data.database.entity.DeviceDiscovery).\n"
                  + " Expected:\n" + _infoDeviceDiscovery + "\n"
                  + " Found:\n" + _existingDeviceDiscovery);
        }
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(19);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("btc_address", new TableInfo.Column("btc_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("selletix_address", new TableInfo.Column("selletix_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("mena_address", new TableInfo.Column("mena_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("bt_avatar_hash", new TableInfo.Column("bt_avatar_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("bt_avatar_uri", new TableInfo.Column("bt_avatar_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("full_avatar_uri", new TableInfo.Column("full_avatar_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("medium_avatar_url", new TableInfo.Column("medium_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("full_avatar_url", new TableInfo.Column("full_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("user_color_pos", new TableInfo.Column("user_color_pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("last_profile_update", new TableInfo.Column("last_profile_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("user_color_hex", new TableInfo.Column("user_color_hex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(1);
        _indicesProfile.add(new TableInfo.Index("index_profile_nickname_version", true, Arrays.asList("nickname", "version"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(me.solvotix.android.data.database.entity.ProxProfile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(3);
        _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("muted", new TableInfo.Column("muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(me.solvotix.android.data.database.entity.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(15);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("incoming", new TableInfo.Column("incoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("delivered_status", new TableInfo.Column("delivered_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("file_download_token", new TableInfo.Column("file_download_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("remote_uuid", new TableInfo.Column("remote_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("media_ready", new TableInfo.Column("media_ready", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("parent_message_id", new TableInfo.Column("parent_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("send_type", new TableInfo.Column("send_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(me.solvotix.android.data.database.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsBroadcastMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsBroadcastMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastMessage.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastMessage.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBroadcastMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBroadcastMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBroadcastMessage = new TableInfo("broadcast_message", _columnsBroadcastMessage, _foreignKeysBroadcastMessage, _indicesBroadcastMessage);
        final TableInfo _existingBroadcastMessage = TableInfo.read(db, "broadcast_message");
        if (!_infoBroadcastMessage.equals(_existingBroadcastMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "broadcast_message(me.solvotix.android.data.database.entity.BroadcastMessage).\n"
                  + " Expected:\n" + _infoBroadcastMessage + "\n"
                  + " Found:\n" + _existingBroadcastMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaLink = new HashMap<String, TableInfo.Column>(10);
        _columnsMediaLink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_title", new TableInfo.Column("media_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_description", new TableInfo.Column("media_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_image_url", new TableInfo.Column("media_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_image_width", new TableInfo.Column("media_image_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_image_height", new TableInfo.Column("media_image_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_link_type", new TableInfo.Column("media_link_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLink.put("media_raw_link", new TableInfo.Column("media_raw_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMediaLink.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION", Arrays.asList("message_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMediaLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaLink = new TableInfo("media_link", _columnsMediaLink, _foreignKeysMediaLink, _indicesMediaLink);
        final TableInfo _existingMediaLink = TableInfo.read(db, "media_link");
        if (!_infoMediaLink.equals(_existingMediaLink)) {
          return new RoomOpenHelper.ValidationResult(false, "media_link(me.solvotix.android.data.database.entity.MediaLinkData).\n"
                  + " Expected:\n" + _infoMediaLink + "\n"
                  + " Found:\n" + _existingMediaLink);
        }
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(6);
        _columnsDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("reply_message_id", new TableInfo.Column("reply_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDraft.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(1);
        _indicesDraft.add(new TableInfo.Index("index_draft_conversation_id", true, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(db, "draft");
        if (!_infoDraft.equals(_existingDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "draft(me.solvotix.android.data.database.entity.Draft).\n"
                  + " Expected:\n" + _infoDraft + "\n"
                  + " Found:\n" + _existingDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsCoinDistributionDevice = new HashMap<String, TableInfo.Column>(8);
        _columnsCoinDistributionDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("coinCode", new TableInfo.Column("coinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinDistributionDevice.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinDistributionDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinDistributionDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinDistributionDevice = new TableInfo("coin_distribution_device", _columnsCoinDistributionDevice, _foreignKeysCoinDistributionDevice, _indicesCoinDistributionDevice);
        final TableInfo _existingCoinDistributionDevice = TableInfo.read(db, "coin_distribution_device");
        if (!_infoCoinDistributionDevice.equals(_existingCoinDistributionDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "coin_distribution_device(me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity).\n"
                  + " Expected:\n" + _infoCoinDistributionDevice + "\n"
                  + " Found:\n" + _existingCoinDistributionDevice);
        }
        final ViewInfo _infoConversationView = new ViewInfo("conversation_view", "CREATE VIEW `conversation_view` AS SELECT Conversation.*, profile.id AS profile_id, profile.nickname AS profile_nickname, profile.version AS profile_version, profile.full_name AS profile_full_name, profile.description AS profile_description, profile.btc_address AS profile_btc_address, profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, profile.full_avatar_uri AS profile_full_avatar_uri, profile.medium_avatar_url AS profile_medium_avatar_url, profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, profile.last_profile_update AS profile_last_profile_update, profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, profile.selletix_address AS profile_selletix_address, profile.type AS profile_type, profile.blocked AS profile_blocked, profile.mena_address AS profile_mena_address, message.id AS message_id, message.conversation_id AS message_conversation_id, message.delivered_status AS message_delivered_status, message.read AS message_read, message.type AS message_type, message.incoming AS message_incoming, message.date AS message_date, message.text AS message_text, message.file_name AS message_file_name, message.file_size AS message_file_size, message.file_download_token AS message_file_download_token, message.media_ready AS message_media_ready, message.parent_message_id AS message_parent_message_id, message.send_type AS message_send_type, draft.id AS draft_id, draft.conversation_id AS draft_conversation_id, draft.date AS draft_date, draft.nickname AS draft_nickname, draft.text AS draft_text, draft.reply_message_id AS draft_reply_message_id, mc.unreadMessageCount as unreadMessageCount FROM conversation LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 AND (type = 1 OR type = 6) GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id LEFT JOIN (SELECT *, MAX(date) FROM message WHERE (type = 1 OR type = 6) GROUP BY conversation_id) message ON message.conversation_id = conversation.id LEFT JOIN (SELECT * FROM draft GROUP BY conversation_id) draft ON draft.conversation_id = conversation.id");
        final ViewInfo _existingConversationView = ViewInfo.read(db, "conversation_view");
        if (!_infoConversationView.equals(_existingConversationView)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_view(me.solvotix.android.data.database.entity.ConversationView).\n"
                  + " Expected:\n" + _infoConversationView + "\n"
                  + " Found:\n" + _existingConversationView);
        }
        final ViewInfo _infoBlindHandshakeView = new ViewInfo("blind_handshake_view", "CREATE VIEW `blind_handshake_view` AS SELECT device_discovery.id AS device_discovery_id, device_discovery.nickname AS device_discovery_nickname, device_discovery.location_latitude AS device_discovery_location_latitude, device_discovery.location_longitude AS device_discovery_location_longitude, device_discovery.location_accuracy AS device_discovery_location_accuracy, device_discovery.address AS device_discovery_address, device_discovery.found_timestamp AS device_discovery_found_timestamp, device_discovery.profile_id AS device_discovery_profile_id, profile.id AS profile_id, profile.nickname AS profile_nickname, profile.version AS profile_version, profile.full_name AS profile_full_name, profile.description AS profile_description, profile.btc_address AS profile_btc_address, profile.selletix_address AS profile_selletix_address, profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, profile.full_avatar_uri AS profile_full_avatar_uri, profile.medium_avatar_url AS profile_medium_avatar_url, profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, profile.last_profile_update AS profile_last_profile_update, profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, profile.type AS profile_type, profile.blocked AS profile_blocked, profile.mena_address AS profile_mena_address FROM device_discovery LEFT JOIN profile ON device_discovery.profile_id = profile.id");
        final ViewInfo _existingBlindHandshakeView = ViewInfo.read(db, "blind_handshake_view");
        if (!_infoBlindHandshakeView.equals(_existingBlindHandshakeView)) {
          return new RoomOpenHelper.ValidationResult(false, "blind_handshake_view(me.solvotix.android.data.database.entity.BlindHandshakeView).\n"
                  + " Expected:\n" + _infoBlindHandshakeView + "\n"
                  + " Found:\n" + _existingBlindHandshakeView);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b098f489d37975bcbe511649710157c5", "9d16d06e543e4493346feb5b464f88ba");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    final HashSet<String> _tables = new HashSet<String>(4);
    _tables.add("conversation");
    _tables.add("profile");
    _tables.add("message");
    _tables.add("draft");
    _viewTables.put("conversation_view", _tables);
    final HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("device_discovery");
    _tables_1.add("profile");
    _viewTables.put("blind_handshake_view", _tables_1);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_discovery","profile","conversation","message","broadcast_message","media_link","draft","coin_distribution_device");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `device_discovery`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `broadcast_message`");
      _db.execSQL("DELETE FROM `media_link`");
      _db.execSQL("DELETE FROM `draft`");
      _db.execSQL("DELETE FROM `coin_distribution_device`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDiscoveryDao.class, DeviceDiscoveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BroadcastMessageDao.class, BroadcastMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoinDistributionDao.class, CoinDistributionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DeviceDiscoveryDao deviceDiscoveryDao() {
    if (_deviceDiscoveryDao != null) {
      return _deviceDiscoveryDao;
    } else {
      synchronized(this) {
        if(_deviceDiscoveryDao == null) {
          _deviceDiscoveryDao = new DeviceDiscoveryDao_Impl(this);
        }
        return _deviceDiscoveryDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public BroadcastMessageDao broadcastDao() {
    if (_broadcastMessageDao != null) {
      return _broadcastMessageDao;
    } else {
      synchronized(this) {
        if(_broadcastMessageDao == null) {
          _broadcastMessageDao = new BroadcastMessageDao_Impl(this);
        }
        return _broadcastMessageDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public DraftDao draftDao() {
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }

  @Override
  public CoinDistributionDao coinDistributionDao() {
    if (_coinDistributionDao != null) {
      return _coinDistributionDao;
    } else {
      synchronized(this) {
        if(_coinDistributionDao == null) {
          _coinDistributionDao = new CoinDistributionDao_Impl(this);
        }
        return _coinDistributionDao;
      }
    }
  }
}
