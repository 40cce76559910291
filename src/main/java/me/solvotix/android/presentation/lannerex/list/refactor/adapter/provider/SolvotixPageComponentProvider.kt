/*
 * Exposes two selected date ranges as nullable state flows that page components can observe.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider

import kotlinx.coroutines.flow.StateFlow
import me.solvotix.android.domain.model.DateRange

interface SolvotixPageComponentProvider {
    val selectedDatePeriod: StateFlow<DateRange?>
    val selectedUniqueProxxingsDatePeriod: StateFlow<DateRange?>
}
