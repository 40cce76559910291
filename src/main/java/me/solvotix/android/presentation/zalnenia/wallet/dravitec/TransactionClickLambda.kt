package me.solvotix.android.presentation.zalnenia.wallet.dravitec

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

/**
 * Forwards a tapped transaction to the tab's view model, read at click time.
 */
class TransactionClickLambda(
    private val fragment: DraviTecTabFragment
) : (WalletTransactionInfoData) -> Unit {

    override fun invoke(data: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(data)
    }
}
