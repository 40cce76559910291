/*
 * Upgrades the schema from 15 to 16 by adding a blocked flag to profile and rebuilding both views
 * so they expose it as profile_blocked. The column is INTEGER NOT NULL with default 0, so every
 * existing profile reads 0 after this step. The ALTER runs before the two CREATE VIEW statements
 * because both of them select profile.blocked. conversation_view keeps the type 1 or 6 filters
 * from MIGRATION_14_15, and blind_handshake_view keeps its join on profile_id.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room uses this object for the step from 15 to 16. Older databases reach it by running the
 * earlier migrations in order, so selletix_address and type already exist on profile.
 */
@Suppress("ClassName")
val MIGRATION_15_16 = object : Migration(15, 16) {
    // SQLite rejects ADD COLUMN with NOT NULL unless the column has a non-null default, which is
    // why the statement carries DEFAULT 0.
    override fun migrate(database: SupportSQLiteDatabase) {

        // profile
        database.execSQL("ALTER TABLE profile ADD COLUMN blocked INTEGER DEFAULT 0 NOT NULL")

        // conversation_view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // This is the MIGRATION_14_15 view with profile_blocked inserted after profile_type. The
        // profile subquery keeps only the highest version per nickname, so profile_blocked comes
        // from that row: if version 3 has blocked = 1 and version 4 has blocked = 0, the
        // conversation shows 0. A conversation with no matching profile shows NULL, not 0, because
        // the LEFT JOIN finds no row and the column default applies only to stored rows.
        database.execSQL(
            "CREATE VIEW `conversation_view` AS SELECT Conversation.*, " +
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
                    "mc.unreadMessageCount as unreadMessageCount " +
                    "FROM conversation " +
                    "LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname " +
                    "LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 AND (type = 1 OR type = 6) GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id " +
                    "LEFT JOIN (SELECT *, MAX(date) FROM message WHERE (type = 1 OR type = 6) GROUP BY conversation_id) message ON message.conversation_id = conversation.id"
        )

        // blind_handshake_view
        database.execSQL("DROP VIEW IF EXISTS blind_handshake_view")
        // profile_blocked comes last, after profile_type. The join goes by profile_id, so the flag
        // shown belongs to the exact profile row the discovery references, not to the newest
        // version for its nickname. A discovery with no matching profile shows NULL for the flag.
        database.execSQL(
            "CREATE VIEW `blind_handshake_view` AS SELECT " +
                    "device_discovery.id AS device_discovery_id, " +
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
                    "profile.blocked AS profile_blocked " +
                    "FROM device_discovery " +
                    "LEFT JOIN profile ON device_discovery.profile_id = profile.id"
        )
    }
}
