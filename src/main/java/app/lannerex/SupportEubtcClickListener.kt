/*
 * Handles one support-sheet button whose behaviour is chosen by the action code given at
 * construction. The code either opens the distribution dialog for a currency or copies an address.
 */
package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.lannerex.userprofile.SendCnBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SendEuBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportEubtcClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 opens the dialog for CNBTC with a CNBTC send callback. 1 copies menaAddress, using an
        // empty string when it is null. Any other value opens the dialog for EUBTC.
        when (action) {
            0 -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.CNBTC,
                    fragment.requireContext(),
                    SendCnBtcLambda(fragment)
            )
            1 -> fragment.requireContext().copyToClipboard(fragment.args.menaAddress.orEmpty())
            else -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.EUBTC,
                    fragment.requireContext(),
                    SendEuBtcLambda(fragment)
            )
        }
    }
}
