/*
 * Non-null latitude and longitude pair mapped from DeviceDiscovery's location column names.
 */
package me.solvotix.android.data.database.entity

import androidx.room.ColumnInfo

data class DeviceDiscoveryLocation(
    @ColumnInfo(name = "location_latitude") val latitude: Double,
    @ColumnInfo(name = "location_longitude") val longitude: Double
)
