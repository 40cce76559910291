package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.moveViewUnderneath
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding

/** Moves the fiat amount views below their crypto counterparts when the fragment says they need to wrap. */
class TransactionDetailsLayoutAction(
    val fragment: TransactionDetailsFragment,
    val binding: FragmentTransactionDetailsBinding
) : () -> Unit {
    /**
     * Each pair is checked separately, so the balance row and the total row can wrap
     * independently. Being a () -> Unit, this runs wherever a callback fits.
     */
    override fun invoke() {
        if (fragment.needsWrap()) {
            binding.textViewBtcBalanceConvert.moveViewUnderneath(R.id.textViewBtcBalance, true)
        }
        if (fragment.needsWrapTotalView()) {
            binding.sumTransactionFiat.moveViewUnderneath(R.id.sumTransactionCrypto)
        }
    }
}
