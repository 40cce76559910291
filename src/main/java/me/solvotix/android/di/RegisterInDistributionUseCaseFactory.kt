/*
 * Builds a RegisterInDistributionUseCase for Koin from seven dependencies taken out of the scope.
 * Each one is first fetched into a local with an explicit type, which fixes the type Koin looks
 * up, and is then passed positionally to the constructor in an order that differs from the fetch
 * order. Definition parameters are not read.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetDeviceIdUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.wallet.GetMenaAddressUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelletixAddressUseCase
import me.solvotix.android.domain.usecase.wallet.RegisterInDistributionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterInDistributionUseCaseFactory :
    Function2<Scope, DefinitionParameters, RegisterInDistributionUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): RegisterInDistributionUseCase {
        // Dependencies are resolved in this order, then passed in constructor order
        val repo: CoinDistributionRepo = it.get()
        val getDeviceIdUseCase: GetDeviceIdUseCase = it.get()
        val getSelletixAddressUseCase: GetSelletixAddressUseCase = it.get()
        val getMenaAddressUseCase: GetMenaAddressUseCase = it.get()
        val profileInteractor: ProfileInteractor = it.get()
        val storage: DistributionMemoryStorage = it.get()
        val prefs: EncryptedPrefs = it.get()
        // Arguments are positional, so their order here decides which constructor slot each
        // dependency fills; the profile interactor and device id use case sit in swapped places
        // relative to the fetch order, and reordering the locals above only changes when each is
        // resolved.
        return RegisterInDistributionUseCase(
            repo,
            profileInteractor,
            getSelletixAddressUseCase,
            getMenaAddressUseCase,
            getDeviceIdUseCase,
            storage,
            prefs
        )
    }
}
