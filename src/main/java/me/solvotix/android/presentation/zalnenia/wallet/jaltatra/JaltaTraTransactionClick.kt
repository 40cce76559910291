package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

/**
 * Forwards a click on a transaction to the fragment's view model.
 */
class JaltaTraTransactionClick(
    private val fragment: JaltaTraTabFragment,
) : Function1<WalletTransactionInfoData, Unit> {


    /**
     * viewModel is read on each click rather than stored at construction, so the event goes to
     * whatever instance the fragment holds at that moment.
     */
    override fun invoke(p1: WalletTransactionInfoData) {
        fragment.viewModel.onTransactionClick(p1)
    }
}
