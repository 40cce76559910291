/*
 * Upgrades the schema from 14 to 15 by rebuilding only conversation_view and leaves the tables and
 * blind_handshake_view unchanged. The new view widens both message filters from type 1 to type 1
 * or 6, so the latest-message columns and unreadMessageCount now count type 6 messages as well.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this after MIGRATION_13_14, and the rebuilt view still selects the profile_type
 * column that migration added. The column list is otherwise unchanged, so code that reads the view
 * sees the same columns with different rows.
 */
@Suppress("ClassName")
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // conversation_view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // Both message subqueries use the same type filter. The parentheses keep the OR apart from
        // the AND conditions in the unread count; without them, every type 6 message would count
        // whether it was read or incoming. Example: if the last type 1 message has date 100 and a
        // type 6 message has date 200, the message_ columns now show the type 6 row. Two unread
        // incoming type 6 messages plus one unread incoming type 1 message give an
        // unreadMessageCount of 3. Messages of any other type count for neither.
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
    }
}
