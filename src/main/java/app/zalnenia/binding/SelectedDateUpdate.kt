/*
 * Moves the single-date selection to a new date, redraws only the old and new day cells, and
 * rewrites the header as dd MMM yyyy.
 */
package app.zalnenia.binding

import me.solvotix.android.databinding.FragmentCalendarBinding
import me.solvotix.android.presentation.zalnenia.CalendarFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class SelectedDateUpdate(
    private val fragment: CalendarFragment,
    private val date: LocalDate
) : (FragmentCalendarBinding) -> Unit {
    override fun invoke(binding: FragmentCalendarBinding) {
        // Choosing the date that is already selected does nothing, so no redraw happens.
        if (fragment.selectedDate != date) {
            val oldDate = fragment.selectedDate
            fragment.selectedDate = date
            // The old cell is redrawn so its highlight can clear. It is null on the first
            // selection.
            oldDate?.run { binding.calendarView.notifyDateChanged(oldDate) }
            binding.calendarView.notifyDateChanged(date)
            binding.textViewSelectedDate.text =
                fragment.selectedDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }
    }
}
