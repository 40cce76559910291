/*
 * Fills the map screen's message text view. Non-empty text is shown with a 100-character limit,
 * localized more and less labels and a gold more-text colour; empty text only hides the view.
 */
package app.maps

import androidx.core.view.isVisible
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentMapsBinding
import me.solvotix.android.presentation.maps.MapsFragment

class SeeMoreTextLambda(private val text: String, private val fragment: MapsFragment) :
  (FragmentMapsBinding) -> Unit {
  override fun invoke(binding: FragmentMapsBinding) {
    fun FragmentMapsBinding.completeIt() {
      with(textViewMessageText) {
        // For empty text the view is left unconfigured, keeping whatever content it had, and is
        // only hidden below.
        if (this@SeeMoreTextLambda.text.isNotEmpty()) {
          setTextMaxLength(
            100
          )
          setSeeMoreText(
            fragment.getString(R.string.profile_miniprofile_about_more_text),
            fragment.getString(R.string.less)
          )
          expandText(false)
          setSeeMoreTextColor(R.color.gold)
          setContent(this@SeeMoreTextLambda.text)
        }
        // The "and true" does not change the value: visible exactly when the text is non-empty.
        isVisible = this@SeeMoreTextLambda.text.isNotEmpty() and true
      }
    }

    binding.apply { completeIt() }
  }

}
