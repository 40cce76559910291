/*
 * Wraps a click handler so that taps arriving too soon after the last accepted tap are dropped.
 */
package me.solvotix.android.base.ui.ext

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    var minIntervalMillis: Int = 1000,
    val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        // With the default of 1000 ms, a tap 400 ms after an accepted one is ignored and leaves
        // the timer unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMillis) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
