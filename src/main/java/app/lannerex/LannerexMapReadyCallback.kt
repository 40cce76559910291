/*
 * Once the GoogleMap is ready, starts observing the view model's discoverLD for the fragment's
 * view lifecycle, passing each value to a TaggedObserver built from the map and fragment.
 */
package app.lannerex

import app.observers.TaggedObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment

class LannerexMapReadyCallback(
        val fragment: LannerexMapFragment
) : OnMapReadyCallback {

        override fun onMapReady(googleMap: GoogleMap) {
            fragment.viewModel.discoverLD.observe(fragment.viewLifecycleOwner, TaggedObserver(googleMap, fragment))
        }
}
