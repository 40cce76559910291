/*
 * Pairs a count with a location and address read from columns prefixed device_discovery_, and
 * getTitle derives a label from them.
 */
package me.solvotix.android.data.database.entity

import androidx.room.ColumnInfo

data class DeviceDiscoveryLocationCountData(
        @ColumnInfo(name = "cnt") val count: Int,
        @ColumnInfo(name = "device_discovery_location_latitude") val locationLatitude: Double? = null,
        @ColumnInfo(name = "device_discovery_location_longitude") val locationLongitude: Double? = null,
        @ColumnInfo(name = "device_discovery_location_accuracy") val locationAccuracy: Float? = null,
        @ColumnInfo(name = "device_discovery_address") val address: String? = null
) {
    /**
     * Returns the address if it is set, otherwise "lat, lng" when either coordinate exists (so a
     * missing one prints "null", e.g. "52.1, null"), otherwise null.
     */
    fun getTitle(): String? {
        return address
            ?: if (locationLatitude != null || locationLongitude != null) {
                "$locationLatitude, $locationLongitude"
            } else null
    }
}
