/*
 * Hands non-null text, as a String, to the restore view model's onNextSymbol; null text is
 * ignored.
 */
package me.solvotix.android.presentation.onboarding.restore

class NextSymbolCallback(
  private val fragment: RestoreFragment,
) : (CharSequence?) -> Unit {

  override fun invoke(text: CharSequence?) {
    if (text != null) {
      fragment.restoreViewModel.onNextSymbol(
        text.toString(),
      )
    }
  }
}
