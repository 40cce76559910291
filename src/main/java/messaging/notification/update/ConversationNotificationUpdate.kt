package messaging.notification.update

import android.app.Notification
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager

internal suspend fun CoroutineScope.updateConversationNotification(
    manager: MessageNotificationManager,
    conversationId: Long,
    messageId: Long?
) {
    val channelId = manager.notificationHelper.getConversationChannelId(conversationId)
    val notification = MessageNotificationManager.getBasicNotification(manager.context, channelId)

    val conversation = manager.conversationRepo.getConversationById(conversationId)
    // Checked after each suspending load so a cancelled job never posts a stale notification.
    if (!isActive) return
    conversation ?: return

    val activeUser = manager.profileDataRepo.getProfile(manager.profileRepo.profileId) ?: return

    val author = manager.profileDataRepo.getProfileByNickname(conversation.nickname)
        ?: ProxProfile(nickname = conversation.nickname)
    if (!isActive) return
    val notificationId: Int = manager.notificationHelper.getConversationNotificationId(conversation.id)

    val onClickIntent = manager.buildOpenConversationPendingIntent(conversation, notificationId, author)
    notification.setContentIntent(onClickIntent)

    if (messageId == null) {
        val unreadMessages = manager.loadUnreadMessages(conversationId)
        if (!isActive) return

        // With nothing unread, the notification is removed rather than left with an empty style.
        if (unreadMessages.isEmpty()) {
            manager.notificationHelper.hideNotification(notificationId)
            return
        }

        notification.setStyle(manager.buildMessageStyle(activeUser, author, unreadMessages))
        if (!isActive) return
    } else {
        // With a messageId, only a notification that is already showing is updated; if none is
        // shown, nothing is posted.
        val currentNotification = manager.notificationHelper.getNotificationById(notificationId) ?: return
        val currentStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(currentNotification)

        if (currentStyle == null || currentStyle.messages.isEmpty()) {
            // If notification exists, it should have at least 1 message and have a messaging style
            return
        }

        val message = manager.messageRepo.getMessage(messageId)
        if (message == null) {
            // The message could not be loaded, so the notification is rebuilt from the
            // conversation instead.
            manager.launchNotificationJob(conversationId)
            return
        }

        val messageTimeStamp = message.message.date

        // A message older than the last one shown cannot simply be appended without breaking the
        // order, so the whole notification is rebuilt from the unread messages instead.
        if (messageTimeStamp < currentStyle.messages.last().timestamp) {
            manager.launchNotificationJob(conversationId)
            return
        }

        notification.setStyle(currentStyle)

        val currentHistory = currentNotification.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY)
        val messageText = manager.getMessageText(message.message)

        // The new text goes first because remote input history is read newest-first at index 0.
        val newHistory = arrayOf(messageText, *currentHistory.orEmpty())
        notification.setRemoteInputHistory(newHistory)
        // Updating in place should not make the alert sound again.
        notification.setOnlyAlertOnce(true)
    }

    if (isActive && manager.displayNotificationsEnabled) {
        manager.notificationHelper.showNotification(notificationId, notification.build())
    }
}
