package me.solvotix.android.domain.model

import androidx.room.ColumnInfo

/**
 * Lowest unread incoming message id and the unread count (columns id and count of the DAO query).
 */
data class UnreadMessageCountWithId(
    @ColumnInfo(name = "id") val messageId: Long,
    @ColumnInfo(name = "count") val unreadCount: Int
)
