/*
 * Calls disappearHighlight on the debug map's overlay, passing 750L and the dark map background
 * colour.
 */
package app.debug.location

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.disappearHighlight
import me.solvotix.android.databinding.DebugSetupLocationMapBinding

object DebugLocationMapOverlayHighlight : (DebugSetupLocationMapBinding) -> Unit {
    override fun invoke(binding: DebugSetupLocationMapBinding) {
        binding.mapOverlay.disappearHighlight(750L, R.color.map_dark_background)
    }
}
