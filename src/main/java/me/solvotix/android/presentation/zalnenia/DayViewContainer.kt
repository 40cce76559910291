/*
 * Holds the views of one day cell for the fragment's day binder, which sets `day` and styles
 * `textView` and `backgroundView`. Each new cell gets a click listener built from the mode, this
 * container and the fragment.
 */
package me.solvotix.android.presentation.zalnenia

import android.view.View
import android.widget.TextView
import app.zalnenia.binding.DayClickListener
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import me.solvotix.android.R

class DayViewContainer(
    rangeMode: Boolean,
    val ownerFragment: CalendarFragment,
    view: View
) :
    ViewContainer(view) {
    lateinit var day: CalendarDay
    val textView = view.findViewById<TextView>(R.id.textViewCalendarDay)
    val backgroundView = view.findViewById<View>(R.id.backgroundView)


    init {
        view.setOnClickListener(DayClickListener(rangeMode, this, ownerFragment))
    }
}
