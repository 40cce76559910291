package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportSendSelleTixClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 sends SelleTix. Any other action copies menaAddress, or an empty string when it is null.
        when (action) {
            0 -> fragment.supportUserVM.sendSelleTix()
            else -> fragment.requireContext().copyToClipboard(fragment.args.menaAddress.orEmpty())
        }
    }
}
