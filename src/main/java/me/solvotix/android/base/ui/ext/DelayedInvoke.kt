/*
 * Runs the action with its stored argument once the given delay has passed inside a coroutine.
 */
package me.solvotix.android.base.ui.ext

import kotlinx.coroutines.delay

class DelayedInvoke(
    private val delayMillis: Long,
    private val action: (value: Any?) -> Unit,
    private val argument: Any?
) {

    suspend fun start() {
        delay(delayMillis)
        action.invoke(argument)
    }
}
