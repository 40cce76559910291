/*
 * Sends the current text of the word input to the restore view model's onNextWord each time it is
 * invoked.
 */
package me.solvotix.android.presentation.onboarding.restore

import me.solvotix.android.base.ui.ext.string
import me.solvotix.android.databinding.FragmentRestoreAccountBinding

class NextWordCallback(
  private val fragment: RestoreFragment,
  private val binding: FragmentRestoreAccountBinding,
) : () -> Boolean {

  override fun invoke(): Boolean {
    fragment.restoreViewModel.onNextWord(
      binding.wordInput.string()
    )
    // Always reports true, whatever onNextWord does.
    return true
  }
}
