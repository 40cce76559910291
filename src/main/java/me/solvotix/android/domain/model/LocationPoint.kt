/*
 * Holds one location as latitude, longitude and accuracy, none of them nullable.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class LocationPoint(
    val locationLatitude: Double,
    val locationLongitude: Double,
    val locationAccuracy: Float
)
