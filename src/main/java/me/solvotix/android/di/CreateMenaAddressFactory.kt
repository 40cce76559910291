package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CreateMenaAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * These are the same six dependencies as CreateSelletixAddressFactory, listed in a different order.
 * Named arguments make that reordering harmless, so the two stay interchangeable in wiring.
 */
internal object CreateMenaAddressFactory : Function2<Scope, DefinitionParameters, CreateMenaAddressUseCase> {
   override fun invoke(_this: Scope, it: DefinitionParameters): CreateMenaAddressUseCase = CreateMenaAddressUseCase(
         walletRepo = _this.get<WalletRepo>(), walletSettingsRepo = _this.get<WalletSettingsRepo>(),
         accountInfoInteractor = _this.get<AccountInfoInteractor>(),
         updateProfileUseCase = _this.get<UpdateProfileUseCase>(),
         uploadProfileToServerUseCase = _this.get<UploadProfileToServerUseCase>(),
         profileInteractor = _this.get<ProfileInteractor>(),
      )
}
