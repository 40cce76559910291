/*
 * Fills the map screen's binding from one BlindHandshake and is called as a function with that
 * binding. It fades the overlay, shows the address or a fallback string, and formats the timestamp
 * with the fragment's timeFormatter. When the handshake has a location, it adds a marker with an
 * icon from the fragment's markerManager and moves the camera there. Without a location, only the
 * location-off icon is set and the map is left unchanged.
 */
package app.lannerex

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.disappearHighlight
import me.solvotix.android.databinding.FragmentLannerexMapBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment

class MapLocationBinder(
        val handshake: BlindHandshake,
        val fragment: LannerexMapFragment,
        val googleMap: GoogleMap
) : (FragmentLannerexMapBinding) -> Unit {

    override fun invoke(binding: FragmentLannerexMapBinding) {
        with(binding) {
            // Map overlay for animation purposes
            mapOverlay.disappearHighlight(750, R.color.map_dark_background)

            // Address
            textViewAddress.text = handshake.address
                    ?: fragment.getString(R.string.lannerex_map_unknown_location)

            // Time of meeting
            textViewTime.text = fragment.timeFormatter.format(handshake.timestamp)

            // Location of meeting
            handshake.location?.let {
                imageViewLocation.setImageResource(R.drawable.ic_location)
                val handshakeLatLng = LatLng(it.locationLatitude, it.locationLongitude)
                // addMarker can return null, so setIcon runs through a safe call and the icon is
                // set only after the marker exists.
                googleMap.addMarker(
                        MarkerOptions().position(handshakeLatLng)
                )?.setIcon(BitmapDescriptorFactory.fromBitmap(fragment.markerManager.getSingleMarker(handshake)))
                val cameraPosition = CameraPosition.Builder()
                        .target(handshakeLatLng)
                        .zoom(17f)
                        .build()
                // The let block ends with moveCamera, which returns Unit, so the elvis branch
                // below runs only when location is null. moveCamera applies the position at once,
                // with no animation.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            } ?: imageViewLocation.setImageResource(R.drawable.ic_location_off)
        }
    }
}
