/*
 * Puts the same avatar into both the main avatar view and the toolbar avatar view of the binding,
 * using a circle color and either a photo URL or a fallback letter. Callers build it with those
 * values and run it once the binding exists.
 */
package app.zalnenia.binding

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentZalneNiaBinding
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class AvatarBinder(
    private val circleColor: Int,
    private val fragment: ZalneNiaFragment,
    private val photoUrl: String,
    private val letter: String
) : (FragmentZalneNiaBinding) -> Unit {
    override fun invoke(binding: FragmentZalneNiaBinding) {
        // A color of zero counts as no color, so the color resource avatar_color_1 is used
        // instead. requireContext throws if the fragment is detached.
        if (circleColor != 0) {
            binding.avatarView.setCircleColor(circleColor)
            binding.avatarViewToolbar.setCircleColor(circleColor)
        } else {
            ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1).apply {
                binding.avatarView.setCircleColor(this)
                binding.avatarViewToolbar.setCircleColor(this)
            }
        }
        // An empty URL falls back to the letter, and the letter is left unset when a photo is
        // given.
        if (photoUrl.isNotEmpty()) {
            binding.avatarView.setPhoto(photoUrl)
            binding.avatarViewToolbar.setPhoto(photoUrl)
        } else {
            binding.avatarView.letter = letter
            binding.avatarViewToolbar.letter = letter
        }
    }
}
