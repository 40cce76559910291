/*
 * Fills the edit screen from the shared profile and colour, then subscribes to the view model's
 * save, view state and picker events. The profile is read only once, when this runs.
 */
package app.preview.bindings

import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import me.solvotix.android.presentation.zalnenia.edit.ViewStateObserver
import app.observers.LiveDataObserver
import observers.DispatchingObserver

class SetupObserversAction(
    val fragment: EditFragment
) : (FragmentEditBinding) -> Unit {
    override fun invoke(binding: FragmentEditBinding) {
        with(fragment) {
            // Default observers are set up before the screen-specific ones below.
            setupDefaultObservers(lazyViewModel)

            val zalneNia = sharedVM.myProfileLD.value
            // The elvis chain skips only null values, so an empty btAvatarUri still wins over the
            // other two and then fails the emptiness check below.
            val avatarUri = zalneNia?.btAvatarUri ?: zalneNia?.fullAvatarUri ?: zalneNia?.fullAvatarUrl
            val nickname = zalneNia?.nickname ?: ""

            // The nickname text and the letter are set only when there is no usable avatar; with
            // neither, both views stay untouched.
            if (!avatarUri.isNullOrEmpty()) {
                binding.avatarView.setPhoto(avatarUri)
            } else if (nickname.isNotEmpty()) {
                binding.textViewUserName.text = getString(R.string.app_nickname_format, nickname)
                binding.avatarView.letter = nickname.take(1).uppercase(Locale.getDefault())
            }
            val defaultColor = sharedVM.currentColorLD.value
            // A null colour or -1 is skipped, so the avatar keeps its current circle colour.
            if (defaultColor != null && defaultColor != -1) {
                binding.avatarView.setCircleColor(defaultColor)
            }

            // All three observers use the view lifecycle owner, so they stop when the view is
            // destroyed.
            lazyViewModel.successSavedEvent.observe(viewLifecycleOwner, LiveDataObserver(this))
            // The view state observer gets the profile and nickname read above.
            lazyViewModel.viewStateLD.observe(this@with.viewLifecycleOwner, ViewStateObserver(this@with, binding, zalneNia, nickname))
            lazyViewModel.pickerEvent.observe(this@with.viewLifecycleOwner, DispatchingObserver(this))
        }
    }
}
