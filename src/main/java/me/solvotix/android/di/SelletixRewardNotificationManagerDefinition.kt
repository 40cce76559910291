/*
 * Builds a SelletixRewardNotificationManager from the Android context plus three scope lookups:
 * NotificationHelper, SelletixRewardInteractor and DistributionMemoryStorage.
 */
package me.solvotix.android.di

import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelletixRewardNotificationManagerDefinition: (Scope, DefinitionParameters) -> SelletixRewardNotificationManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): SelletixRewardNotificationManager {
        // DistributionMemoryStorage is also injected into BTDevicesDiscoverer, so when Koin keeps
        // one instance of it, both objects see the same stored data. If any of these lookups has
        // no definition, the call throws.
        return SelletixRewardNotificationManager(
            context = scope.androidContext(),
            notificationHelper = scope.get<NotificationHelper>(),
            selletixRewardInteractor = scope.get<SelletixRewardInteractor>(),
            distributionMemoryStorage = scope.get<DistributionMemoryStorage>()
        )
    }
}
