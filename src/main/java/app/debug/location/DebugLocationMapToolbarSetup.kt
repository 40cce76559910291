/*
 * Makes the binding's toolbar the support action bar of the activity hosting the map, which must
 * be a BaseActivity or the cast throws. It then enables the options menu.
 */
package app.debug.location

import me.solvotix.android.base.ui.BaseActivity
import me.solvotix.android.databinding.DebugSetupLocationMapBinding
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap

class DebugLocationMapToolbarSetup(
    private val map: DebugFakeLocationMap,
) : (DebugSetupLocationMapBinding) -> Unit {
    override fun invoke(binding: DebugSetupLocationMapBinding) {
        (map.requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        map.setHasOptionsMenu(true)
    }
}
