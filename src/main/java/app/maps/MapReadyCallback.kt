/*
 * Sets up a GoogleMap once it is ready, in one of three ways chosen by the constructor that built
 * the callback. For the maps screen it observes the markers LiveData through ObserverDispatcher2,
 * bound to the map and fragment. For the debug fake-location screen it styles the map, turns on
 * the my-location layer when permitted, shows the fake or cached location, sets the click listener
 * and stores the map on the fragment. Otherwise it draws the region polygon from the navigation
 * arguments and fits the camera to it.
 */
package app.maps

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolygonOptions
import app.listeners.MoreTextClickListener
import app.debug.location.DebugLocationMapOverlayHighlight
import app.observers.ObserverDispatcher2
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPxFloat
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.maps.regiones.RegionsMapFragment
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap

class MapReadyCallback : OnMapReadyCallback {
  constructor(fragment: MapsFragment) {
    this.fragment = fragment
  }

  constructor(fragment: RegionsMapFragment) {
    this.fragmentRegions = fragment
  }

  constructor(fragment: DebugFakeLocationMap) {
    this.fragmentDebug = fragment
  }

  /**
   * Each constructor sets exactly one of these; onMapReady picks its branch by which one
   * isInitialized.
   */
  private lateinit var fragment: MapsFragment
  private lateinit var fragmentDebug: DebugFakeLocationMap
  private lateinit var fragmentRegions: RegionsMapFragment

  override fun onMapReady(googleMap: GoogleMap) {
    // Checked in this order; the else branch assumes fragmentRegions was the one set.
    when {
      ::fragment.isInitialized -> {
        googleMap!!.apply {
          // Bound to viewLifecycleOwner, so marker updates stop once the fragment's view is
          // destroyed.
          fragment.mapsViewModel.getMarkersLD().observe(
            fragment.viewLifecycleOwner,
            ObserverDispatcher2(
              this, fragment
            )
          )
        }
      }
      ::fragmentDebug.isInitialized -> {
        googleMap!!.apply {
          with(fragmentDebug) {
            setMapStyle(
              MapStyleOptions.loadRawResourceStyle(
                fragmentDebug.requireContext(),
                R.raw.dark_map_style
              )
            )
            // Removes any markers and shapes already on the map before showing the stored
            // location.
            clear()
            // Both permissions must be granted; turning on the my-location layer without location
            // permission makes the map throw SecurityException.
            if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
              ) == PackageManager.PERMISSION_GRANTED &&
              ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
              ) == PackageManager.PERMISSION_GRANTED
            ) {
              isMyLocationEnabled = true
              // The blue location dot is shown but the map's own recenter button is hidden.
              uiSettings.isMyLocationButtonEnabled = false
            }
            uiSettings.isMapToolbarEnabled = false
            val savedLocation = locationProvider.getCachedLocation()
            val fakeLocation = viewModel.getFakeLocation()
            // The fake location takes precedence over the cached one; with neither, the camera
            // stays where it is.
            when {
              fakeLocation != null -> {
                binding?.editTextCoordinates?.setText(
                  "${fakeLocation.latitude}, ${fakeLocation.longitude}"
                )
                updateMarker(
                  this@apply, fakeLocation, true
                )
              }
              savedLocation != null -> {
                // Zoom 2 is a near world-level view centred on the last cached position.
                moveCamera(
                  CameraUpdateFactory.newLatLngZoom(
                    LatLng(savedLocation.latitude, savedLocation.longitude),
                    2F
                  )
                )
              }
            }
            setOnMapClickListener(MoreTextClickListener(fragmentDebug, this@apply))
            withBinding(DebugLocationMapOverlayHighlight)
            // The map is handed to the fragment only after all setup above is done.
            this.googleMap = this@apply
          }
        }
      }
      else -> {
        googleMap!!.apply {
          with(fragmentRegions) {
            val regionsPoints =
              navArgs.regionsPoints.toList()
            // The outline uses a 3 dp stroke converted to pixels, with fill and border colours
            // from resources.
            this@apply.addPolygon(
              PolygonOptions().addAll(
                regionsPoints
              ).strokeColor(
                resources.getColor(R.color.regions_map_highlight_border_color)
              ).strokeWidth(
                3.toPxFloat()
              )
                .fillColor(resources.getColor(R.color.regions_map_highlight_color))
            )
            // The bounds include every region point with 200 px padding; an empty point list makes
            // build() throw IllegalStateException.
            moveCamera(
              CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().apply {
                regionsPoints.forEach { include(it) }
              }.build(), 200)
            )
          }
        }
      }
    }
  }

}
