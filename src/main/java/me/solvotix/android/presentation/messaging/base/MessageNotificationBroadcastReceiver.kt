/*
 * Turns taps on conversation notification actions into background work: a reply action or a
 * mark-as-read action, chosen by the intent's action string. Both branches read the conversation
 * id from the extras and hand off to a worker helper together with the WorkManager. The reply
 * branch also needs a nickname, the typed text from RemoteInput and a conversation type.
 * Mark-as-read also hides that conversation's notification. Intents with any other action are
 * ignored.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput
import androidx.work.WorkManager

import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.data.database.entity.ConversationType

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageNotificationBroadcastReceiver :
    BroadcastReceiver(),
    KoinComponent {
    /**
     * Resolved lazily through Koin, so the lookup happens only when a branch first uses it.
     */
    private val workManager by inject<WorkManager>()
    private val notificationHelper by inject<NotificationHelper>()

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (intent == null) return

        when (intent.action) {
            "me.solvotix.android.presentation.messaging.MessageNotificationManager.ACTION_REPLY" -> {
                val nickname = intent.getStringExtra("NICKNAME")
                val replyBody =
                    RemoteInput.getResultsFromIntent(intent)?.let { bundle ->
                        bundle.getString("KEY_REPLY_MESSAGE_TEXT")
                    }
                // If the nickname, reply text, conversation id or type is missing, the reply is
                // dropped silently. The -1 default means no id was supplied.
                if (nickname != null && replyBody != null) {
                    val conversationId = intent.getLongExtra("CONVERSATION_ID", -1)
                    if (conversationId != -1L) {
                        // The safe cast gives null when the extra is absent or not a
                        // ConversationType, which also drops the reply.
                        val conversationType = intent.getSerializableExtra("CONVERSATION_TYPE") as? ConversationType
                        if (conversationType != null) {
                            SendMessageFromNotificationWorker.sendTextMessage(
                                workManager,
                                nickname,
                                replyBody,
                                conversationId,
                                conversationType,
                            )
                        }
                    }
                }
            }

            "me.solvotix.android.presentation.messaging.MessageNotificationManager.ACTION_MARK_AS_READ" -> {
                val conversationId = intent.getLongExtra("CONVERSATION_ID", -1)
                if (conversationId != -1L) {
                    MarkAsReadNotificationWorker.markAsRead(workManager, conversationId)
                    // Hides the notification whose id is derived from the conversation id, after
                    // the read work has been handed off.
                    notificationHelper.hideNotification(notificationHelper.getConversationNotificationId(conversationId))
                }
            }
        }
    }
}
