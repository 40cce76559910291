/*
 * Builds and tracks the chat notifications, one per conversation. launchNotificationJob runs
 * updateConversationNotification on a supervisor scope and keeps at most one of its jobs per
 * conversation. That code calls back into this manager for the unread messages, the message texts,
 * the messaging style and the tap intent. onConversationOpened and onConversationClosed record
 * which conversation is on screen; while one is open, its notification is hidden and no job starts
 * for it.
 */
package me.solvotix.android.presentation.messaging.base

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.conversation.ConversationFragmentArgs
import messaging.notification.update.updateConversationNotification
import kotlin.coroutines.CoroutineContext

/**
 * The chat notifications: one per conversation, listing its unread messages. No notification is shown for the conversation that is open on screen.
 */
class MessageNotificationManager(
    val context: Context,
    val notificationHelper: NotificationHelper,
    val conversationRepo: ConversationRepo,
    val profileDataRepo: ProfileDataRepo,
    val profileRepo: ProfileRepository,
    val messageRepo: MessageRepo,
    ui: CoroutineContext
) {
    /**
     * SupervisorJob keeps one failing notification job from cancelling the scope or the other
     * conversations' jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + ui)
    /**
     * The latest job per conversation id; launching again for the same id cancels the earlier one.
     */
    private val jobs = HashMap<Long, Job>()

    /** The conversation shown on screen, or -1. */
    private var openedConversationId = -1L

    /** False while the user looks at a chat screen of this app. */
    val displayNotificationsEnabled: Boolean
        get() = openedConversationId == -1L

    /**
     * Also removes any notification already shown for the conversation just opened.
     */
    fun onConversationOpened(conversationId: Long) {
        openedConversationId = conversationId
        notificationHelper.hideNotification(notificationHelper.getConversationNotificationId(conversationId))
    }

    /**
     * Any conversation can get notifications again after this.
     */
    fun onConversationClosed() {
        openedConversationId = -1L
    }

    /** Rebuilds (or updates with messageId) the notification of one conversation. */
    fun launchNotificationJob(conversationId: Long, messageId: Long? = null): Job? {
        // Returns null without any work for the conversation on screen.
        if (conversationId == openedConversationId) return null
        // Cancels the previous build for this conversation, so only the newest message's update
        // runs to the end.
        jobs[conversationId]?.cancel()
        // The builder gets this manager to reach the helpers below.
        return scope.launch { updateConversationNotification(this@MessageNotificationManager, conversationId, messageId) }
            .also { jobs[conversationId] = it }
    }

    /**
     * Of the rows read, keeps only incoming unread messages, ordered oldest first for the
     * notification.
     */
    suspend fun loadUnreadMessages(conversationId: Long): List<MessageWithLinks> =
        messageRepo.getMessages(conversationId, 0, UNREAD_LIMIT) // MessageDbRepo reads (offset, limit)
            .filter { it.message.incoming && !it.message.read }
            .sortedBy { it.message.date }

    /**
     * A message without text shows as an empty line.
     */
    fun getMessageText(message: Message): CharSequence = message.text.orEmpty()

    /**
     * The active user is the style's own person; every message is added with its date under the
     * author as sender.
     */
    fun buildMessageStyle(activeUser: ProxProfile, author: ProxProfile, messages: List<MessageWithLinks>): NotificationCompat.MessagingStyle {
        val me = Person.Builder().setName(activeUser.nickname).build()
        val sender = Person.Builder().setName(author.nickname).build()
        return NotificationCompat.MessagingStyle(me).also { style ->
            messages.forEach { style.addMessage(getMessageText(it.message), it.message.date, sender) }
        }
    }

    /**
     * Tapping opens HomeActivity on the conversation destination of the home graph, with the
     * author as the screen's argument.
     */
    fun buildOpenConversationPendingIntent(conversation: Conversation, notificationId: Int, author: ProxProfile): PendingIntent {
        val args = ConversationFragmentArgs.Builder(author, null, false).build().toBundle()
        val openIntent = NavDeepLinkBuilder(context)
            .setComponentName(HomeActivity::class.java)
            .setGraph(R.navigation.home_navigation)
            .setDestination(R.id.conversationFragmentNew)
            .setArguments(args)
            .createPendingIntent()
        return openIntent
    }

    /**
     * Removes the single summary notification that uses the fixed id below.
     */
    fun hideYouHaveUnreadMessagesNotification() {
        notificationHelper.hideNotification(YOU_HAVE_UNREAD_MESSAGES_NOTIFICATION_ID)
    }

    /** Stops pending notification work (on logout). */
    fun cancel() {
        // Cancels every pending job and clears the table. The opened conversation is reset so
        // later notifications show, and the scope itself stays usable for new jobs.
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        openedConversationId = -1L
    }

    companion object {
        /**
         * Fixed id of the summary notification, distinct from the per-conversation ids from
         * NotificationHelper.
         */
        private const val YOU_HAVE_UNREAD_MESSAGES_NOTIFICATION_ID = 110
        /**
         * The number of messages loadUnreadMessages reads before filtering.
         */
        private const val UNREAD_LIMIT = 50

        /**
         * The shared look of the app's notifications: small icon, gold accent, high priority, and
         * removed when tapped.
         */
        fun getBasicNotification(context: Context, channelId: String): NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.gold))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
    }
}
