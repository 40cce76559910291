package app.cytadex.ui

import android.view.View
import me.solvotix.android.databinding.FragmentCytaDexBinding

class HeadlineBinder(
    private val text: String
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        // Visibility changes only for an empty headline; a non-empty one keeps whatever visibility
        // the layout or an earlier bind set.
        if (text.isNotEmpty()) {
            binding.textViewHeadline.text = text
        } else {
            binding.textViewHeadline.visibility = View.GONE
        }
    }
}
