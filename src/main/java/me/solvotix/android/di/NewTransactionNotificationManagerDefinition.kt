/*
 * Builds a NewTransactionNotificationManager from the Android context Koin was started with and
 * the NotificationHelper resolved from the scope. The definition parameters are not used.
 */
package me.solvotix.android.di

import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewTransactionNotificationManagerDefinition: (Scope, DefinitionParameters) -> NewTransactionNotificationManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): NewTransactionNotificationManager {
        // The NotificationHelper comes from its own definition, so this manager receives whatever
        // instance that definition supplies.
        return NewTransactionNotificationManager(
            context = scope.androidContext(),
            notificationHelper = scope.get<NotificationHelper>()
        )
    }
}
