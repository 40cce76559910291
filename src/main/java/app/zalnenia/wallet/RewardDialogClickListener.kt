/*
 * On click, runs the link callback and then dismisses the bottom sheet. Both modes perform the
 * same two steps in the same order.
 */
package app.zalnenia.wallet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class RewardDialogClickListener(
    val mode: Int,
    val linkClickListener: () -> Unit,
    val dialog: BottomSheetDialog,
) : View.OnClickListener {

    /**
     * Any value other than MODE_TEXT takes the second branch.
     */
    companion object {
        const val MODE_TEXT = 0
        const val MODE_BUTTON = 1
    }

    override fun onClick(v: View?) {
        when (mode) {
            MODE_TEXT -> {
                linkClickListener.invoke()
                dialog.dismiss()
            }
            else -> {
                linkClickListener.invoke()
                dialog.dismiss()
            }
        }
    }
}
