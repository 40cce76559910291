/*
 * Hands out the fixed DEFAULT_UA through getUserAgent; construction also starts a coroutine that
 * queries the platform default user agent, ignoring any exception.
 */
package me.solvotix.android.data.linkpreview

import android.content.Context
import android.webkit.WebSettings

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserAgentComponent(private val context: Context) {

    fun getUserAgent(): String {
        return DEFAULT_UA
    }

    init {
        GlobalScope.launch {
            try {
                WebSettings.getDefaultUserAgent(context)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        const val DEFAULT_UA = "curl/7.68.0"
    }
}
