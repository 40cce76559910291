/*
 * Converts ConversationType to and from its integer id for Room columns.
 */
package me.solvotix.android.data.database.entity

import androidx.room.TypeConverter

/**
 * Room converter between [ConversationType] and its integer id.
 */
class ConversationTypeConverter {

    @TypeConverter
    fun fromInt(value: Int): ConversationType? {
        ConversationType.values().forEach { type ->
            if (type.id == value) {
                return type
            }
        }
        // An id that matches no type, including -1, reads back as null.
        return null
    }

    @TypeConverter
    fun toInt(value: ConversationType?): Int {
        // Null is stored as -1, which matches no type, so it reads back as null.
        return value?.id ?: -1
    }
}
