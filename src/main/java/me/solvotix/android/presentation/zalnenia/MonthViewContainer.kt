/*
 * Wraps a calendar month header view and looks up its month TextView once when constructed.
 */
package me.solvotix.android.presentation.zalnenia

import android.view.View
import android.widget.TextView

import com.kizitonwose.calendarview.ui.ViewContainer

import me.solvotix.android.R

class MonthViewContainer(view: View) : ViewContainer(view) {
    val textView = view.findViewById<TextView>(R.id.textViewMonth)
}
