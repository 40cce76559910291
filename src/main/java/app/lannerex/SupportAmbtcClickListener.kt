/*
 * Handles one button on the support sheet. The fragment and an action code are fixed at
 * construction, so one class can serve several buttons. Each click either opens a
 * BottomSheetDistributionSoonDialog for a currency or copies an address from the fragment's args.
 */
package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.lannerex.userprofile.SendAfBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SendAmBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportAmbtcClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * click arrives.
     */
    override fun onClick(v: View?) {
        // 0 offers AFBTC, 1 copies selletixAddress (empty when null), and any other value offers
        // AMBTC. Each dialog gets a send callback bound to this fragment.
        when (action) {
            // A new dialog instance is built on every click, and nothing is kept between clicks.
            0 -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.AFBTC,
                    fragment.requireContext(),
                    SendAfBtcLambda(fragment)
            )
            1 -> fragment.requireContext().copyToClipboard(fragment.args.selletixAddress.orEmpty())
            else -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.AMBTC,
                    fragment.requireContext(),
                    SendAmBtcLambda(fragment)
            )
        }
    }
}
