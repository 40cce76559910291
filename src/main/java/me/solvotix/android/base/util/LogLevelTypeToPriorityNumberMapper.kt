/*
 * Maps exactly "prod" to Log.WARN and any other string to Log.VERBOSE.
 */
package me.solvotix.android.base.util

import android.util.Log

class LogLevelTypeToPriorityNumberMapper {

    fun map(logLevelType: String): Int {
        return if (logLevelType == "prod") Log.WARN else Log.VERBOSE
    }
}
