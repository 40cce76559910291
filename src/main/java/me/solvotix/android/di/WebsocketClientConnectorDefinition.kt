package me.solvotix.android.di

import com.gallelin.walletcore.AndroidWalletService
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.base.util.wallet.WebsocketClientConnector
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.GetBtcAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WebsocketClientConnectorDefinition: (Scope, DefinitionParameters) -> WebsocketClientConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters): WebsocketClientConnector {
        // Takes backend-info and account-info use cases for each of BTC, SelleTix and Mena, and all
        // of them must be registered. The supervisor scope is created fresh on every call around
        // the IO-qualified CoroutineContext. That is a separate type and definition from the IO
        // CoroutineDispatcher.
        return WebsocketClientConnector(
            walletService = scope.get<AndroidWalletService>(),
            settingsRepo = scope.get<WalletSettingsRepo>(),
            btcBackendInfoUseCase = scope.get<GetBtcBackendInfoUseCase>(),
            selleTixBackendInfoUseCase = scope.get<GetSelleTixBackendInfoUseCase>(),
            menaBackendInfoUseCase = scope.get<GetMenaBackendInfoUseCase>(),
            selleTixAccountInfoUseCase = scope.get<GetSelleTixAccountInfoUseCase>(),
            menaAccountInfoUseCase = scope.get<GetMenaAccountInfoUseCase>(),
            btcAccountInfoUseCase = scope.get<GetBtcAccountInfoUseCase>(),
            coroutineScope = SupervisorCoroutineScope(scope.get<CoroutineContext>(qualifier = IO))
        )
    }
}
