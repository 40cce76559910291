@file:JvmName("BlindHandshakeViewKt")

package me.solvotix.android.data.database.entity

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.model.LocationPoint

fun BlindHandshakeView.toDomain(): me.solvotix.android.domain.model.BlindHandshake = me.solvotix.android.domain.model.BlindHandshake(
    id = deviceDiscovery.id,
    nickname = deviceDiscovery.nickname,
    location = if (deviceDiscovery.locationLatitude != null && deviceDiscovery.locationLongitude != null) {
        LocationPoint(
            latitude = deviceDiscovery.locationLatitude,
            longitude = deviceDiscovery.locationLongitude,
            accuracy = deviceDiscovery.locationAccuracy ?: 0f
        )
    } else null,
    address = deviceDiscovery.address,
    foundTimestamp = deviceDiscovery.foundTimestamp,
    profile = profile,
)

/**
 * Both count types map field-for-field into the same LocationCountInfo, so screens can use either
 * source.
 */
fun LocationCountData.toDomain(): LocationCountInfo = LocationCountInfo(
    locationLatitude = locationLatitude,
    locationLongitude = locationLongitude,
    locationAccuracy = locationAccuracy,
    address = address,
    count = count,
    title = title
)

fun DeviceDiscoveryLocationCountData.toDomain(): LocationCountInfo = LocationCountInfo(
    locationLatitude = locationLatitude,
    locationLongitude = locationLongitude,
    locationAccuracy = locationAccuracy,
    address = address,
    count = count,
    title = title
)
