/*
 * Handles the keyboard's search action on the query field by hiding the soft keyboard.
 */
package lannerex.list.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class SearchEditorActionListener(
    private val fragment: SolvotixSearchFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean {
        // Returning true consumes only the search action. Any other action id returns false, so
        // the default editor handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UIUtil.hideKeyboard(fragment.requireActivity())
            true
        } else false
    }
}
