/*
 * Acts as a Smack incoming-chat listener that records each received message with the analytics
 * service and then hands the raw Message to the holder.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.IncomingChatMessageListener
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.EntityBareJid

internal class IncomingChatMessageForwarder(
    private val holder: OpenFireSessionHolder
) : IncomingChatMessageListener {

    override fun newIncomingMessage(from: EntityBareJid, message: Message, chat: Chat) {
        // The breadcrumb carries only the sender's bare JID; the message body is not sent to
        // analytics.
        holder.sentryAnalytics.sendMessageToSentry("Message received (XMPP)", "from: $from")

        holder.onMessageReceived(message)
    }

}
