/*
 * Publishes message create, update and delete events over a LocalBroadcastManager and routes them
 * to MessageListener callbacks. Each event goes out twice, once on a per-conversation action
 * "ME_<id>" and once on "ME_ALL". The int extra selects which listener method runs. Register wraps
 * each listener in a receiver and stores the pair, and unregister takes a conversation id and
 * removes the most recent receiver for that action.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import me.solvotix.android.data.database.entity.MessageWithLinks
import timber.log.Timber

class MessageBroadcastManager(private val broadcastManager: LocalBroadcastManager) {

    /**
     * Keyed by action string. Registrations for the same action are kept in order, and unregister
     * removes the latest one.
     */
    private val listeners = HashMap<String, MutableList<Pair<MessageListener, BroadcastReceiver>>>()

    companion object {
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_MESSAGE_ACTION = "message_action"

        // These values travel in EXTRA_MESSAGE_ACTION. The receiver ignores any other value,
        // including the -1 it reads when the extra is absent.
        const val ACTION_MESSAGE_CREATED = 1
        const val ACTION_MESSAGE_UPDATED = 2
        const val ACTION_MESSAGE_DELETED = 3
    }

    interface MessageListener {
        fun onMessageCreated(message: MessageWithLinks)
        fun onMessageUpdated(message: MessageWithLinks)
        fun onMessageDeleted(message: MessageWithLinks)
    }

    fun notifyMessageUpdated(message: MessageWithLinks) {
        // For conversationId 7, two intents are sent, "ME_7" and "ME_ALL". A listener registered
        // for both actions is therefore called twice for each event.
        val intents = arrayOf(
            Intent("ME_${message.message.conversationId}"),
            Intent("ME_ALL")
        )
        intents.forEach { intent ->
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_MESSAGE_ACTION, ACTION_MESSAGE_UPDATED)
            broadcastManager.sendBroadcast(intent)
        }
    }

    fun notifyNewMessageCreated(message: MessageWithLinks) {
        val intents = arrayOf(
            Intent("ME_${message.message.conversationId}"),
            Intent("ME_ALL")
        )
        intents.forEach { intent ->
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_MESSAGE_ACTION, ACTION_MESSAGE_CREATED)
            broadcastManager.sendBroadcast(intent)
        }
    }

    fun notifyNewMessageDeleted(message: MessageWithLinks) {
        val intents = arrayOf(
            Intent("ME_${message.message.conversationId}"),
            Intent("ME_ALL")
        )
        intents.forEach { intent ->
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_MESSAGE_ACTION, ACTION_MESSAGE_DELETED)
            broadcastManager.sendBroadcast(intent)
        }
    }

    fun registerForAllMessages(listener: MessageListener) {
        register("ME_ALL", listener)
    }

    fun registerForConversationMessages(conversationId: Long, listener: MessageListener) {
        register("ME_$conversationId", listener)
        Timber.d("RELEASE!! register: $listeners")
    }

    /**
     * The same listener can be registered more than once. Each call creates a new receiver and
     * adds a new pair.
     */
    private fun register(action: String, listener: MessageListener) {
        val filter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                val action = intent.getIntExtra(EXTRA_MESSAGE_ACTION, -1)
                // An intent without a MessageWithLinks extra is dropped before any listener method
                // runs.
                val message = intent.getParcelableExtra<MessageWithLinks>(EXTRA_MESSAGE) ?: return

                when (action) {
                    ACTION_MESSAGE_CREATED -> listener.onMessageCreated(message)
                    ACTION_MESSAGE_UPDATED -> listener.onMessageUpdated(message)
                    ACTION_MESSAGE_DELETED -> listener.onMessageDeleted(message)
                }
            }
        }
        // The pair is appended last, which is the position unregister removes first.
        listeners.getOrPut(action) { mutableListOf() }.add(listener to receiver)
        broadcastManager.registerReceiver(receiver, filter)
    }

    /**
     * Only actions built from a conversation id are looked up here. A registration made on
     * "ME_ALL" is not reached by this method.
     */
    fun unregister(conversationId: Long) {
        val action = "ME_$conversationId"
        // The last pair is removed no matter which listener it holds. If two screens register for
        // conversation 7, the second one registered is released first.
        val receiver = listeners[action]?.removeLastOrNull()?.second ?: return
        // Removing the empty list keeps the map free of keys with no registrations, which matters
        // for the debug log below.
        if (listeners[action].isNullOrEmpty()) listeners.remove(action)
        broadcastManager.unregisterReceiver(receiver)
        Timber.d("RELEASE!! unregister: $listeners")
    }
}
