/*
 * Function object that passes a tapped transaction to the fragment's view model, which opens the
 * details only while an exchange rate is chosen.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

private class TransactionClickLambda(private val fragment: IndoPacificBitcoinTabFragment) :
    (WalletTransactionInfoData) -> Unit {
    override fun invoke(transactionInfo: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(transactionInfo)
    }
}
