/*
 * Wraps a deferred action in a Runnable whose behaviour depends on the constructor used. Two
 * constructors forward a first-fix callback for LocationManagerCompat types, and the third scrolls
 * a calendar month into place. Each constructor fixes variant, target, payload and position, and
 * run casts target and payload back according to variant, so these values must stay paired the way
 * the constructors set them.
 */
package app.dispatch

import androidx.activity.d_2
import androidx.core.location.LocationManagerCompat
import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.ui.MonthViewHolder

import java.util.concurrent.Executor

class PendingRunnable : Runnable {

    val variant: Int
    val target: Any
    val payload: Any
    val position: Int

    constructor(position: Int, target: CalendarLayoutManager, payload: CalendarDay) {
        this.variant = 2; this.position = position
        this.target = target; this.payload = payload
    }

    constructor(target: LocationManagerCompat.i_2, payload: Executor, position: Int) {
        this.variant = 0; this.position = position
        this.target = target; this.payload = payload
    }

    constructor(target: LocationManagerCompat.m_2, payload: Executor, position: Int) {
        this.variant = 1; this.position = position
        this.target = target; this.payload = payload
    }

    override fun run() {
        when (variant) {
            0 -> {
                val transport = target as LocationManagerCompat.i_2
                val executor = payload as Executor
                // Forwards the call only if the stored executor equals the one the target holds;
                // otherwise the callback is dropped.
                if (transport.c == executor) {
                    transport.b.onFirstFix(position)
                }
            }
            1 -> {
                val transport = target as LocationManagerCompat.m_2
                val executor = payload as Executor
                if (transport.b == executor) {
                    transport.a.onFirstFix(position)
                }
            }
            else -> {
                val layoutManager = target as CalendarLayoutManager
                val day = payload as CalendarDay
                // A position of -1 means there is no adapter position, so nothing is scrolled.
                if (position == -1) {
                    return
                }

                val holder: RecyclerView.ViewHolder? = layoutManager.K.findViewHolderForAdapterPosition(position)
                // Returns when nothing laid out at this position is a MonthViewHolder, for example
                // when the month is off screen.
                val viewHolder = holder as? MonthViewHolder ?: return
                val view = viewHolder.itemView

                val offset = layoutManager.N(day, view)
                // The offset that N returns is negated before scrolling; for example, 40 becomes
                // -40.
                val adjustedOffset = -offset

                layoutManager.scrollToPositionWithOffset(position, adjustedOffset)
                val recyclerView = layoutManager.K
                val callback = d_2(layoutManager)
                recyclerView.post(callback)

            }
        }
    }
}
