/*
 * Shows the preview's link without its prefix and opens it on click through the fragment; an empty
 * link hides the view.
 */
package app.preview.bindings

import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.util.removeLinkPrefix
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment
import app.ui.link.ClickDispatcher

class LinkBindingAction(
    val link: String,
    val fragment: PreviewSolvotixFragment
) : (FragmentYourSolvotixBinding) -> Unit {
    override fun invoke(b: FragmentYourSolvotixBinding) {
        if (link.isNotEmpty()) {
            // Only the shown text loses its prefix; the click dispatcher gets the full link.
            b.textViewLink.text = link.removeLinkPrefix()
            b.textViewLink.setOnClickListener(ClickDispatcher(fragment, link))
        } else {
            // With no link, the view is hidden and no click listener is set.
            b.textViewLink.gone()
        }
    }
}
