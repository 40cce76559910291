/*
 * Shows the profile link with its prefix stripped, and makes a tap hand the link to a
 * ClickDispatcher for the fragment; an empty link hides the view instead.
 */
package app.cytadex.ui

import app.ui.link.ClickDispatcher
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.removeLinkPrefix
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class LinkBinder(
    private val link: String,
    private val fragment: CytaDexFragment
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        if (link.isNotEmpty()) {
            // Only the shown text is stripped; the click listener gets the full link.
            binding.textViewLink.text = link.removeLinkPrefix()
            binding.textViewLink.setOnClickListener(
                ClickDispatcher(fragment, link)
            )
            binding.textViewLink.visible()
        } else {
            binding.textViewLink.gone()
        }
    }
}
