/*
 * Renders one RestoreViewState onto the restore screen: the label and enabled state of the next
 * button, back visibility and back-press handling, the numbered word hint, the progress
 * indicators, the suggestion list and the spelling error.
 */
package app.restore

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.databinding.FragmentRestoreAccountBinding
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreViewState

class RestoreWordsBinder(
    private val state: RestoreViewState,
    private val fragment: RestoreFragment
) : (FragmentRestoreAccountBinding) -> Unit {
    override fun invoke(binding: FragmentRestoreAccountBinding) {
        val progress = state.wordProgress
        // Progress is zero-based, so with restoreWordsNumber 12, progress 11 (the twelfth word)
        // switches the button to submit.
        val canRestore = progress >= (fragment.restoreViewModel.restoreWordsNumber - 1)
        binding.nextButton.setText(
            if (canRestore)
                R.string.onboarding_restore_submit
            else
                R.string.onboarding_restore_next
        )

        // At progress 0 this callback is disabled, so the first word's back press is not
        // intercepted by it.
        fragment.backPressedListener.isEnabled = progress > 0

        binding.backBtn.visibleIf(progress > 0)

        binding.wordInput.hint =
            fragment.getString(
                R.string.onboarding_restore_private_word_android,
                (progress + 1).toString()
            )
        binding.indicators.changeCurrentProgress(progress)
        binding.wordInput.isEnabled = state.inputEnabled
        binding.nextButton.isEnabled = state.nextEnabled

        // An empty list only hides the view without submitting, so the adapter keeps its earlier
        // items while hidden.
        state.suggestions.run {
            binding.suggestionsRV.visibility =
                if (isEmpty()) View.GONE else View.VISIBLE
            if (isNotEmpty()) {
                fragment.suggestionsAdapter.submitList(this)
            }
        }

        // Assigning null clears an error message shown by an earlier state.
        if (state.wordInputError) {
            binding.wordInputParent.error =
                fragment.getString(R.string.onboarding_restore_spelling_error)
        } else {
            binding.wordInputParent.error = null
        }
    }
}
