/*
 * Forwards a tapped transaction to onTransactionClick on BitcoinTabFragment's view model, which is
 * looked up at each tap.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class BitcoinTransactionClickLambda(
    private val fragment: BitcoinTabFragment
) : (WalletTransactionInfoData) -> Unit {

    override fun invoke(data: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(data)
    }
}
