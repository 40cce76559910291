/*
 * Koin definition for NewTransactionViewModel: the transaction comes from the caller's parameters,
 * and the resources, fiat currency use case, account info and notification helper come from the
 * scope.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetCurrentFiatCurrencyUseCase
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.IncomingTransaction
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewTransactionViewModelDefinition : (Scope, DefinitionParameters) -> NewTransactionViewModel {

    /**
     * The caller must pass the IncomingTransaction as the first parameter; without it this view
     * model cannot be built.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NewTransactionViewModel =
        NewTransactionViewModel(
            transaction = params.get<IncomingTransaction>(0),
            resources = scope.androidContext().resources,
            getCurrentFiatCurrencyUseCase = scope.get<GetCurrentFiatCurrencyUseCase>(),
            accountInfoInteractor = scope.get<AccountInfoInteractor>(),
            notificationHelper = scope.get<NotificationHelper>()
        )
}
