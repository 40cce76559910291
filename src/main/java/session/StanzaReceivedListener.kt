/*
 * Works as a Smack stanza listener for delivery acknowledgements, logging each stanza and whether
 * it carries an error. It then forwards the stanza id to the helper on the given context.
 */
package session

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza

internal class StanzaReceivedListener(
    private val parentSession: OpenFireSessionHolder.StanzaDeliveredHelper,
    private val uiContext: CoroutineContext
) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        parentSession.sentryAnalytics.addBreadcrumbs("onStanzaReceived(): error=${stanza.error != null}, stanza=$stanza")

        // GlobalScope ties the launched work to no session scope, so it can still run after the
        // session ends; processStanza itself returns without waiting.
        GlobalScope.launch(uiContext) { parentSession.handleDeliveryResponse(stanza.stanzaId) }
    }

}
