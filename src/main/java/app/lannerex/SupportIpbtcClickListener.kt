/*
 * Handles one support-sheet button whose behaviour is chosen by the action code given at
 * construction. The code either opens the distribution dialog for a currency or copies an address.
 */
package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.lannerex.userprofile.SendIpBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SendLabBtcLambda
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportIpbtcClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 opens the dialog for IPBTC, 1 copies btcAddress (empty when null), and any other value
        // opens it for LABTC with SendLabBtcLambda.
        when (action) {
            0 -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.IPBTC,
                    fragment.requireContext(),
                    SendIpBtcLambda(fragment)
            )
            1 -> fragment.requireContext().copyToClipboard(fragment.args.btcAddress.orEmpty())
            else -> BottomSheetDistributionSoonDialog().showDialog(
                    CryptoCurrencyEnum.LABTC,
                    fragment.requireContext(),
                    SendLabBtcLambda(fragment)
            )
        }
    }
}
