/*
 * Wraps the system NotificationManager to register channels and groups, post, find, cancel and
 * delete notifications for the Bluetooth service, push messages, transactions, rewards and
 * per-conversation chats. All methods share one manager, resolved from the Context through the
 * notificationManagerLazy delegate. Each create*Channel method gets a notification and registers
 * its channels only when that notification's channel id is not yet known to the system. On Android
 * 8 and later, a notification posted to an unregistered channel is not shown, so channels must be
 * created before showNotification. Conversation channel ids and notification ids are both derived
 * from the conversation id.
 */
package me.solvotix.android.base.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.fLazy
import me.solvotix.android.data.database.entity.Conversation

/**
 * The general operations for the System Notification.
 */
class NotificationHelper(
    private val context: Context
) {

    private val notificationManagerLazy = fLazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Reads go through notificationManagerLazy, so the service lookup in that block is not done in
     * the constructor.
     */
    private val notificationManager by notificationManagerLazy

    /**
     * Clear out all the notifications, then delete the given conversations' channels
     * and the Bluetooth and internet channel groups.
     */
    fun clearAllNotifications(ids: List<Long>) {
        // Posted notifications are cancelled first, and then their channels are removed. Deleting
        // a channel group also deletes every channel inside it.
        notificationManager.cancelAll()
        // Conversation channels live in the globalChannels group, which is not deleted here, so
        // each one is removed by its id.
        ids.forEach(::deleteConversationChannel)
        notificationManager.deleteNotificationChannelGroup(BT_CONVERSATIONS_CHANNELS_GROUP_ID)
        notificationManager.deleteNotificationChannelGroup(INTERNET_CONVERSATIONS_CHANNELS_GROUP_ID)
    }


    /**
     * Create the Bluetooth service and push message channels
     * if the notification's channel doesn't exist yet.
     */
    fun createChannel(notification: Notification) {
        // The check uses the incoming notification's channel id, not the two fixed ids below. For
        // example, if "push_message" is already registered, neither channel is created again.
        if (notificationManager.getNotificationChannel(notification.channelId) != null) return

        notificationManager.createNotificationChannel(
            NotificationChannel(
                BT_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.app_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.description = context.getString(R.string.app_notification_channel_description)
                // PUBLIC shows the full content on the lock screen. The message channel below uses
                // SECRET, which hides it there entirely.
                it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                it.setShowBadge(false)
            })


        notificationManager.createNotificationChannel(
            NotificationChannel(
                MSG_NOTIFICATION_CHANNEL_ID,
                "Messenger",
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.description = "Message"
                it.lockscreenVisibility = Notification.VISIBILITY_SECRET
            })
    }

    /**
     * Create the global chats channel group and the NotificationChannel of the given conversation.
     */
    fun createConversationChannel(conversation: Conversation) {
        val group = NotificationChannelGroup(ALL_CONVERSATIONS_CHANNELS_GROUP_ID, "Global chats")
        notificationManager.createNotificationChannelGroup(group)
        // For example, nickname "Ann" with id 42 gives the channel "conversation_42", displayed as
        // "Ann Global".
        val name = "${conversation.nickname} Global"
        // Creating a channel whose id already exists only updates its name and description, so
        // repeated calls for one conversation are harmless.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                getConversationChannelId(conversation.id),
                name,
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                // PRIVATE shows the notification on a secure lock screen but hides its content.
                it.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                it.group = group.id
            })
    }

    /**
     * Create the NewTransaction channel and its group if the notification's channel doesn't exist yet.
     */
    fun createNewTransactionChannel(notification: Notification) {
        if (notificationManager.getNotificationChannel(notification.channelId) != null) return

        // Transaction Channel

        val group = NotificationChannelGroup(
            TRANSACTION_NOTIFICATION_GROUP_ID,
            TRANSACTION_NOTIFICATION_GROUP_NAME
        )
        notificationManager.createNotificationChannelGroup(group)
        notificationManager.createNotificationChannel(
            NotificationChannel(
                TRANSACTION_NOTIFICATION_CHANNEL_ID,
                TRANSACTION_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                it.group = group.id
            })
    }

    /**
     * Create the SelletixReward channel with its custom sound and its group
     * if the notification's channel doesn't exist yet.
     */
    fun createSelletixRewardChannel(notification: Notification) {
        if (notificationManager.getNotificationChannel(notification.channelId) != null) return

        // Selletix Reward Channel

        val group = NotificationChannelGroup(
            SELLETIX_REWARD_NOTIFICATION_GROUP_ID,
            SELLETIX_REWARD_NOTIFICATION_GROUP_NAME
        )
        notificationManager.createNotificationChannelGroup(group)

        val rewardChannel = NotificationChannel(
            SELLETIX_REWARD_NOTIFICATION_CHANNEL_ID,
            SELLETIX_REWARD_NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // The sound is referenced by an android.resource URI built from the package name and the
        // raw resource id. Once the channel exists, the app can no longer change its sound.
        rewardChannel.setSound(
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.selletix_reward_sound),
            audioAttributes
        )

        rewardChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        rewardChannel.group = group.id

        notificationManager.createNotificationChannel(rewardChannel)
    }

    /**
     * Delete the Conversation from NotificationChannel.
     */
    fun deleteConversationChannel(conversationId: Long) {
        notificationManager.deleteNotificationChannel(getConversationChannelId(conversationId))
    }

    /**
     * Get the current conversation notification channel id.
     */
    fun getConversationChannelId(conversationId: Long): String {
        return CONVERSATION_CHANNEL_ID_PREFIX + conversationId
    }

    /**
     * Get the notification id of the selected conversation.
     */
    fun getConversationNotificationId(conversationId: Long): Int {
        // The modulus is Int.MAX_VALUE - 200 = 2147483447. Id 42 maps to 42 + 200 = 242, and id
        // 2147483447 wraps to 0 + 200 = 200. For non-negative ids the result stays within
        // 200..2147483646. A negative id keeps its sign in Kotlin's %, so -1 maps to 199.
        return (conversationId % (Int.MAX_VALUE.toLong() - CONVERSATION_NOTIFICATION_ID_OFFSET)).toInt() + CONVERSATION_NOTIFICATION_ID_OFFSET
    }

    /**
     * Get the notification status by ID.
     */
    fun getNotificationById(id: Int): Notification? {
        // Only this app's notifications that are still posted are searched. The first match by id
        // wins and tags are ignored, so a dismissed notification returns null.
        notificationManager.activeNotifications.forEach { notification ->
            if (notification.id == id)
                return notification.notification
        }
        return null
    }

    /**
     * Cancel the notification with the given ID.
     */
    fun hideNotification(id: Int) {
        // Cancels only the untagged notification with this id. Cancelling an id that is not
        // showing has no effect.
        notificationManager.cancel(id)
    }

    /**
     * Display the given notification
     */
    fun showNotification(id: Int, notification: Notification) {
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(id, notification)
    }

    /**
     * The fixed notification ids 101, 110, 111 and 112 are all below
     * CONVERSATION_NOTIFICATION_ID_OFFSET, so they never collide with the ids of non-negative
     * conversations.
     */
    companion object {
        // 用于蓝牙服务的通知
        const val BT_NOTIFICATION_ID = 101
        /**
         * This group id, together with "internetChannels", is deleted by clearAllNotifications.
         */
        const val BT_CONVERSATIONS_CHANNELS_GROUP_ID = "btChannels"
        const val BT_NOTIFICATION_CHANNEL_ID = "bluetooth_service"

        const val SELLETIX_REWARD_NOTIFICATION_GROUP_ID = "selletixReward"
        const val SELLETIX_REWARD_NOTIFICATION_GROUP_NAME = "Selletix Reward Group"
        const val SELLETIX_REWARD_NOTIFICATION_CHANNEL_ID = "selletix_reward_notification"
        const val SELLETIX_REWARD_NOTIFICATION_CHANNEL_NAME = "Selletix Reward"
        const val SELLETIX_REWARD_NOTIFICATION_ID = 112

        // 新交易通知
        const val TRANSACTION_NOTIFICATION_GROUP_ID = "newTransaction"
        const val TRANSACTION_NOTIFICATION_GROUP_NAME = "New Transaction"
        const val TRANSACTION_NOTIFICATION_CHANNEL_ID = "transaction_notification"
        const val TRANSACTION_NOTIFICATION_CHANNEL_NAME = "New Transaction"
        const val TRANSACTION_NOTIFICATION_ID = 111

        /**
         * This is the lowest id that getConversationNotificationId returns for a non-negative
         * conversation id.
         */
        const val CONVERSATION_NOTIFICATION_ID_OFFSET = 200
        const val CONVERSATION_CHANNEL_ID_PREFIX = "conversation_"
        const val INTERNET_CONVERSATIONS_CHANNELS_GROUP_ID = "internetChannels"
        const val ALL_CONVERSATIONS_CHANNELS_GROUP_ID = "globalChannels"

        // 消息通知
        const val MSG_NOTIFICATION_CHANNEL_ID = "push_message"
        const val MSG_NOTIFICATION_ID = 110
    }
}
