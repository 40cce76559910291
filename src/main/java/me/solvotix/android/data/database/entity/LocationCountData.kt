/*
 * Pairs a count with location and address columns under DeviceDiscovery's unprefixed names.
 */
package me.solvotix.android.data.database.entity

import androidx.room.ColumnInfo

data class LocationCountData(
    @ColumnInfo(name = "cnt") val count: Int,
    @ColumnInfo(name = "location_latitude") val locationLatitude: Double? = null,
    @ColumnInfo(name = "location_longitude") val locationLongitude: Double? = null,
    @ColumnInfo(name = "location_accuracy") val locationAccuracy: Float? = null,
    @ColumnInfo(name = "address") val address: String? = null
) {
    /**
     * Falls back from the address to "lat, lng" to null, the same way as
     * DeviceDiscoveryLocationCountData.
     */
    fun getTitle(): String? {
        return address
            ?: if (locationLatitude != null || locationLongitude != null) {
                "$locationLatitude, $locationLongitude"
            } else null
    }
}
