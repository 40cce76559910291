/*
 * Converts database rows into domain models. The joined view becomes a domain BlindHandshake with
 * the profile entity passed through, possibly null. Both location count rows become
 * LocationCountInfo, with the title taken from each row's getTitle().
 */
@file:JvmName("BlindHandshakeViewKt")

package me.solvotix.android.data.database.entity

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.model.LocationPoint

fun BlindHandshakeView.toDomain(): me.solvotix.android.domain.model.BlindHandshake = me.solvotix.android.domain.model.BlindHandshake(
    id = deviceDiscovery.id,
    username = deviceDiscovery.nickname,
    location = if (deviceDiscovery.locationLatitude != null && deviceDiscovery.locationLongitude != null) {
        // A location is built only when both coordinates are present, and a missing accuracy
        // becomes 0f. For example, latitude 52.1 with a null longitude yields a null location.
        LocationPoint(
            locationLatitude = deviceDiscovery.locationLatitude,
            locationLongitude = deviceDiscovery.locationLongitude,
            locationAccuracy = deviceDiscovery.locationAccuracy ?: 0f
        )
    } else null,
    address = deviceDiscovery.address,
    timestamp = deviceDiscovery.foundTimestamp,
    profile = profile,
)

fun LocationCountData.toDomain(): LocationCountInfo = LocationCountInfo(
    locationLatitude = locationLatitude,
    locationLongitude = locationLongitude,
    locationAccuracy = locationAccuracy,
    address = address,
    count = count,
    title = getTitle()
)

/**
 * Uses the same field-by-field mapping as the LocationCountData version.
 */
fun DeviceDiscoveryLocationCountData.toDomain(): LocationCountInfo = LocationCountInfo(
    locationLatitude = locationLatitude,
    locationLongitude = locationLongitude,
    locationAccuracy = locationAccuracy,
    address = address,
    count = count,
    title = getTitle()
)
