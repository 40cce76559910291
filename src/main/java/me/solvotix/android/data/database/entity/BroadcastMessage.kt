/*
 * Room entity for the broadcast_message table, also Parcelable; an id of 0 lets Room generate the
 * key on insert.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(
    tableName = "broadcast_message"
)
@Parcelize
data class BroadcastMessage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val nickname: String? = null,
    val type: MessageType,
    val sent: Boolean = false,
    val text: String? = null
) : Parcelable
