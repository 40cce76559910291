/*
 * A MediatorLiveData that forwards values from exactly one of several keyed LiveData sources at a
 * time. The key map is copied at construction, so later changes to the caller's map have no
 * effect. setType detaches the current source and attaches the one for the new key, re-emitting
 * its values as its own.
 */
package me.solvotix.android.base.util

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.HashMap

class SwitchLiveData<K : Any, V : Any>(map: Map<K, LiveData<V>>) : MediatorLiveData<V>() {

    private val sourceMap: MutableMap<K, LiveData<V>>

    private var currentSource: LiveData<V>? = null
    private var currentType: K? = null

    init {
        sourceMap = HashMap(map)
    }

    fun getType(): K? = currentType

    @Throws(IllegalAccessException::class)
    fun setType(key: K?) {
        // Adding and removing sources on MediatorLiveData is main-thread work, so other threads
        // are rejected.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("Must be called only from main thread")
        }

        // Selecting the current key again keeps the existing subscription untouched.
        if (key == currentType) {
            return
        }

        // currentSource is set together with currentType, so it is non-null whenever a type has
        // been set.
        currentType?.also {
            removeSource(currentSource!!)
        }
        val newSource = sourceMap[key] ?: throw IllegalArgumentException("Key $key is not found in map")
        addSource(newSource) { value = it }
        currentSource = newSource
        currentType = key
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
