/*
 * Koin definition for AllTransactionsViewModel: it resolves the SelleTix, BTC and Mena transaction
 * use cases, the wallet settings repo and the account info interactor from the scope, and ignores
 * the parameters.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixTransactionsUseCase
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AllTransactionsViewModelDefinition : (Scope, DefinitionParameters) -> AllTransactionsViewModel {

    /**
     * Each scope.get throws if its type has no declaration reachable from the scope, so a missing
     * one shows only when this view model is first requested.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AllTransactionsViewModel =
        AllTransactionsViewModel(
            selleTixTransactionsUseCase = scope.get<GetSelleTixTransactionsUseCase>(),
            btcTransactionsUseCase = scope.get<GetBtcTransactionsUseCase>(),
            menaTransactionsUseCase = scope.get<GetMenaTransactionsUseCase>(),
            walletSettingsRepo = scope.get<WalletSettingsRepo>(),
            accountInfoInteractor = scope.get<AccountInfoInteractor>()
        )
}
