/*
 * Treats a null location, or one whose accuracy equals the -1 sentinel, as the placeholder, and
 * compares locations by latitude, longitude and address alone.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils

import me.solvotix.android.domain.model.LocationCountInfo

fun isFake(info: LocationCountInfo?): Boolean {
    return info == null || info.locationAccuracy == FAKE_LOCATION_ACCURACY
}

fun LocationCountInfo.equalsTo(other: Any?): Boolean {
    return other is LocationCountInfo &&
        locationLatitude == other.locationLatitude &&
        locationLongitude == other.locationLongitude &&
        address == other.address
}

const val FAKE_LOCATION_ACCURACY = -1f
