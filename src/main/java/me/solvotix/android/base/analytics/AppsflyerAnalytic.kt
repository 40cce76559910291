/*
 * Sends each event to AppsFlyer under the event's name.
 */
package me.solvotix.android.base.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsflyerAnalytic(
    private val context: Context
) : Analytic {
    override fun track(event: AnalyticEvent) {
        val params = HashMap<String, Any>()
        // map is used only for its side effect of copying the entries into params.
        event.payload.map { params[it.key] = it.value }
        AppsFlyerLib.getInstance().logEvent(
            context, event.name, params
        )
    }
}
