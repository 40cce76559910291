package app.cytadex.ui

import android.view.View
import me.solvotix.android.databinding.FragmentCytaDexBinding

class HeadlineBinder(
    private val text: String
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        // An empty headline hides the view; a non-empty one shows it again, so a rebind after an
        // empty headline is not left hidden.
        if (text.isNotEmpty()) {
            binding.textViewHeadline.text = text
            binding.textViewHeadline.visibility = View.VISIBLE
        } else {
            binding.textViewHeadline.visibility = View.GONE
        }
    }
}
