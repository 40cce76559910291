/*
 * Wraps every observer in an ObserverWrapper that holds a pending flag. setValue arms the flag of
 * every wrapper before LiveData dispatches, and a wrapper forwards a value only while its flag is
 * armed, then clears it. The current value that LiveData hands a new subscriber therefore meets a
 * cleared flag and is dropped.
 */
package me.solvotix.android.base.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each observer gets a value set after it started observing once;
 * a value is not delivered again on re-subscription or configuration change.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val observers = mutableSetOf<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Callers may pass either the wrapper or the observer they registered; the loop finds the
        // wrapper by its inner observer and removes only the first match.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flags must be armed before super.setValue, because dispatch calls onChanged
        // synchronously on the main thread.
        observers.forEach { it.newValue() }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        private var pending = false

        override fun onChanged(t: T) {
            // A repeated onChanged for the same value, such as a lifecycle restart, finds pending
            // false and is ignored.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
