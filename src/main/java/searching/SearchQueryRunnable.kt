package searching

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

/**
 * Posted once the search field has focus: opens the keyboard for it, while search mode lasts.
 */
class SearchQueryRunnable(private val manager: ConversationRecyclerManager, private val editText: EditText) : Runnable {
    override fun run() {
        if (!manager.searchMode) return
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
