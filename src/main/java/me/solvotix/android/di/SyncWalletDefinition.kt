/*
 * Builds a SyncWalletUseCase for Koin from twelve scope lookups. They cover wallet settings,
 * master seeds, BTC, Selletix and Mena addresses and account indices, the profile interactor and
 * debug info. Each dependency is first held in a local and then passed positionally. Definition
 * parameters are ignored, and the companion instance is the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SyncWalletDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.SyncWalletUseCase> {
  /**
   * For example, getActiveMasterSeedUseCase is resolved twelfth but passed second, and
   * walletSettingsRepo is resolved second but passed first. Adding a dependency needs both a new
   * lookup and a slot in the argument list below.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.SyncWalletUseCase {
    // Dependencies are resolved in this order, not in constructor argument order
    val setMasterSeedUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.SetMasterSeedUseCase>()
    val walletSettingsRepo = p1.get<me.solvotix.android.domain.repo.WalletSettingsRepo>()
    val getBtcAddressUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.GetBtcAddressUseCase>()
    val getSelletixAddressUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.GetSelletixAddressUseCase>()
    val checkSelletixAccountIndexUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.CheckSelletixAccountIndexUseCase>()
    val checkBtcAccountIndexUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.CheckBtcAccountIndexUseCase>()
    val profileInteractor = p1.get<me.solvotix.android.domain.usecase.ProfileInteractor>()
    val getMasterSeedsInfoUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.GetMasterSeedsInfoUseCase>()
    val checkMenaAccountIndexUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.CheckMenaAccountIndexUseCase>()
    val appDebugInfoProvider = p1.get<me.solvotix.android.domain.repo.AppDebugInfoProvider>()
    val createMenaAddressUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.CreateMenaAddressUseCase>()
    val getActiveMasterSeedUseCase = p1.get<me.solvotix.android.domain.usecase.wallet.GetActiveMasterSeedUseCase>()
    // The arguments are positional, so this list, not the lookup order above, must match the
    // constructor's parameter order.
    return me.solvotix.android.domain.usecase.wallet.SyncWalletUseCase(
        walletSettingsRepo,
        getActiveMasterSeedUseCase,
        setMasterSeedUseCase,
        getBtcAddressUseCase,
        getSelletixAddressUseCase,
        createMenaAddressUseCase,
        profileInteractor,
        checkSelletixAccountIndexUseCase,
        checkBtcAccountIndexUseCase,
        checkMenaAccountIndexUseCase,
        getMasterSeedsInfoUseCase,
        appDebugInfoProvider
    )
  }

  companion object {
    val instance: SyncWalletDefinition = SyncWalletDefinition()
  }
}
