/*
 * Upgrades the Room schema from version 6 to 7 with a fixed sequence of SQL statements. It
 * rebuilds conversation without its unique constraint, adds send_type to message, and recreates
 * conversation_view. The view is created again only after message has the new column, since the
 * view selects message.send_type.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6_7 = object: Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // delete index if exists
        database.execSQL("DROP INDEX IF EXISTS `index_conversation_nickname_type`")
        // save table without unique constraint
        database.execSQL("CREATE TABLE t1_backup(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL)")
        // Only id and nickname are copied, and the ids are kept, so message.conversation_id still
        // matches conversation.id in the view's joins.
        database.execSQL("INSERT INTO t1_backup (id, nickname) SELECT id, nickname FROM conversation;")
        // drop and rename
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // The view was dropped just before, so dropping and renaming the table meets no view that
        // still names conversation.
        database.execSQL("DROP TABLE IF EXISTS `conversation`")
        // After the rename t1_backup is gone and conversation holds only the two copied columns.
        database.execSQL("ALTER TABLE t1_backup RENAME TO conversation")
        // add column to message
        database.execSQL("ALTER TABLE message ADD COLUMN send_type INTEGER DEFAULT 1 NOT NULL")
        // update view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // Each conversation gets the highest-version profile for its nickname, its latest message
        // by date, and a count of unread incoming messages. The LEFT JOINs keep conversations that
        // lack any of these, so unreadMessageCount is NULL rather than 0 when nothing is unread.
        database.execSQL("CREATE VIEW `conversation_view` AS SELECT Conversation.*, profile.id AS profile_id, profile.nickname AS profile_nickname, profile.version AS profile_version, profile.full_name AS profile_full_name, profile.description AS profile_description, profile.btc_address AS profile_btc_address, profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, profile.full_avatar_uri AS profile_full_avatar_uri, profile.medium_avatar_url AS profile_medium_avatar_url, profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, profile.last_profile_update AS profile_last_profile_update, profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, message.id AS message_id, message.conversation_id AS message_conversation_id, message.delivered_status AS message_delivered_status, message.read AS message_read, message.type AS message_type, message.incoming AS message_incoming, message.date AS message_date, message.text AS message_text, message.file_name AS message_file_name, message.file_size AS message_file_size, message.file_download_token AS message_file_download_token, message.media_ready AS message_media_ready, message.parent_message_id AS message_parent_message_id, message.send_type AS message_send_type, mc.unreadMessageCount as unreadMessageCount FROM conversation LEFT JOIN (SELECT *, MAX(version) FROM profile GROUP BY nickname) profile ON profile.nickname = conversation.nickname LEFT JOIN (SELECT conversation_id, COUNT(*) AS unreadMessageCount FROM message WHERE read = 0 AND incoming = 1 GROUP BY conversation_id) mc ON mc.conversation_id = conversation.id LEFT JOIN (SELECT *, MAX(date) FROM message GROUP BY conversation_id) message ON message.conversation_id = conversation.id")
    }
}
