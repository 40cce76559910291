/*
 * Renders one BackupVerificationViewState onto the verification screen's binding: the
 * step-dependent button label and input hint, the progress indicators, the button's enabled state,
 * the suggestion list and the error text. It reads the total word count from the fragment's view
 * model and pushes suggestions into the fragment's adapter.
 */
package app.backup.verification

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment
import me.solvotix.android.presentation.backup.verification.BackupVerificationViewState

class BackupVerificationStateBinder(
    private val state: BackupVerificationViewState,
    private val fragment: BackupVerificationFragment,
) : (FragmentBackupVerificationBinding) -> Unit {
    override fun invoke(binding: FragmentBackupVerificationBinding) {
        // wordProgress is zero-based. With restoreWordsNumber 12, progress 11 is the last step and
        // the button shows the submit label, while progress 10 shows next.
        val isLastStep = state.wordProgress >= fragment.backupVerificationVM.restoreWordsNumber - 1
        binding.nextButton.setText(
            if (isLastStep) R.string.onboarding_restore_submit
            else R.string.onboarding_restore_next
        )

        // The hint shows the one-based word number, so progress 0 asks for word 1.
        binding.wordInput.hint = fragment.getString(
            R.string.onboarding_restore_private_word_android,
            "${state.wordProgress + 1}"
        )
        binding.indicators.changeCurrentProgress(state.wordProgress)
        binding.nextButton.isEnabled = !state.wordInputError && !state.incorrectWordInputError

        // suggestions
        val hasSuggestions = state.suggestions.isNotEmpty()
        // INVISIBLE keeps the list's space in the layout. When there are no suggestions, the
        // adapter keeps its previous list.
        binding.suggestions.visibility = if (!hasSuggestions) View.INVISIBLE else View.VISIBLE
        if (hasSuggestions) {
            fragment.suggestionsAdapter.submitList(state.suggestions)
        }

        // wordInput error
        binding.wordInputParent.error = null
        if (state.wordInputError) {
            binding.wordInputParent.error = fragment.getString(R.string.onboarding_restore_spelling_error)
        }
        // The error is cleared first and then set in order, so when both flags are set the
        // wrong-word message replaces the spelling one.
        if (state.incorrectWordInputError) {
            binding.wordInputParent.error = fragment.getString(R.string.boarding_backup_verification_wrong_word_error)
        }
    }
}
