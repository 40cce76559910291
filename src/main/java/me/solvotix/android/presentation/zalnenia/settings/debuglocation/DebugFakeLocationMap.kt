/*
 * Shows a map screen for picking a fake location: the user pans the map or types coordinates, then
 * either saves the map centre or resets to none through the view model. When the map loads, the
 * marker is placed at the stored fake location or, failing that, at the provider's current
 * location. Typed input that parses moves the marker and recentres the camera. The googleMap and
 * marker fields keep the loaded map and the single shown marker between these callbacks.
 */
package me.solvotix.android.presentation.zalnenia.settings.debuglocation

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.afterTextChange
import me.solvotix.android.base.ui.ext.hideError
import me.solvotix.android.base.ui.ext.showError
import me.solvotix.android.databinding.DebugSetupLocationMapBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.debug.location.DebugLocationMapToolbarSetup
import me.solvotix.android.data.location.LocationProvider

class DebugFakeLocationMap : BaseFragment<DebugSetupLocationMapBinding>() {

    /**
     * Only one marker is kept, because updateMarker removes this one before adding the next.
     */
    var marker: Marker? = null
    internal var googleMap: GoogleMap? = null

    internal val locationProvider by inject<LocationProvider>()
    internal val viewModel by viewModel<DebugFakeLocationMapViewModel>()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DebugSetupLocationMapBinding get() = DebugSetupLocationMapBinding::inflate

    /**
     * Returns true for every item, so all menu selections are consumed here, but only home pops
     * the back stack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().popBackStack()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding(DebugLocationMapToolbarSetup(this))

        withBinding {
            buttonSave.setOnClickListener {
                // Saves the camera centre, not the marker position; if the map has not loaded yet,
                // null is saved, just as Reset does.
                viewModel.saveFakeLocation(googleMap?.cameraPosition?.target)
                findNavController().popBackStack()
            }

            buttonReset.setOnClickListener {
                viewModel.saveFakeLocation(null)
                findNavController().popBackStack()
            }

            editTextCoordinates.afterTextChange { input ->
                val typed = viewModel.parseLocationInput(input)
                // Empty input clears the error without moving anything; for example, "95,10" fails
                // the latitude range and shows the error.
                if (input.isNotEmpty() && typed == null) {
                    inputLayoutCoordinates.showError("Invalid location input")
                } else {
                    inputLayoutCoordinates.hideError()
                    googleMap?.let {
                        // Typed coordinates move the marker and centre the camera on it, keeping the zoom.
                        typed?.let { location ->
                            updateMarker(it, location, false)
                            it.moveCamera(CameraUpdateFactory.newLatLng(location))
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // The map fragment is found in the child fragment manager by id, and getMapAsync later
            // hands the map to mapReadyCallback.
            val SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            withContext(Dispatchers.Main) {
                SupportMapFragment?.getMapAsync(mapReadyCallback)
            }
        }
    }

    private val mapReadyCallback = OnMapReadyCallback { map ->
        googleMap = map
        // Prefers the stored fake location and falls back to the provider's current location; if
        // both are null, no marker is drawn.
        val fakeLocation = viewModel.getFakeLocation().takeIf { it != null }
            ?: locationProvider.getCurrentLocation()?.let { LatLng(it.latitude, it.longitude) }
        if (fakeLocation != null) {
            updateMarker(map, fakeLocation, true)
        }
    }

    internal fun updateMarker(googleMap: GoogleMap, location: LatLng, moveCamera: Boolean){
        // Only the map-ready path asks for a camera move here, and it sets zoom to 2.0.
        if (moveCamera) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude), 2.0f))
        }
        marker?.remove()
        marker = googleMap.addMarker(MarkerOptions().position(location))
    }
}
