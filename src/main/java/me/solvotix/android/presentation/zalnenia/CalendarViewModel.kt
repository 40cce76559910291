/*
 * Holds the calendar's range mode and color id as observable state, and builds short weekday
 * labels starting from a chosen day. The state gets defaults in init and is replaced whole by
 * initData.
 */
package me.solvotix.android.presentation.zalnenia

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.ui.ext.convertToShort

import org.threeten.bp.DayOfWeek

class CalendarViewModel(val resources: Resources) : BaseViewModel() {

    private val mutableViewState: MutableLiveData<CalendarViewState> = MutableLiveData()
    private val viewState: LiveData<CalendarViewState> = mutableViewState

    init {
        mutableViewState.value = CalendarViewState()
    }

    fun getViewStateLD(): LiveData<CalendarViewState> {
        return viewState
    }

    fun initData(rangeMode: Boolean, mainColorId: Int) {
        // postValue delivers later on the main thread, so observers may first see the default
        // state.
        mutableViewState.postValue(
            CalendarViewState(
                rangeMode,
                mainColorId
            )
        )
    }

    // Rotates the short day names so that the list starts at firstDayOfWeek.
    fun daysOfWeekFromLocale(firstDayOfWeek: DayOfWeek): List<String> = DayOfWeek.values().convertToShort(resources).let { daysOfWeek ->
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // Example: SUNDAY has ordinal 6, so the slice from index 6 comes first, then indices 0
            // to 5.
            daysOfWeek.slice(firstDayOfWeek.ordinal..daysOfWeek.lastIndex) + daysOfWeek.slice(0 until firstDayOfWeek.ordinal)
        } else {
            daysOfWeek
        }
    }
}
