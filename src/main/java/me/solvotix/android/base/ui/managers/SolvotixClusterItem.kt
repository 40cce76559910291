package me.solvotix.android.base.ui.managers

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import me.solvotix.android.domain.model.BlindHandshake

class SolvotixClusterItem(
    val handshake: BlindHandshake
) : ClusterItem {
    /**
     * This stays null when the handshake has no location; getPosition must not be called then.
     */
    private var latLng: LatLng? = null
    
    init {
        handshake.location?.let {
            latLng = LatLng(it.locationLatitude, it.locationLongitude)
        }
    }
    
    override fun getPosition(): LatLng {
        return latLng!!
    }

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
