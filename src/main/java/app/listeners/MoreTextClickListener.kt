package app.listeners

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap

/**
 * A tap on the debug fake-location map puts the marker there and writes the point into the
 * coordinates field, as a stored fake location is shown.
 */
class MoreTextClickListener(
    private val fragment: DebugFakeLocationMap,
    private val map: GoogleMap,
) : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) {
        fragment.binding?.editTextCoordinates?.setText("${point.latitude}, ${point.longitude}")
        fragment.updateMarker(map, point, false)
    }
}
