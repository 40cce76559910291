/*
 * Pushes values to whatever is collecting stream at that moment, and update never suspends the
 * caller.
 */
package me.solvotix.android.data.handler

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class BaseSharedFlowHandler<T> {
    /**
     * With no replay, late collectors miss earlier values, and a slow collector keeps only the
     * newest pending one.
     */
    private val mutableStream = MutableSharedFlow<T>(0, 1, BufferOverflow.DROP_OLDEST)
    val stream: Flow<T> = mutableStream

    fun update(event: T) {
        mutableStream.tryEmit(event)
    }
}
