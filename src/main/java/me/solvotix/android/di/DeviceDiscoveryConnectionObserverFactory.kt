/*
 * Creates a DeviceDiscoveryConnectionObserver from the scope's WorkManager and a value resolved by
 * the CONNECTION_LIVE qualifier, whose type Kotlin infers from the constructor's second parameter.
 */
package me.solvotix.android.di

import androidx.work.WorkManager
import me.solvotix.android.data.bluetooth.DeviceDiscoveryConnectionObserver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceDiscoveryConnectionObserverFactory : Function2<Scope, DefinitionParameters, DeviceDiscoveryConnectionObserver> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeviceDiscoveryConnectionObserver {
        return DeviceDiscoveryConnectionObserver(scope.get<WorkManager>(), scope.get(qualifier = CONNECTION_LIVE), )
    }
}
