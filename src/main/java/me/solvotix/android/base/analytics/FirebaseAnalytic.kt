/*
 * Logs each event to Firebase Analytics under its name.
 */
package me.solvotix.android.base.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class FirebaseAnalytic : Analytic {
    override fun track(event: AnalyticEvent) {
        Firebase.analytics.logEvent(event.name) {
            // Inside the builder, each payload entry becomes one string parameter.
            event.payload.map { param(it.key, it.value) }
        }
    }
}
