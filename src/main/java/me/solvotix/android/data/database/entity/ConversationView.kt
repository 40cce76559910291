/*
 * Defines the conversation_view Room view, one row per conversation, and the ConversationView
 * class Room fills from it. Each conversation is LEFT JOINed to the profile row with the highest
 * version for its nickname, a per-conversation count of unread incoming messages, the latest-dated
 * message of type 1 or 6, and a draft row. Because every join is a LEFT JOIN, a conversation
 * lacking any of these still appears, with those columns NULL. Profile, message and draft columns
 * are aliased with profile_, message_ and draft_ prefixes that match the @Embedded prefixes, while
 * Conversation columns stay unprefixed.
 */
package me.solvotix.android.data.database.entity

import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * Database view definition for the joined conversation, profile, unreadMessageCount, message and draft
 * over conversation.
 */
@DatabaseView(
    viewName = "conversation_view",
    value = "SELECT " +
            "Conversation.*, " +
            "profile.id AS profile_id, profile.nickname AS profile_nickname, " +
            "profile.version AS profile_version, profile.full_name AS profile_full_name, " +
            "profile.description AS profile_description, profile.btc_address AS profile_btc_address, " +
            "profile.bt_avatar_hash AS profile_bt_avatar_hash, profile.bt_avatar_uri AS profile_bt_avatar_uri, " +
            "profile.full_avatar_uri AS profile_full_avatar_uri, " +
            "profile.medium_avatar_url AS profile_medium_avatar_url, " +
            "profile.full_avatar_url AS profile_full_avatar_url, profile.user_color_pos AS profile_user_color_pos, " +
            "profile.last_profile_update AS profile_last_profile_update, " +
            "profile.user_color_hex AS profile_user_color_hex, profile.link AS profile_link, " +
            "profile.selletix_address AS profile_selletix_address, profile.type AS profile_type, " +
            "profile.blocked AS profile_blocked, profile.mena_address AS profile_mena_address, " +
            "message.id AS message_id, message.conversation_id AS message_conversation_id, " +
            "message.delivered_status AS message_delivered_status, message.read AS message_read, " +
            "message.type AS message_type, message.incoming AS message_incoming, " +
            "message.date AS message_date, message.text AS message_text, " +
            "message.file_name AS message_file_name, message.file_size AS message_file_size, " +
            "message.file_download_token AS message_file_download_token, " +
            "message.media_ready AS message_media_ready, " +
            "message.parent_message_id AS message_parent_message_id, message.send_type AS message_send_type, " +
            "draft.id AS draft_id, draft.conversation_id AS draft_conversation_id, draft.date AS draft_date, " +
            "draft.nickname AS draft_nickname, draft.text AS draft_text, " +
            "draft.reply_message_id AS draft_reply_message_id, " +
            "mc.unreadMessageCount as unreadMessageCount " +
            "FROM conversation " +
            "LEFT JOIN " +
            "(SELECT *, MAX(version) FROM profile " +
            "GROUP BY nickname) " +
            "profile " +
            "ON profile.nickname = conversation.nickname " +
            "LEFT JOIN " +
            "(SELECT conversation_id, " +
            "COUNT(*) AS unreadMessageCount " +
            "FROM message " +
            "WHERE read = 0 " +
            "AND incoming = 1 " +
            "AND (type = 1 OR type = 6) " +
            "GROUP BY conversation_id) mc " +
            "ON mc.conversation_id = conversation.id " +
            "LEFT JOIN " +
            "(SELECT *, MAX(date) FROM message " +
            "WHERE (type = 1 OR type = 6) " +
            "GROUP BY conversation_id) " +
            "message " +
            "ON message.conversation_id = " +
            "conversation.id " +
            "LEFT JOIN (SELECT * FROM draft GROUP BY conversation_id)" +
            " draft ON draft.conversation_id = " +
            "conversation.id"
)
/**
 * Room maps columns by name, so a column added to ProxProfile, Message or Draft needs a matching
 * prefixed alias in the view's SELECT, while a new Conversation field is picked up by
 * Conversation.* automatically. unreadMessageCount counts messages with read = 0, incoming = 1 and
 * type 1 or 6; for example, three such messages plus one already read give 3. The newest profile
 * and latest message rely on SQLite returning the other columns from the row that holds
 * MAX(version) or MAX(date).
 */
data class ConversationView(
    @Embedded
    val conversation: Conversation,
    @Embedded(prefix = "profile_")
    val profile: ProxProfile? = null,
    @Embedded(prefix = "message_")
    val message: Message? = null,
    @Embedded(prefix = "draft_")
    val draft: Draft? = null,
    val unreadMessageCount: Int
)
