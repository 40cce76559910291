/*
 * Routes a support-sheet button by action code. 0 copies btcAddress (empty when null), 1 dismisses
 * the fragment, and any other value asks the view model to send BTC.
 */
package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportUserBtcClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.requireContext().copyToClipboard(fragment.args.btcAddress.orEmpty())
            1 -> fragment.dismiss()
            else -> fragment.supportUserVM.sendBtc()
        }
    }
}
