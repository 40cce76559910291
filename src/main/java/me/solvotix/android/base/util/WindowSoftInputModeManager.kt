/*
 * Remembers one window and its soft-input mode so callers can change the mode and later put it
 * back. `saveMode` must run first; otherwise the other calls do nothing.
 */
package me.solvotix.android.base.util

import android.view.Window

class WindowSoftInputModeManager : IWindowSoftInputModeManager {

    private var savedSoftInputMode: Int? = null
    private var window: Window? = null

    override fun restoreMode() {
        savedSoftInputMode?.let { value ->
            window?.setSoftInputMode(value)
            window = null
        }
    }

    override fun saveMode(window: Window) {
        this.window = window
        savedSoftInputMode = window.attributes?.softInputMode
    }

    override fun setMode(value: Int) {
        window?.setSoftInputMode(value)
    }
}
