/*
 * Keeps a log level and an on/off flag in memory; each new instance starts at level 0 with logging
 * off.
 */
package me.solvotix.android.base.util

class InMemoryLogLevelStorage {
    var logLevel: Int = 0
    private var logEnabled: Boolean = false

    fun isLogEnabled(): Boolean = logEnabled

    fun setIsLogEnable(isEnabled: Boolean) {
        logEnabled = isEnabled
    }
}
