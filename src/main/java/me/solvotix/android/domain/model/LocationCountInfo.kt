/*
 * Attaches a required count to an optional location and title; every other field defaults to null.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class LocationCountInfo(
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val locationAccuracy: Float? = null,
    val address: String? = null,
    val count: Int,
    val title: String? = null
)
