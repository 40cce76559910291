/*
 * Forwards a clicked transaction to the fragment's view model, which navigates to its details only
 * when a course currency is selected.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class TransactionClickLambda(private val fragment: LatinBitcoinTabFragment) :
    Function1<WalletTransactionInfoData, Unit> {
    override fun invoke(p1: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(p1)
    }
}
