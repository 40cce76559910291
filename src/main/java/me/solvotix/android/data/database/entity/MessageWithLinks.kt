/*
 * Room fills this with a Message, the MediaLinkData rows linked to it, and the Message it names as
 * parent, and it can be passed between Android components as a Parcelable.
 */
package me.solvotix.android.data.database.entity

import android.os.Parcelable

import androidx.room.Embedded
import androidx.room.Relation

import kotlinx.android.parcel.Parcelize

/**
 * parentMessage is null when no Message id equals this message's parent_message_id.
 */
@Parcelize
data class MessageWithLinks(
        @Embedded val message: Message,
        @Relation(parentColumn = "id", entityColumn = "message_id") val links: List<MediaLinkData>,
        @Relation(parentColumn = "parent_message_id", entityColumn = "id") val parentMessage: Message?
) : Parcelable
