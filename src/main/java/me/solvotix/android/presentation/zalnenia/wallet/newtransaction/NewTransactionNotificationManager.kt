/*
 * Builds and posts a high-priority notification for an incoming transaction, or removes it. Its
 * text comes from Lingver's locale resources and is set on a custom RemoteViews layout. Tapping
 * the notification or its single action opens HomeActivity at the new-transaction destination,
 * with the transaction as the argument. The flag set by displayNotifications gates only
 * showNotification; hideNotification always goes through. Posting and removal use the same fixed
 * ID.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.yariksoffice.lingver.Lingver
import me.solvotix.android.R
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.presentation.home.HomeActivity

class NewTransactionNotificationManager(
    private val context: Context,
    private val notificationHelper: NotificationHelper
) {
    /**
     * Starts as true; while false, showNotification returns without doing anything, and
     * transactions that arrive then are not kept for later.
     */
    private var notificationsEnabled = true

    fun displayNotifications(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    fun showNotification(transaction: IncomingTransaction) {
        if (notificationsEnabled) {
            // Strings are read through Lingver's locale resources so they match the locale Lingver
            // manages rather than the default context locale.
            val localeResources = Lingver.getInstance().getLocaleResources(context)
            val layout = RemoteViews(context.packageName, R.layout.layout_notification)

            layout.setTextViewText(
                R.id.titleText,
                localeResources.getString(R.string.wallet_incoming_transaction_notification_title)
            )
            layout.setTextViewText(
                R.id.contentText,
                localeResources.getString(R.string.wallet_incoming_transaction_notification_description)
            )

            // One PendingIntent serves both the action button and the body tap; the transaction is
            // packed into the destination's argument bundle by the generated Args builder.
            val pendingIntent = NavDeepLinkBuilder(context)
                .setComponentName(HomeActivity::class.java)
                .setGraph(R.navigation.home_navigation)
                .setDestination(R.id.transactionNewFragment)
                .setArguments(NewTransactionFragmentArgs.Builder(transaction).build().toBundle())
                .createPendingIntent()

            val notification = NotificationCompat.Builder(context, NEW_TRANSACTION_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.gold))
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
                .addAction(0, localeResources.getString(R.string.wallet_incoming_transaction_open), pendingIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(layout)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .build()
                .also {
                    // The channel is set up through the helper with the built notification before
                    // it is posted, on every call.
                    notificationHelper.createNewTransactionChannel(it)
                }

            notificationHelper.showNotification(NEW_TRANSACTION_NOTIFICATION_ID, notification)
        }
    }

    fun hideNotification() {
        notificationHelper.hideNotification(NEW_TRANSACTION_NOTIFICATION_ID)
    }

    private companion object {
        /**
         * Shared by show and hide, so hideNotification removes what showNotification posted.
         */
        const val NEW_TRANSACTION_NOTIFICATION_ID = 111
        const val NEW_TRANSACTION_NOTIFICATION_CHANNEL_ID = "transaction_notification"
    }
}
