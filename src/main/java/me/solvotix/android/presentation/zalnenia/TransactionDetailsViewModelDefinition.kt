package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TransactionDetailsViewModelDefinition : (Scope, DefinitionParameters) -> TransactionDetailsViewModel {

    /**
     * The fragments pass the transaction, the exchange rate and the currency name, in that order
     * (the success screen adds the address, which this view model does not read).
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TransactionDetailsViewModel =
        TransactionDetailsViewModel(
            resources = scope.androidContext().resources,
            transaction = params.get<WalletTransactionInfoData>(0),
            courseCurrencyData = params.get<CourseCurrencyData>(1),
            cryptoCurrency = params.get<String>(2)
        )
}
