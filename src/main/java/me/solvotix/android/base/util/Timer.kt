/*
 * Runs one delayed or repeating suspend action at a time; either start method first cancels any
 * earlier job, and stop cancels the current one. Jobs run in GlobalScope on the given dispatcher,
 * defaulting to uiDispatcher, so they outlive any lifecycle until stop is called.
 */
package me.solvotix.android.base.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Timer(private val uiDispatcher: CoroutineDispatcher) {

    private var job: Job? = null

    fun startDelay(dispatcher: CoroutineDispatcher = uiDispatcher, delayMillis: Long, action: suspend () -> Unit) {
        stop()
        job = GlobalScope.launch(dispatcher) {
            delay(delayMillis)
            if (isActive) {
                action()
            }
        }
    }

    /**
     * Starts a timer which calls specified [action] every [delayMillis] milliseconds with respect to how much
     * [action] takes in order to adjust pauses and calls.
     */
    fun startPeriodic(dispatcher: CoroutineDispatcher = uiDispatcher, delayMillis: Long, action: suspend () -> Unit) {
        stop()

        job = GlobalScope.launch(dispatcher) {
            // The first call happens only after one full delay, not immediately.
            delay(delayMillis)

            while (isActive) {
                val started = System.currentTimeMillis()
                action()
                val actionTook = System.currentTimeMillis() - started
                // With delayMillis 1000 and an action taking 300, the pause is 700; if the action
                // takes longer than delayMillis the argument is negative, delay returns at once
                // and the next call starts immediately.
                delay(delayMillis - actionTook)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
