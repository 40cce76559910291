/*
 * Takes the schema from version 20 down to 19. It rebuilds profile with a unique index on
 * (nickname, version) and then recreates the two views that read it. The steps follow a fixed
 * order. First it builds profile_temp and copies every profile row into it with ids kept. Then it
 * drops both views and the old profile, indexes the temp table, renames it to profile and
 * recreates the views. Any statement that fails throws out of migrate.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Declared with start version 20 and end version 19, so Room can use it when the stored database
 * is one version newer than the one being opened.
 */
val MIGRATION_20_19: Migration = object : Migration(20, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //rebuild the profile table through a temp table
        //and add a unique index on the nickname and version combination
        database.execSQL("CREATE TABLE IF NOT EXISTS `profile_temp` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`nickname` TEXT NOT NULL, " +
                "`version` INTEGER NOT NULL, " +
                "`full_name` TEXT, " +
                "`description` TEXT, " +
                "`btc_address` TEXT, " +
                "`selletix_address` TEXT, " +
                "`mena_address` TEXT, " +
                "`bt_avatar_hash` TEXT, " +
                "`bt_avatar_uri` TEXT, " +
                "`full_avatar_uri` TEXT, " +
                "`medium_avatar_url` TEXT, " +
                "`full_avatar_url` TEXT, " +
                "`user_color_pos` INTEGER NOT NULL, " +
                "`last_profile_update` INTEGER NOT NULL, " +
                "`user_color_hex` INTEGER NOT NULL, " +
                "`link` TEXT, " +
                "`type` TEXT, " +
                "`blocked` INTEGER NOT NULL)")

        // The copy keeps each id, so device_discovery.profile_id, which blind_handshake_view joins
        // on, still points at the same profile. A NULL in nickname, version, user_color_pos,
        // last_profile_update, user_color_hex or blocked breaks a NOT NULL column of profile_temp,
        // and this insert then throws.
        database.execSQL("INSERT INTO profile_temp (id, nickname, version, full_name, description, btc_address, selletix_address, mena_address, bt_avatar_hash, bt_avatar_uri, full_avatar_uri, medium_avatar_url, full_avatar_url, user_color_pos, last_profile_update, user_color_hex, link, type, blocked) " +
                "SELECT id, nickname, version, full_name, description, btc_address, selletix_address, mena_address, bt_avatar_hash, bt_avatar_uri, full_avatar_uri, medium_avatar_url, full_avatar_url, user_color_pos, last_profile_update, user_color_hex, link, type, blocked FROM profile")

        // The views read profile, so they are dropped before the table is replaced and renamed.
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        database.execSQL("DROP VIEW IF EXISTS blind_handshake_view")

        // Dropping the table also drops any index it had. The copy in profile_temp is now the only
        // profile data.
        database.execSQL("DROP TABLE profile")

        // The index is built after the copy, so a duplicate surfaces here and not during the
        // insert. Two stored rows with nickname "ann" and version 2 make this statement fail and
        // migrate throw. The index belongs to the table, so it stays in force after the rename
        // below.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profile_nickname_version` ON `profile_temp` (`nickname`, `version`)")

        // After this the table is called profile again, and the index keeps the name
        // index_profile_nickname_version.
        database.execSQL("ALTER TABLE profile_temp RENAME TO profile")

        //conversation view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // Same text as the 18 to 19 definition. It gives one row per conversation, with the
        // newest-version profile for its nickname, an unread count over incoming types 1 and 6,
        // the latest message of those types and one draft row.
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

        // Same text as the 18 to 19 definition. It matches on profile.id, so the ids kept in the
        // copy are what keep discoveries linked to their profiles.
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
