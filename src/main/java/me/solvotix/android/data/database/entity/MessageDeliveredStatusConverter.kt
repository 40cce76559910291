package me.solvotix.android.data.database.entity

import androidx.room.TypeConverter

/**
 * Room converter between [MessageDeliveredStatus] and its integer id; an unknown id reads as null.
 */
class MessageDeliveredStatusConverter {

    @TypeConverter
    fun fromInt(value: Int): MessageDeliveredStatus? = MessageDeliveredStatus.values().firstOrNull { it.id == value }

    @TypeConverter
    fun toInt(status: MessageDeliveredStatus?): Int = status?.id ?: -1
}
