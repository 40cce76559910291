/*
 * Sends and receives in-process broadcasts that announce when a conversation is created or
 * deleted, using a LocalBroadcastManager. The Conversation travels as a Parcelable extra. A
 * listener registers a callback for either event, and the class wraps that callback in a
 * BroadcastReceiver. The class keeps a map from callback to receiver so the caller can unregister
 * later by passing the same lambda instance, which must happen before the listener goes away.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import me.solvotix.android.data.database.entity.Conversation

class ConversationBroadcastManager(private val broadcastManager: LocalBroadcastManager) {

    /**
     * Keyed by the lambda instance, so unregister only finds a receiver when given the identical
     * object. Registering the same callback a second time overwrites the stored receiver.
     */
    private val receivers = HashMap<(Conversation) -> Unit, BroadcastReceiver>()

    companion object {
        const val EXTRA_CONVERSATION = "conversation"
        const val ACTION_CONVERSATION_CREATED = "C_CREATED"
        const val ACTION_CONVERSATION_DELETED = "C_DELETED"
    }

    /**
     * Every receiver registered through registerForConversationCreated in this process gets this
     * broadcast.
     */
    fun notifyConversationCreated(conversation: Conversation) {
        val intent = Intent(ACTION_CONVERSATION_CREATED)
        intent.putExtra(EXTRA_CONVERSATION, conversation)
        broadcastManager.sendBroadcast(intent)
    }

    fun notifyConversationDeleted(conversation: Conversation) {
        val intent = Intent(ACTION_CONVERSATION_DELETED)
        intent.putExtra(EXTRA_CONVERSATION, conversation)
        broadcastManager.sendBroadcast(intent)
    }

    fun registerForConversationCreated(callback: (Conversation) -> Unit) {
        val filter = IntentFilter(ACTION_CONVERSATION_CREATED)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    // Reading the extra depends on Conversation being Parcelable, as putExtra
                    // above requires. If the extra is missing, the callback is skipped.
                    val conversation = it.getParcelableExtra<Conversation>(EXTRA_CONVERSATION)
                    if (conversation != null) {
                        callback(conversation)
                    }
                }
            }
        }
        receivers[callback] = receiver
        broadcastManager.registerReceiver(receiver, filter)
    }

    fun registerForConversationDeleted(callback: (Conversation) -> Unit) {
        val filter = IntentFilter(ACTION_CONVERSATION_DELETED)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val conversation = it.getParcelableExtra<Conversation>(EXTRA_CONVERSATION)
                    if (conversation != null) {
                        callback(conversation)
                    }
                }
            }
        }
        receivers[callback] = receiver
        broadcastManager.registerReceiver(receiver, filter)
    }

    fun unregister(callback: (Conversation) -> Unit) {
        // An unknown or already removed callback returns here, so the manager is never asked to
        // unregister a receiver it does not hold.
        val receiver = receivers[callback] ?: return
        receivers.remove(callback)
        // The map entry is dropped before the receiver is unregistered, so a repeated unregister
        // call ends at the early return above.
        broadcastManager.unregisterReceiver(receiver)
    }
}
