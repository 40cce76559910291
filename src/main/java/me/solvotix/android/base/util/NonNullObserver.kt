/*
 * Adapts a lambda to a LiveData Observer that skips null values.
 */
package me.solvotix.android.base.util

import androidx.lifecycle.Observer

class NonNullObserver<T>(private val observer: (value: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T?) {
        value?.let { observer(value) }
    }

}
