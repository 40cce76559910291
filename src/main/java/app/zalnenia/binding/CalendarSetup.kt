/*
 * Sets up the calendar screen from its binding. It sets the header prompt for single or range
 * mode, sets the month span and the first weekday, and scrolls to the current month. It then has
 * the fragment fill the weekday legend.
 */
package app.zalnenia.binding

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentCalendarBinding
import me.solvotix.android.presentation.zalnenia.CalendarFragment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

internal class CalendarSetup(
    private val isRange: Boolean,
    private val fragment: CalendarFragment,
    private val firstMonth: YearMonth,
    private val lastMonth: YearMonth,
    private val firstDayOfWeek: DayOfWeek,
    private val currentMonth: YearMonth
) : (FragmentCalendarBinding) -> Unit {
    override fun invoke(binding: FragmentCalendarBinding) {
        binding.textViewSelectedDate.text =
            fragment.getString(if (isRange) R.string.select_day_or_range else R.string.select_the_date_of_test)
        binding.calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)
        // The legend labels are built from the same firstDayOfWeek passed to setup, so the header
        // order matches the day columns.
        fragment.setupLegend(fragment.vm.daysOfWeekFromLocale(firstDayOfWeek))
    }

}
