/*
 * Renders clustered map markers with bitmaps built by MapMarkerManager: clusters get a count pin
 * and single items a handshake pin, set on the marker options before each marker is drawn. Whether
 * a group draws as a cluster depends on its size and on zoomLevel, which callers can change
 * through the public var.
 */
package me.solvotix.android.base.ui.managers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import timber.log.Timber

class MapClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<SolvotixClusterItem>,
    val mapMarkerManager: MapMarkerManager,
    var zoomLevel: Float
) : DefaultClusterRenderer<SolvotixClusterItem>(context, map, clusterManager) {
    override fun onBeforeClusterRendered(
        cluster: Cluster<SolvotixClusterItem>,
        markerOptions: MarkerOptions
    ) {
        Timber.d("onBeforeClusterRendered()")
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(mapMarkerManager.getClusterMarker(cluster)))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<SolvotixClusterItem>): Boolean {
        Timber.i("shouldRenderAsCluster size: ${cluster?.size}")
        // Clusters only with at least two items below zoom 21: five items at zoom 15 draw as one
        // cluster, at zoom 21 they draw singly; a null cluster counts as one item and never
        // clusters.
        return (cluster?.size ?: 1) > 1 && zoomLevel < SHOULD_RENDER_AS_CLUSTER
    }

    override fun onBeforeClusterItemRendered(
        item: SolvotixClusterItem,
        markerOptions: MarkerOptions
    ) {
        Timber.d("onBeforeClusterItemRendered()")
        item?.handshake?.let {
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(mapMarkerManager.getSingleMarker(it)))
        }
    }

    companion object {
        private const val SHOULD_RENDER_AS_CLUSTER = 21.0F
    }
}
