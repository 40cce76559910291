/*
 * Turns a view click into either a navigation or a PIN keypad press, chosen by which public
 * constructor built it; kind records that choice, and onClick casts payload back to the matching
 * type.
 */
package app.click

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment

class PinCodeClickHandler private constructor(
    private val id: Int,
    private val payload: Any,
    private val kind: Int
    ) :
    View.OnClickListener {

    constructor (id: Int, dialog: BottomSheetPinCodeDialogFragment) : this(id, dialog, IS_DIALOG)
    constructor (id: Int, payload: Bundle) : this(id, payload, NORMAL)

    override fun onClick(v: View) {
        when (kind) {
            // id is the navigation destination or action, and the Bundle is passed as its
            // arguments.
            NORMAL -> Navigation.findNavController(v).navigate(id, payload as Bundle)
            IS_DIALOG -> {
                val dialog = payload as BottomSheetPinCodeDialogFragment
                // Key index 9 is the "0" key, 10 is backspace, others are digits index + 1
                when (id) {
                    10 -> dialog.removeLastSymbol()
                    9 -> dialog.handlePress("0")
                    else -> dialog.handlePress((id + 1).toString())
                }
            }
        }

    }

    companion object {
        private const val NORMAL = 0
        private const val IS_DIALOG = 1
    }
}
