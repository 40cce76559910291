/*
 * Builds a HoldBtConnectionInteractor for one ProxProfile supplied by the caller. The profile is
 * combined with the Bluetooth device repository, the protocol API and the coroutine context bound
 * under the UI qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.usecase.messaging.interactor.HoldBtConnectionInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HoldBtConnectionFactory : (Scope, DefinitionParameters) -> HoldBtConnectionInteractor {

    /**
     * The profile comes from index 0 of the caller's definition parameters, so each request must
     * pass a ProxProfile first or resolution fails.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): HoldBtConnectionInteractor =
        HoldBtConnectionInteractor(
            params.get<ProxProfile>(0),
            scope.get<BTDeviceRepository>(),
            scope.get<BTProtocolApi>(),
            scope.get<CoroutineContext>(UI)
        )
}
