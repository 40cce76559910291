package app.cytadex.ui

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class MessageBinder(
    private val message: String,
    private val fragment: CytaDexFragment
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        if (message.isNotEmpty()) {
            val newLinesCount = message.count { it == '\n' }

            // Messages with many lines are cut after the first four lines, others after 160 characters
            val maxLength: Int
            // More than four newline characters means at least six lines.
            if (newLinesCount > 4) {
                // The characters of the first four lines count, plus their 3 newlines. For
                // example, lines of 10, 20, 5 and 15 characters give 50 + 3 = 53.
                maxLength = message.split("\n").take(4).map { it.length }.sum() + 3
            } else {
                maxLength = 160
            }

            binding.textViewMessage.setTextMaxLength(maxLength)
            binding.textViewMessage.setSeeMoreText(
                fragment.getString(R.string.profile_miniprofile_about_more_text),
                fragment.getString(R.string.less)
            )
            binding.textViewMessage.setSeeMoreTextColor(R.color.gold)

            binding.textViewMessage.setContent(message)
            binding.textViewMessage.visible()
        } else {
            // An empty message hides the view, and no see-more settings are applied.
            binding.textViewMessage.gone()
        }
    }
}
