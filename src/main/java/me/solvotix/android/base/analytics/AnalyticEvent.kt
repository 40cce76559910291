/*
 * Defines the closed set of analytics events, each carrying a reported name and a string-to-string
 * payload that every Analytic sink reads. Events without data are singleton objects with empty
 * payloads. Events with data are data classes that turn their constructor values into payload
 * strings when they are built.
 */
package me.solvotix.android.base.analytics

sealed class AnalyticEvent(val name: String, val payload: Map<String, String>) {

    object AccountCreated : AnalyticEvent("AccountCreated", emptyMap())
    object NewBlindHandShake : AnalyticEvent("NewBlindHandshake", emptyMap())

    /**
     * Each flag becomes the string true or false, so UpdateProfile(true, false, false, true,
     * false) reports headline and photo as true and the other three keys as false.
     */
    data class UpdateProfile(
        val headlineChanged: Boolean,
        val descriptionChanged: Boolean,
        val linkChanged: Boolean,
        val photoChanged: Boolean,
        val colorChanged: Boolean
    ) : AnalyticEvent(
        "UpdateProfile",
        mapOf(
            "headline" to headlineChanged.toString(),
            "description" to descriptionChanged.toString(),
            "link" to linkChanged.toString(),
            "photo" to photoChanged.toString(),
            "color" to colorChanged.toString()
        )
    )


    object OpenBtcTab : AnalyticEvent("OpenBtcTab", emptyMap())
    object OpenSelleTixTab : AnalyticEvent("OpenSelleTixTab", emptyMap())
    object OpenAmBtcTab : AnalyticEvent("OpenAmBtcTab", emptyMap())
    object OpenLaBtcTab : AnalyticEvent("OpenLaBtcTab", emptyMap())
    object OpenEuBtcTab : AnalyticEvent("OpenEuBtcTab", emptyMap())
    object ReceiveTransaction : AnalyticEvent("ReceiveTransaction", emptyMap())
    /**
     * The currency string goes into the payload unchanged, under the currency key.
     */
    data class SendTransaction(val currency: String) : AnalyticEvent(
        "SendTransaction",
        mapOf(
            "currency" to currency
        )
    )

    /**
     * The seconds are turned into text under session_time_seconds, so 90 becomes "90".
     */
    data class WhoAroundOpened(val seconds: Long) :
        AnalyticEvent("WhoAroundOpened", mapOf("session_time_seconds" to seconds.toString()))

    object LannerexExpanded : AnalyticEvent("LannerexExpanded", emptyMap())
    object LannerexOpened : AnalyticEvent("LannerexOpened", emptyMap())
    data class ShareClicked(val context: String) : AnalyticEvent(
        "ShareClicked",
        mapOf(
            "context" to context
        )
    )

    /**
     * This event is reported as WhoAroundBotClicked, not under the class name.
     */
    data class BotClicked(val botName: String) : AnalyticEvent(
        "WhoAroundBotClicked",
        mapOf(
            "bot_name" to botName
        )
    )

    object SentBtMessage : AnalyticEvent("SentBTMessage", emptyMap())
    object SentInternetMessage : AnalyticEvent("SentInternetMessage", emptyMap())

    companion object
}
