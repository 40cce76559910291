package me.solvotix.android.data.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Message table. Columns and their order follow MessageDao_Impl and the migrations.
 */
@Entity(tableName = "message")
@Parcelize
data class Message(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "conversation_id") val conversationId: Long,
    val type: MessageType,
    val incoming: Boolean,
    val date: Long,
    @ColumnInfo(name = "delivered_status") val deliveredStatus: MessageDeliveredStatus? = null,
    val read: Boolean = false,
    val text: String? = null,
    @ColumnInfo(name = "file_name") val fileName: String? = null,
    @ColumnInfo(name = "file_size") val fileSize: Long = 0,
    @ColumnInfo(name = "file_download_token") val fileDownloadToken: String? = null,
    @ColumnInfo(name = "remote_uuid") val remoteUuid: String? = null,
    @ColumnInfo(name = "media_ready") val mediaReady: Boolean = false,
    @ColumnInfo(name = "parent_message_id") val parentMessageId: Long = 0,
    @ColumnInfo(name = "send_type") val sendType: ConversationType
) : Parcelable
