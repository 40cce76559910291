/*
 * Moves the schema from version 18 to 19 by adding a mena_address column to profile and recreating
 * both views so they expose it as profile_mena_address. The statements run in the order written.
 * The column has to exist before either view names it. conversation_view joins each conversation
 * to the newest profile for its nickname, its unread count, its latest message and a draft row.
 * blind_handshake_view joins each device_discovery row to the profile its profile_id points at.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room uses this object when the stored schema is 18 and the target is 19. The new column has no
 * default and no NOT NULL, so every existing profile reads NULL for mena_address.
 */
val MIGRATION_18_19: Migration = object : Migration(18, 19) {
    // The ALTER comes first because both recreated views select profile.mena_address.
    override fun migrate(database: SupportSQLiteDatabase) {
        //add the mena address column to profile
        database.execSQL("ALTER TABLE profile ADD COLUMN mena_address TEXT")

        //conversation view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // Every joined subquery is grouped by its join key, so each conversation yields one row.
        // The profile subquery relies on SQLite taking bare columns from the row that holds a lone
        // MAX(). With versions 1 and 3 stored for nickname "ann", the joined columns come from the
        // version 3 row. mc counts only incoming rows with read = 0 and type 1 or 6. Two such rows
        // plus one unread type 2 row give 2. With none, the LEFT JOIN leaves unreadMessageCount
        // NULL rather than 0. The message subquery keeps the latest-dated row among types 1 and 6.
        database.execSQL("CREATE VIEW `conversation_view` AS SELECT Conversation.*, " +
                "profile.id AS profile_id, " +
                "profile.nickname AS profile_nickname, " +
                "profile.version AS profile_version, " +
                "profile.full_name AS profile_full_name, " +
                "profile.description AS profile_description, " +
                "profile.btc_address AS profile_btc_address, " +
                "profile.bt_avatar_hash AS profile_bt_avatar_hash, " +
                "profile.bt_avatar_uri AS profile_bt_avatar_uri, " +
                "profile.full_avatar_uri AS profile_full_avatar_uri, " +
                "profile.medium_avatar_url AS profile_medium_avatar_url, " +
                "profile.full_avatar_url AS profile_full_avatar_url, " +
                "profile.user_color_pos AS profile_user_color_pos, " +
                "profile.last_profile_update AS profile_last_profile_update, " +
                "profile.user_color_hex AS profile_user_color_hex, " +
                "profile.link AS profile_link, " +
                "profile.selletix_address AS profile_selletix_address, " +
                "profile.type AS profile_type, " +
                "profile.blocked AS profile_blocked, " +
                "profile.mena_address AS profile_mena_address, " +
                "message.id AS message_id, " +
                "message.conversation_id AS message_conversation_id, " +
                "message.delivered_status AS message_delivered_status, " +
                "message.read AS message_read, " +
                "message.type AS message_type, " +
                "message.incoming AS message_incoming, " +
                "message.date AS message_date, " +
                "message.text AS message_text, " +
                "message.file_name AS message_file_name, " +
                "message.file_size AS message_file_size, " +
                "message.file_download_token AS message_file_download_token, " +
                "message.media_ready AS message_media_ready, " +
                "message.parent_message_id AS message_parent_message_id, " +
                "message.send_type AS message_send_type, " +
                "draft.id AS draft_id, " +
                "draft.conversation_id AS draft_conversation_id, " +
                "draft.date AS draft_date, " +
                "draft.nickname AS draft_nickname, " +
                "draft.text AS draft_text, " +
                "draft.reply_message_id AS draft_reply_message_id, " +
                "mc.unreadMessageCount as unreadMessageCount " +
                "FROM conversation " +
                "LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname " +
                "LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 AND (type = 1 OR type = 6) GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id " +
                "LEFT JOIN (SELECT *, MAX(date) FROM message WHERE (type = 1 OR type = 6) GROUP BY conversation_id) message ON message.conversation_id = conversation.id " +
                "LEFT JOIN (SELECT * FROM draft GROUP BY conversation_id) draft ON draft.conversation_id = conversation.id")


        //blind handshake view
        database.execSQL("DROP VIEW IF EXISTS blind_handshake_view")

        // Recreated with profile.mena_address as its last column. The LEFT JOIN keeps discoveries
        // whose profile_id matches no profile, with every profile_ column NULL. Unlike
        // conversation_view, it matches on profile id rather than picking the newest version for a
        // nickname.
        database.execSQL("CREATE VIEW `blind_handshake_view` AS SELECT device_discovery.id AS device_discovery_id, " +
                "device_discovery.nickname AS device_discovery_nickname, " +
                "device_discovery.location_latitude AS device_discovery_location_latitude, " +
                "device_discovery.location_longitude AS device_discovery_location_longitude, " +
                "device_discovery.location_accuracy AS device_discovery_location_accuracy, " +
                "device_discovery.address AS device_discovery_address, " +
                "device_discovery.found_timestamp AS device_discovery_found_timestamp, " +
                "device_discovery.profile_id AS device_discovery_profile_id, " +
                "profile.id AS profile_id, " +
                "profile.nickname AS profile_nickname, " +
                "profile.version AS profile_version, " +
                "profile.full_name AS profile_full_name, " +
                "profile.description AS profile_description, " +
                "profile.btc_address AS profile_btc_address, " +
                "profile.selletix_address AS profile_selletix_address, " +
                "profile.bt_avatar_hash AS profile_bt_avatar_hash, " +
                "profile.bt_avatar_uri AS profile_bt_avatar_uri, " +
                "profile.full_avatar_uri AS profile_full_avatar_uri, " +
                "profile.medium_avatar_url AS profile_medium_avatar_url, " +
                "profile.full_avatar_url AS profile_full_avatar_url, " +
                "profile.user_color_pos AS profile_user_color_pos, " +
                "profile.last_profile_update AS profile_last_profile_update, " +
                "profile.user_color_hex AS profile_user_color_hex, " +
                "profile.link AS profile_link, " +
                "profile.type AS profile_type, " +
                "profile.blocked AS profile_blocked, " +
                "profile.mena_address AS profile_mena_address " +
                "FROM device_discovery LEFT JOIN profile ON device_discovery.profile_id = profile.id")

    }
}
