/*
 * Routes touches on a TextView to the CustomClickableSpan under the finger, telling taps from long
 * presses, and falls back to a view-level listener when no span is hit. A down event records the
 * time and position and posts a LongPressTimer for the system long-press timeout. Moving more than
 * 25 pixels or a cancel removes that timer. An up event fires the span click or view tap only if
 * no long press fired. All gesture state sits in the one shared instance, so one gesture is
 * tracked at a time.
 */
package me.solvotix.android.base.util.links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

class CustomLinkMovementMethod : LinkMovementMethod() {

    companion object {
        @Volatile
        private var instance: CustomLinkMovementMethod? = null

        /**
         * Double-checked lazy singleton: the listener from the first call is kept, and later calls
         * return that instance without replacing it.
         */
        fun getInstance(onClickListener: LinkViewOnClickListener): CustomLinkMovementMethod? {
            instance ?: synchronized(CustomLinkMovementMethod::class.java) {
                instance ?: CustomLinkMovementMethod().also {
                    instance = it
                    instance?.setOnViewClickListener(onClickListener)
                }
            }

            return instance
        }
    }

    /**
     * Set when the timer fires and cleared by cancelLongPress; while true, the following up event
     * is not treated as a click.
     */
    private var longPressActive = false
    private var longPressTimer: LongPressTimer? = null
    private var viewClickListener: LinkViewOnClickListener? = null
    private var lastX = 0
    private var lastY = 0
    private var deltaX = 0
    private var deltaY = 0
    private var downTime: Long = 0
    /**
     * Also set when the timer fires, but reset only on the next down, so it still blocks the click
     * after a move has cleared longPressActive.
     */
    private var longPressHandled = false

    /**
     * Removes the pending timer from the view's queue so it never runs; the null check makes
     * repeated calls harmless.
     */
    private fun cancelLongPress(widget: TextView) {
        this.longPressActive = false

        if (this.longPressTimer != null) {
            widget.removeCallbacks(this.longPressTimer)
            this.longPressTimer = null
        }
    }

    override fun onTouchEvent(view: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var x = 0
        var y = 0
        val action = event.action

        when (action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                //Grab the X and Y coordinates of the touch location
                x = event.x.toInt()
                y = event.y.toInt()

                //Calculate how far away the current touch location is from
                //the last known position. This just lets us know how touchy the user is
                this.deltaX = Math.abs(x - this.lastX)
                this.deltaY = Math.abs(y - this.lastY)

                // These become the reference point that ACTION_MOVE measures drift from.
                this.lastX = x
                this.lastY = y

                // Maps the touch into text-layout coordinates, e.g. a touch at x=50 with 16 left
                // padding and no scroll lands at layout x=34.
                x -= view.totalPaddingLeft
                y -= view.totalPaddingTop

                x += view.scrollX
                y += view.scrollY

                val layout = view.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Let CustomClickableSpan handle the click
                val clickSpans = buffer.getSpans(off, off, CustomClickableSpan::class.java)

                if (action == MotionEvent.ACTION_UP) {
                    if (!this.longPressActive && !this.longPressHandled) {
                        // Only the first span found at that offset receives the click.
                        if (clickSpans.isNotEmpty()) {
                            clickSpans.first().onClick(view)

                        } else if (System.currentTimeMillis() - this.downTime <= ViewConfiguration.getTapTimeout()) {
                            // With no span hit, a release only counts as a tap on the view if it
                            // comes within the tap timeout after the down.
                            this.viewClickListener?.clickOnView(view)
                        }
                    }

                    // Clears the timer so a finished tap cannot fire a long press later.
                    cancelLongPress(view)

                } else {

                    // A new gesture starts, so the flag left by an earlier long press is reset
                    // here.
                    this.longPressHandled = false
                    this.downTime = System.currentTimeMillis()

                    // The callback captures the spans found at touch-down, so the long press
                    // targets what was under the finger then, even after slight movement.
                    this.longPressTimer = LongPressTimer().apply {
                        listener = object : LongPressTimer.OnTimerReachedListener {
                            override fun onTimerReached() {
                                longPressActive = true
                                longPressHandled = true

                                if (clickSpans.isNotEmpty()) {
                                    view.performHapticFeedback(0)
                                    clickSpans.first().onLongClick(view)

                                } else {
                                    viewClickListener?.longClickOnView(view)
                                }
                            }
                        }
                    }

                    // The timer runs on the view's handler after the system long-press timeout.
                    view.postDelayed(this.longPressTimer, ViewConfiguration.getLongPressTimeout().toLong())
                }

                // Down and up are consumed here and never reach LinkMovementMethod.
                return true
            }

            // Drift counts only while a timer is pending and is measured from the down position,
            // e.g. moving from x=100 to x=130 gives deltaX 30 > 25, which cancels.
            MotionEvent.ACTION_MOVE -> if (this.longPressTimer != null) {
                this.deltaX = Math.abs(event.x.toInt() - this.lastX)
                this.deltaY = Math.abs(event.y.toInt() - this.lastY)

                // Keep the long press alive as long as there's only miniscule
                // movement, otherwise cancel the timer
                if (this.deltaX > 25 || this.deltaY > 25)
                    cancelLongPress(view)
            }

            MotionEvent.ACTION_CANCEL -> cancelLongPress(view)
        }

        // Move, cancel and any other action also get LinkMovementMethod's default handling.
        return super.onTouchEvent(view, buffer, event)
    }

    fun setOnViewClickListener(listener: LinkViewOnClickListener) {
        this.viewClickListener = listener
    }

    /**
     * Posted to the view as a Runnable; run needs a listener, and onTouchEvent assigns one before
     * posting.
     */
    class LongPressTimer : Runnable {

        interface OnTimerReachedListener {
            fun onTimerReached()
        }

        var listener: OnTimerReachedListener? = null
        override fun run() {
            this.listener!!.onTimerReached()
        }
    }
}
