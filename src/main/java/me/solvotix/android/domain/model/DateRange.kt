/*
 * Immutable pair of Long dates; either bound may be null.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class DateRange(
    val startDate: Long?,
    val endDate: Long?,
)
