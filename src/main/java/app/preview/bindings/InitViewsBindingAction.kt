/*
 * Wires the edit screen's views once the binding exists: container clicks go to the fragment, and
 * text watchers react to link and headline edits.
 */
package app.preview.bindings

import app.ui.listeners.ViewClickListener
import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import me.solvotix.android.presentation.zalnenia.edit.HeadlineTextWatcher
import me.solvotix.android.presentation.zalnenia.edit.LinkTextWatcher

class InitViewsBindingAction(
    val fragment: EditFragment
) : (FragmentEditBinding) -> Unit {
    override fun invoke(binding: FragmentEditBinding) {
        binding.container.setOnClickListener(ViewClickListener(fragment))
        // This watcher only gets the binding, not the fragment.
        binding.editTextLink.addTextChangedListener(LinkTextWatcher(binding))
        // The headline watcher also gets the fragment, so it can act beyond the binding.
        binding.editTextHeadline.addTextChangedListener(HeadlineTextWatcher(binding, fragment))
    }
}
