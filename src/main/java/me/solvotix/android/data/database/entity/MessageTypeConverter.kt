/*
 * Converts MessageType to and from its integer id for Room; an id that no MessageType has makes
 * first throw NoSuchElementException.
 */
package me.solvotix.android.data.database.entity

import androidx.room.TypeConverter

class MessageTypeConverter {

    @TypeConverter
    fun fromInt(value: Int) = MessageType.values().first { it.id == value }

    @TypeConverter
    fun toInt(messageType: MessageType) = messageType.id
}
