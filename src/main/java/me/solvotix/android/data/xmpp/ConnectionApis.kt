/*
 * Bundles Smack vCard and chat managers, a nickname-to-bare-JID mapper, and a suspending hook that
 * registers a Boolean callback under a String key.
 */
package me.solvotix.android.data.xmpp

import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smackx.vcardtemp.VCardManager
import org.jxmpp.jid.EntityBareJid

class ConnectionApis(
    val vCardManager: VCardManager,
    val chatManager: ChatManager,
    val nicknameToJid: (String) -> EntityBareJid,
    val addStanzaDeliveredListener: suspend (String, (Boolean) -> Unit) -> Unit
)
