// Stand-in for firebase-analytics-ktx (not served here): Firebase.analytics and the logEvent { param() }
// DSL. A plain analytics stand-in: events go to the log, nothing is sent. (The real
// FirebaseAnalytics needs a FirebaseApp, which the program never initialises.)
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/** What Firebase.analytics returns here: logs each event by name with its parameters. */
object LocalAnalytics {
    fun logEvent(name: String, params: Bundle) {
        Timber.d("analytics event %s %s", name, params)
    }
}

val Firebase.analytics: LocalAnalytics
    get() = LocalAnalytics

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}

inline fun LocalAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
