/*
 * Exposes the session helper's addStanzaDeliveredListener as a suspending call, registering a
 * callback that receives a delivery-success flag for the given message id.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder

internal class AddStanzaDeliveredListenerReference(
    private val helper: OpenFireSessionHolder.StanzaDeliveredHelper
) {

    suspend operator fun invoke(messageId: String, onStanzaDeliveredAck: (isDeliverySuccessful: Boolean) -> Unit) = with(helper) {
        addStanzaDeliveredListener(messageId, onStanzaDeliveredAck)
    }

}
