/*
 * Handles taps on a calendar day cell. In range mode it moves the fragment's rangeStart and
 * rangeEnd, rewrites the header and redraws the calendar. In single mode it hands the date to the
 * fragment's selectDate. Dates after today are ignored in both modes.
 */
package app.zalnenia.binding

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.DayOwner
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.CalendarFragment
import me.solvotix.android.presentation.zalnenia.DayViewContainer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class DayClickListener(
    private val isRange: Boolean,
    private val dayContainer: DayViewContainer,
    private val fragment: CalendarFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isRange) {
            val date = dayContainer.day.date
            // A future date falls through with no change and no redraw.
            if (date <= LocalDate.now()) {
                val rangeStart = fragment.rangeStart
                if (rangeStart != null) {
                    // A tap before the start, or any tap once a range is complete, starts a new
                    // range. For example, with start on the 10th and end on the 12th, tapping the
                    // 5th gives start 5th and no end.
                    if (date < rangeStart || fragment.rangeEnd != null) {
                        fragment.rangeStart = date
                        fragment.rangeEnd = null
                    } else if (date != fragment.rangeStart) {
                        fragment.rangeEnd = date
                    }
                } else {
                    fragment.rangeStart = date
                }

                val textViewSelectedDate: TextView? =
                    dayContainer.ownerFragment.binding?.textViewSelectedDate
                // This reads the state through ownerFragment. With only a start set, the header
                // shows it as dd MMM yyyy. A full range shows dd MMM - dd MMM yyyy, with the year
                // only on the end.
                val newText: String? =
                    if (dayContainer.ownerFragment.rangeStart != null && dayContainer.ownerFragment.rangeEnd == null) {
                        dayContainer.ownerFragment.rangeStart?.format(
                            DateTimeFormatter.ofPattern("dd MMM yyyy")
                        )
                    } else if (dayContainer.ownerFragment.rangeStart != null && dayContainer.ownerFragment.rangeEnd != null) {
                        "${dayContainer.ownerFragment.rangeStart?.format(DateTimeFormatter.ofPattern("dd MMM"))} - ${
                            dayContainer.ownerFragment.rangeEnd?.format(
                                DateTimeFormatter.ofPattern("dd MMM yyyy")
                            )
                        }"
                    } else {
                        dayContainer.ownerFragment.getString(R.string.select_day_or_range)
                    }
                textViewSelectedDate?.text = newText
                // The whole calendar is redrawn, because a range change affects cells other than
                // the tapped one.
                fragment.binding?.calendarView?.notifyCalendarChanged()
            }
        } else {
            // Single mode also ignores cells shown from the previous or next month.
            if (dayContainer.day.owner == DayOwner.THIS_MONTH && dayContainer.day.date <= LocalDate.now()) {
                fragment.selectDate(dayContainer.day.date)
            }
        }
    }

}
