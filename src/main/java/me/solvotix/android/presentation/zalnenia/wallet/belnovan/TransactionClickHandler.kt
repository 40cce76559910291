/*
 * Function object used as the transaction click callback; it forwards each clicked transaction to
 * the fragment's view model, which navigates to the transaction's details.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class TransactionClickHandler(private val fragment: BelnoVanTabFragment): (WalletTransactionInfoData) -> Unit  {

    override fun invoke(transaction: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(transaction)
    }

}
