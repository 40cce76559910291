// Stand-in for com.github.florent37:singledateandtimepicker (not served here): its dialog Builder,
// done with Android's own DatePickerDialog then TimePickerDialog. Only the members the app calls.
package com.github.florent37.singledateandtimepicker.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePickerDialog private constructor() {

    interface Listener {
        fun onDateSelected(date: Date)
    }

    class Builder(private val context: Context?) {
        private var minutesStep = 1
        private var listener: Listener? = null

        fun minutesStep(minutesStep: Int) = apply { this.minutesStep = minutesStep }

        fun listener(listener: Listener) = apply { this.listener = listener }

        /** Asks for the day, then the time; the minutes are rounded down to the step. */
        fun display() {
            val context = context ?: return
            val picked = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                picked.set(year, month, day)
                TimePickerDialog(context, { _, hour, minute ->
                    picked.set(Calendar.HOUR_OF_DAY, hour)
                    picked.set(Calendar.MINUTE, minute - minute % minutesStep)
                    picked.set(Calendar.SECOND, 0)
                    picked.set(Calendar.MILLISECOND, 0)
                    listener?.onDateSelected(picked.time)
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show()
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}
