/*
 * Room entity for the device_discovery table, where each row records one sighting of a nickname
 * with optional coordinates, accuracy, address and profile id.
 */
package me.solvotix.android.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with the same nickname and found_timestamp, so recording
 * the same sighting twice conflicts.
 */
@Entity(
        tableName = "device_discovery",
        indices = [
            Index(
                    "nickname",
                    "found_timestamp",
                    unique = true
            ),
            Index("profile_id")
        ]
)
data class DeviceDiscovery(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val nickname: String,
        @ColumnInfo(name = "location_latitude") val locationLatitude: Double? = null,
        @ColumnInfo(name = "location_longitude") val locationLongitude: Double? = null,
        @ColumnInfo(name = "location_accuracy") val locationAccuracy: Float? = null,
        val address: String? = null,
        @ColumnInfo(name = "found_timestamp") val foundTimestamp: Long,
        @ColumnInfo(name = "profile_id") val profileId: Long? = null
)
