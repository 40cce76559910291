package me.solvotix.android.base.ui.ext

import androidx.viewbinding.ViewBinding

/**
 * Runs the provided lambda [block] when this T is not null; returns null otherwise.
 */
inline fun <T: ViewBinding> T?.withBinding(block: T.() -> Unit): Unit? {
    // Returning null, not Unit, lets callers chain a fallback with ?: when the binding is gone.
    if (this == null) return null
    block()
    return Unit
}

/**
 * Throws an IllegalArgumentException if this T is null, and runs the provided lambda [block] when it's not null.
 */
inline fun <T: ViewBinding> T?.requireBinding(block: T.() -> Unit) {
    // Throws IllegalArgumentException instead of skipping block when the binding is null.
    requireNotNull(this).block()
}
