package app.lannerex

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportSendMenaClickListener(val fragment: SupportUserFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 sends to menaAddress. Any other action copies selletixAddress. Either address becomes
        // empty when null.
        when (action) {
            0 -> fragment.supportUserVM.sendMena(fragment.args.menaAddress.orEmpty())
            else -> fragment.requireContext().copyToClipboard(fragment.args.selletixAddress.orEmpty())
        }
    }
}
