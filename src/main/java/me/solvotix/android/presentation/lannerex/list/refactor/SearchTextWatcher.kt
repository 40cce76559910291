/*
 * Handles every edit of the search field: it updates the clear button and sends the new text as a
 * String to the fragment's search view model, while the before and after callbacks do nothing.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Hides the clear button for empty text and forwards each query to the search view model.
 */
internal class SearchTextWatcher(
    val fragment: SolvotixSearchFragment,
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is not treated as empty, so the button stays visible, and the null check
        // on the next step skips the query.
        fragment.binding?.clearImageView?.visibility = when (sequence?.isEmpty() == true) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        sequence
            ?.toString()
            ?.let(fragment.getSearchViewModel()::onSearchQuery)
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
