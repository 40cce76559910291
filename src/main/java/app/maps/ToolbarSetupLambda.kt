/*
 * Makes the binding's toolbar the activity's support action bar, enables the fragment's options
 * menu and applies status-bar insets to the toolbar. The cast throws ClassCastException if the
 * host activity is not HomeActivity.
 */
package app.maps

import me.solvotix.android.databinding.FragmentMapsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.maps.MapsFragment

class ToolbarSetupLambda(private val fragment:MapsFragment):
    (FragmentMapsBinding) -> Unit {
  override fun invoke(binding: FragmentMapsBinding) {
    with(binding) {
      (fragment.requireActivity() as HomeActivity).setSupportActionBar(toolbar)
      fragment.setHasOptionsMenu(true)
      fragment.setupStatusbarInsets(toolbar)
    }
  }

}
