/*
 * Room entity and Parcelable holding one message in progress per conversation.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The unique conversation_id index allows at most one draft per conversation, and deleting the
 * parent Conversation deletes its draft by cascade.
 */
@Entity(
    tableName = "draft",
    foreignKeys = [ForeignKey(
        entity = Conversation::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("conversation_id"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("conversation_id", unique = true)]
)
@Parcelize
data class Draft(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "conversation_id") val conversationId: Long,
    val date: Long = System.currentTimeMillis(),
    val nickname: String,
    val text: String? = null,
    @ColumnInfo(name = "reply_message_id") val replyMessageId: Long = REPLY_MESSAGE_UNSET_ID
) : Parcelable {
    companion object {
        /**
         * Default meaning that no reply message is set.
         */
        const val REPLY_MESSAGE_UNSET_ID: Long = 0
    }
}
