/*
 * Reacts to the avatar photo being deleted by showing the name's first letter.
 */
package app.preview.bindings

import androidx.lifecycle.Observer
import java.util.Locale
import me.solvotix.android.databinding.FragmentEditBinding

class NameLetterObserver(
    val binding: FragmentEditBinding,
    val name: String
) : Observer<Boolean> {
    override fun onChanged(isJustDeleted: Boolean) {
        if (isJustDeleted) {
            binding.avatarView.clearPhoto()
            // For example, "anna" gives "A"; an empty name gives an empty letter.
            binding.avatarView.letter = name.take(1).uppercase(Locale.getDefault())
        }
    }
}
