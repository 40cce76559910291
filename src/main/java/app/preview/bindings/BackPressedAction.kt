/*
 * Handles a back press on the edit screen by discarding edits and navigating up.
 */
package app.preview.bindings

import androidx.activity.OnBackPressedCallback
import me.solvotix.android.presentation.zalnenia.edit.EditFragment

class BackPressedAction(val fragment: EditFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.discardAndNavigateUp()
    }
}
