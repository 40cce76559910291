/*
 * Collects the headline, message, link and selected colour from the edit form and hands them to
 * the view model's saveChanges.
 */
package app.preview.bindings

import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.edit.EditFragment

class SaveChangesAction(val fragment: EditFragment) : (FragmentEditBinding) -> Unit {
    override fun invoke(binding: FragmentEditBinding) {
        with(with(binding) { arrayOf(editTextHeadline.text, editTextMessage.text, editTextLink.text, colorSelectorView.getSelectedColor()) }) {
            // Indices 0 to 2 are the three texts in order, and index 3 is the colour cast to Int.
            fragment.lazyViewModel.saveChanges(
                get(0).toString(),
                get(1).toString(),
                get(2).toString(),
                get(3) as Int
            )
        }
    }
}
