/*
 * Holds a title with a range bounded by start and end Long values.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class GroupDayData(
    val title: String,
    val start: Long,
    val end: Long
)
