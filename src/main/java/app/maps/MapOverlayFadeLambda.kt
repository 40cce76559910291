/*
 * Calls disappearHighlight on the map overlay with 750 ms and the dark map background colour, as a
 * reusable action on a maps binding.
 */
package app.maps

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.disappearHighlight
import me.solvotix.android.databinding.FragmentMapsBinding

class MapOverlayFadeLambda : (FragmentMapsBinding) -> Unit {
  override fun invoke(binding: FragmentMapsBinding) {
    binding.mapOverlay.disappearHighlight(
      750L, R.color.map_dark_background
    )
  }
}
