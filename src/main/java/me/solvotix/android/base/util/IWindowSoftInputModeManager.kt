/*
 * Declares saving a window's soft input mode, setting a mode, and restoring it.
 */
package me.solvotix.android.base.util

import android.view.Window

interface IWindowSoftInputModeManager {
    fun saveMode(window: Window)
    fun setMode(softInputMode: Int)
    fun restoreMode()
}
