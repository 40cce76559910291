/*
 * Passes each event to every wrapped sink, in list order.
 */
package me.solvotix.android.base.analytics

class SolvotixAnalytic(
    private val analyticList: List<Analytic>
) : Analytic {

    override fun track(event: AnalyticEvent) {
        analyticList.forEach { it.track(event) }
    }

}
