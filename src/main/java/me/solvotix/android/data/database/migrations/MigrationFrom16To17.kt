/*
 * Upgrades the schema from 16 to 17 by creating a draft table with a unique index on
 * conversation_id and rebuilding conversation_view to include each conversation's draft. The table
 * is created before the view because the view joins it, and the index limits each conversation to
 * one draft. blind_handshake_view and the existing tables stay as they were.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this for the step from 16 to 17, after MIGRATION_15_16, and the rebuilt view still
 * selects the profile_blocked column that migration added.
 */
@Suppress("ClassName")
val MIGRATION_16_17 = object : Migration(16, 17) {
    // The draft table's foreign key ties conversation_id to conversation.id with ON DELETE
    // CASCADE. While SQLite foreign key enforcement is on, deleting a conversation also deletes
    // its draft, and inserting a draft for a conversation id that does not exist is rejected.
    // reply_message_id is NOT NULL with no default, so every insert must give it a value; text is
    // the only column that may be NULL.
    override fun migrate(database: SupportSQLiteDatabase) {

        // draft
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `draft` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`conversation_id` INTEGER NOT NULL, " +
                    "`date` INTEGER NOT NULL, " +
                    "`reply_message_id` INTEGER NOT NULL, " +
                    "`text` TEXT, " +
                    "`nickname` TEXT NOT NULL, " +
                    "FOREIGN KEY(`conversation_id`) " +
                    "REFERENCES `conversation`(`id`) " +
                    "ON UPDATE NO ACTION " +
                    "ON DELETE CASCADE )"
        )

        // index draft_conversation_id
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_draft_conversation_id` ON `draft` (`conversation_id`)"
        )

        // conversation_view
        database.execSQL("DROP VIEW IF EXISTS conversation_view")
        // Adds the draft_ columns before unreadMessageCount, along with a fourth LEFT JOIN. The
        // draft subquery groups by conversation_id without an aggregate, and its result is well
        // defined only because the unique index allows at most one draft per conversation. A
        // conversation without a draft gets NULL in every draft_ column, so draft_reply_message_id
        // can be NULL in the view even though the table forbids it.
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
                    "LEFT JOIN (SELECT * FROM draft GROUP BY conversation_id) draft ON draft.conversation_id = conversation.id"
        )

    }
}
