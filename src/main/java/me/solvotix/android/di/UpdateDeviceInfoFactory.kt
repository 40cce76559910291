/*
 * Builds UpdateDeviceInfoUseCase from seven collaborators fetched by type from Koin: the locale,
 * device and device-info sources, the profile interactor, the cached server public key, and the
 * mnemonic and message-signing use cases.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.DeviceInfoRepo
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.GetLocaleUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UpdateDeviceInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateDeviceInfoFactory : Function2<Scope, DefinitionParameters, UpdateDeviceInfoUseCase> {
   /**
    * GetLocaleUseCase must itself be registered, because get resolves it here instead of
    * constructing it, and the server key arrives as serverPubKeyUseCase backed by the cached
    * variant.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): UpdateDeviceInfoUseCase = UpdateDeviceInfoUseCase(
         getLocaleUseCase = _this.get<GetLocaleUseCase>(), deviceRepo = _this.get<DeviceRepo>(),
         getMnemonicUseCase = _this.get<GetMnemonicUseCase>(), profileInteractor = _this.get<ProfileInteractor>(),
         serverPubKeyUseCase = _this.get<CachedServerPubKeyUseCase>(),
         signMessageUseCase = _this.get<SignMessageUseCase>(), deviceInfoRepo = _this.get<DeviceInfoRepo>(),
      )
}
