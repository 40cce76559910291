// Stand-in for the model classes of kizitonwose CalendarView 1.x (com.kizitonwose.calendarview, not
// served here): the days and months that CalendarView.kt shows. Only the members the app uses.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Which month a day cell belongs to: in-dates and out-dates fill the first and last weeks. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
