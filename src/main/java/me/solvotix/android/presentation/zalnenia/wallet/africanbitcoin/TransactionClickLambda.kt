/*
 * Function object for transaction clicks that forwards each clicked transaction to
 * onTransactionClick on the fragment's viewModel, which may post navigation.
 */
package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class TransactionClickLambda(
    private val fragment: AfricanBitcoinTabFragment
) : (WalletTransactionInfoData) -> Unit {
    override fun invoke(transaction: WalletTransactionInfoData) =
        fragment.viewModel.onTransactionClick(transaction)
}
