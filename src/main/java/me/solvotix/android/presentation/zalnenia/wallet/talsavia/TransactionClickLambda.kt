/*
 * Callback that takes one WalletTransactionInfoData and hands it to
 * fragment.viewModel.onTransactionClick, reading viewModel anew on each call.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class TransactionClickLambda(
    val fragment: FrancoGermanBitcoinTabFragment
) : (WalletTransactionInfoData) -> Unit {

    override fun invoke(data: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(data)
    }
}
