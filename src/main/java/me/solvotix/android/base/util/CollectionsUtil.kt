/*
 * Looks up the key, or else stores and returns defaultValue's result; a stored null counts as
 * missing.
 */
package me.solvotix.android.base.util

import android.util.LongSparseArray

fun <V> LongSparseArray<V>.getOrPut(key: Long, defaultValue: () -> V): V =
        get(key) ?: defaultValue().also { put(key, it) }
