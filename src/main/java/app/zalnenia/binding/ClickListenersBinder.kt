/*
 * Hooks the avatar, the edit icon and the menu icon to three separate listener objects, each built
 * with the fragment, so all click handling lives in those listener classes.
 */
package app.zalnenia.binding

import app.statusui.FragmentClickHandler
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.databinding.FragmentZalneNiaBinding
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class ClickListenersBinder(private val fragment: ZalneNiaFragment) :
    (FragmentZalneNiaBinding) -> Unit {
    override fun invoke(binding: FragmentZalneNiaBinding) {
        binding.avatarView.setOnClickListener(
            FragmentClickHandler(fragment)
        )
        binding.imageViewEdit.setOnClickListener(
            MultiClickListener(fragment)
        )
        binding.imageViewMenu.setOnClickListener(
            DispatchingClickListener(fragment)
        )
    }
}
