/*
 * Room entity holding a nickname and a muted flag that defaults to false.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Conversation table data class definition.
 */
@Entity(
    tableName = "conversation"
)
/**
 * ConversationView embeds this without a prefix, so its fields must match the columns selected by
 * Conversation.*.
 */
@Parcelize
data class Conversation(
    @PrimaryKey(
        autoGenerate = true
    )
    val id: Long = 0,
    val nickname: String,
    val muted: Boolean = false
) : Parcelable
