/*
 * Builds a BTDevicesDiscoverer for Koin by resolving all fifteen of its collaborators from the
 * scope it is given, and never reads the DefinitionParameters. Every lookup is by type alone
 * except the dispatcher. That one also needs the UI qualifier, so an unqualified
 * CoroutineDispatcher definition does not satisfy it. When any of these types has no definition,
 * scope.get throws during the call and no discoverer is returned.
 */
package me.solvotix.android.di

import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddSolvotixChangedMessageUseCase
import me.solvotix.android.domain.usecase.wallet.InsertInitialDistributionUseCase
import me.solvotix.android.domain.usecase.wallet.PushDistributionDataUseCase
import me.solvotix.android.presentation.messaging.base.UpdateLocationAndUploadDistributionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BTDevicesDiscovererDefinition: (Scope, DefinitionParameters) -> BTDevicesDiscoverer {
    /**
     * The repository is requested as the concrete BTDeviceInMemoryRepository class, so a
     * definition bound only to some interface type would not match this lookup, while the
     * discovery and profile repos are requested by their domain types.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BTDevicesDiscoverer {
        // Arguments are named in the order the dependencies are resolved
        return BTDevicesDiscoverer(
            workManager = scope.get<WorkManager>(),
            deviceRepository = scope.get<BTDeviceInMemoryRepository>(),
            deviceDiscoveryRepo = scope.get<DeviceDiscoveryDataRepo>(),
            locationProvider = scope.get<LocationProvider>(),
            timer = scope.get<Timer>(),
            ui = scope.get<CoroutineDispatcher>(qualifier = UI),
            profileDataRepo = scope.get<ProfileDataRepo>(),
            loadProfileUseCase = scope.get<LoadProfileViaBTUseCase>(),
            profileBroadcastManager = scope.get<ProfileBroadcastManager>(),
            addSolvotixChangedMessageUseCase = scope.get<AddSolvotixChangedMessageUseCase>(),
            pushDistributionDataUseCase = scope.get<PushDistributionDataUseCase>(),
            insertInitialDistributionUseCase = scope.get<InsertInitialDistributionUseCase>(),
            updateLocationAndUploadDistributionUseCase = scope.get<UpdateLocationAndUploadDistributionUseCase>(),
            distributionMemoryStorage = scope.get<DistributionMemoryStorage>(),
            analytic = scope.get<Analytic>()
        )
    }
}
