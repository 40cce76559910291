/*
 * Moves the schema from version 2 to 3 by adding user_color_hex and link to profile. Both views
 * are then recreated to expose them as profile_user_color_hex and profile_link. The columns come
 * first because the new view definitions name them. At this version conversation_view counts every
 * incoming unread message and takes the latest message of any type. It has neither the type filter
 * nor the draft join of the 18 to 19 definition.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    // SQLite adds a NOT NULL column with ALTER TABLE only when it has a non-NULL default. So
    // user_color_hex gets DEFAULT 0, and every existing profile reads 0.
    override fun migrate(database: SupportSQLiteDatabase) {
        //add new column for profile for user picked color
        database.execSQL("ALTER TABLE profile ADD COLUMN user_color_hex INTEGER DEFAULT 0 NOT NULL")
        // link has no default and allows NULL, so existing profiles get NULL.
        database.execSQL("ALTER TABLE profile ADD COLUMN link TEXT")

        //conversation view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // For each nickname the profile subquery keeps the highest-version row, since SQLite takes
        // bare columns from the MAX row. A nickname stored at versions 1 and 2 therefore joins its
        // version 2 row. mc counts rows of every type with read = 0 and incoming = 1. A
        // conversation with none gets NULL, not 0, from the LEFT JOIN.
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
                "mc.unreadMessageCount as unreadMessageCount " +
                "FROM conversation " +
                "LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname " +
                "LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id " +
                "LEFT JOIN (SELECT *, MAX(date) FROM message GROUP BY conversation_id) message ON message.conversation_id = conversation.id")

        //blind handshake view
        database.execSQL("DROP VIEW IF EXISTS blind_handshake_view")

        // Discoveries whose profile_id matches no profile still appear, with every profile_ column
        // NULL.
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
                "profile.bt_avatar_hash AS profile_bt_avatar_hash, " +
                "profile.bt_avatar_uri AS profile_bt_avatar_uri, " +
                "profile.full_avatar_uri AS profile_full_avatar_uri, " +
                "profile.medium_avatar_url AS profile_medium_avatar_url, " +
                "profile.full_avatar_url AS profile_full_avatar_url, " +
                "profile.user_color_pos AS profile_user_color_pos, " +
                "profile.last_profile_update AS profile_last_profile_update, " +
                "profile.user_color_hex AS profile_user_color_hex, " +
                "profile.link AS profile_link " +
                "FROM device_discovery LEFT JOIN profile ON device_discovery.profile_id = profile.id")
    }
}
