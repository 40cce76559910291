/*
 * Forwards a tapped transaction to onTransactionClick on the fragment's view model, which is
 * looked up at tap time.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class BelvoToTransactionClickLambda(
    private val fragment: BelvoToTabFragment
) : (WalletTransactionInfoData) -> Unit {

    override fun invoke(data: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(data)
    }
}
