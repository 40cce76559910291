/*
 * Creates CreateSelletixAddressUseCase from wallet, wallet settings, account info, profile and
 * upload collaborators, every one fetched by type from the Koin scope given as the first argument.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CreateSelletixAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateSelletixAddressFactory : Function2<Scope, DefinitionParameters, CreateSelletixAddressUseCase> {
   /**
    * Named arguments keep this listing independent of the constructor's parameter order, so the
    * order here only decides which get runs first, and the first unresolved type aborts
    * construction with an exception.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): CreateSelletixAddressUseCase = CreateSelletixAddressUseCase(
         walletRepo = _this.get<WalletRepo>(), walletSettingsRepo = _this.get<WalletSettingsRepo>(),
         accountInfoInteractor = _this.get<AccountInfoInteractor>(), profileInteractor = _this.get<ProfileInteractor>(),
         updateProfileUseCase = _this.get<UpdateProfileUseCase>(),
         uploadProfileToServerUseCase = _this.get<UploadProfileToServerUseCase>(),
      )
}
