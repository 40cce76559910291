/*
 * Mutable calendar settings; the defaults are range mode off and color id -1.
 */
package me.solvotix.android.presentation.zalnenia

data class CalendarViewState(
    var rangeMode: Boolean = false,
    var mainColorId: Int = -1
)
