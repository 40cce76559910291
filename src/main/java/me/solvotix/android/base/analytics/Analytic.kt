/*
 * Contract for a sink that records one analytics event per call.
 */
package me.solvotix.android.base.analytics

interface Analytic {
    fun track(event: AnalyticEvent)
}
