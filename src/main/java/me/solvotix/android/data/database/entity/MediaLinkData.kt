/*
 * Each row is one link preview that belongs to a message through message_id, and Room enforces
 * that link with a foreign key. @Parcelize generates the Parcelable code, so a preview can be
 * passed between Android components.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Link previews of a message (media_link table, made by MIGRATION_3_4 and widened by 4_5 and
 * 17_18); deleting the message deletes its links.
 */
@Entity(
    tableName = "media_link",
    foreignKeys = [ForeignKey(
        entity = Message::class,
        parentColumns = ["id"],
        childColumns = ["message_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Only message_id has no default, so a row can be built knowing just its message; image width and
 * height fall back to 0 rather than null, and id 0 lets Room assign the key on insert.
 */
@Parcelize
data class MediaLinkData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "message_id") val messageId: Long,
    @ColumnInfo(name = "media_title") val mediaTitle: String? = null,
    @ColumnInfo(name = "media_description") val mediaDescription: String? = null,
    @ColumnInfo(name = "media_url") val mediaUrl: String? = null,
    @ColumnInfo(name = "media_image_url") val mediaImageUrl: String? = null,
    @ColumnInfo(name = "media_image_width") val mediaImageWidth: Int = 0,
    @ColumnInfo(name = "media_image_height") val mediaImageHeight: Int = 0,
    @ColumnInfo(name = "media_link_type") val mediaLinkType: String? = null,
    @ColumnInfo(name = "media_raw_link") val mediaRawLink: String? = null
) : Parcelable
