/*
 * Koin definition that assembles RestoreAccountUseCase from seventeen collaborators, all resolved
 * from the calling scope. They include CachedServerPubKeyUseCase and the device, user and profile
 * repositories. They also cover wallet creation, signing and startup, the BTC, SelleTix and Mena
 * exchange-rate lookups, and profile download. The rest handle the locale, the OpenFire session
 * manager and conversation setup. Each must have a definition reachable from this scope, or
 * building the use case fails.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.wallet.WalletStarter
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase
import me.solvotix.android.domain.usecase.GetLocaleUseCase
import me.solvotix.android.domain.usecase.RestoreAccountUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Every lookup here uses the type alone with no qualifier, unlike the UI and IO lookups in other
 * definitions of this package, so each of the seventeen types needs an unqualified binding.
 * DefinitionParameters are discarded, so callers cannot pass per-request values into this use
 * case; anything it needs must come from the scope.
 */
val RestoreAccountUseCaseDefinition: (Scope, DefinitionParameters) -> RestoreAccountUseCase =
        { scope, _ ->
            RestoreAccountUseCase(
                    scope.get<CachedServerPubKeyUseCase>(),
                    scope.get<DeviceRepo>(),
                    scope.get<UserRepo>(),
                    scope.get<ProfileRepository>(),
                    scope.get<ProfileDataRepo>(),
                    scope.get<CreateWalletUseCase>(),
                    scope.get<GetBtcExchangeRatesUseCase>(),
                    scope.get<GetSelleTixExchangeRatesUseCase>(),
                    scope.get<GetMenaExchangeRatesUseCase>(),
                    scope.get<AccountInfoInteractor>(),
                    scope.get<StartCoreServicesUseCase>(),
                    scope.get<DownloadAndSaveProfileFromServerUseCase>(),
                    scope.get<SignMessageUseCase>(),
                    scope.get<GetLocaleUseCase>(),
                    scope.get<WalletStarter>(),
                    scope.get<OpenFireSessionManager>(),
                    scope.get<GetOrCreateConversationUseCase>()
            )
        }
