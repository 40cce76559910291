/*
 * Sets up the regions map screen: the close button gets a MultiClickListener built from the
 * fragment, and the time and region labels show the date and region name from the navigation
 * arguments.
 */
package regionsmap

import app.ui.listeners.MultiClickListener
import me.solvotix.android.databinding.FragmentRegionsMapBinding
import me.solvotix.android.presentation.maps.regiones.RegionsMapFragment

class RegionsMapBindingInitializer(private val fragment: RegionsMapFragment) :
    (FragmentRegionsMapBinding) -> Unit {
    override fun invoke(binding: FragmentRegionsMapBinding) {
        binding.imageViewClose.setOnClickListener(MultiClickListener(fragment))

        binding.textViewTime.text = fragment.navArgs.date
        binding.textViewRegionAddress.text = fragment.navArgs.regionName
    }
}
