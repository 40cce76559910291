/*
 * Adapts one of four targets to three callback interfaces: map cluster clicks, keyboard height
 * changes and swipe-to-refresh. Each constructor stores its target and a variant number. Each
 * callback then casts the stored target to the type it needs, so an instance works only for the
 * callback that matches the constructor it was built with. Cluster clicks zoom the map, keyboard
 * changes go to a conversation's recycler manager, and refreshes sync a wallet view model.
 */
package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import me.solvotix.android.base.ui.managers.SolvotixClusterItem
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightListener
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment

import timber.log.Timber

class CallbackDispatcher :
    ClusterManager.OnClusterClickListener<SolvotixClusterItem>, KeyboardHeightListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the constructor to a value from 4 to 7 to record which target type was passed; only
     * onRefresh reads it.
     */
    val variant: Int
    val target: Any

    override fun onRefresh() {
        // Only variant 6 goes to BelnoVanTabFragment. Every other variant is cast to
        // FrancoGermanBitcoinTabFragment, so only those two constructors give a valid refresh
        // listener.
        when (variant) {
            6 -> {
                val fragment = target as BelnoVanTabFragment
                fragment.viewModel.syncWallet()
            }
            else -> {
                val fragment = target as FrancoGermanBitcoinTabFragment
                fragment.viewModel.syncWallet()
            }
        }
    }
    constructor(target: GoogleMap) { this.variant = 4; this.target = target }

    constructor(target: ConversationFragment) { this.variant = 5; this.target = target }
    constructor(target: BelnoVanTabFragment) { this.variant = 6; this.target = target }
    constructor(target: FrancoGermanBitcoinTabFragment) { this.variant = 7; this.target = target }

    override fun heightChanged(height: Int, opened: Boolean, animated: Boolean) {
        // Needs the ConversationFragment constructor; when recyclerManager is null the event is
        // dropped.
        val conversationFragment = target as ConversationFragment
        val conversationRecyclerManager = conversationFragment.recyclerManager
        if (conversationRecyclerManager != null) {
            conversationRecyclerManager.onKeyboardHeightChanged(height, opened, animated)
        }
    }

    override fun onClusterClick(cluster: Cluster<SolvotixClusterItem>): Boolean {
        val googleMap = target as GoogleMap
        Timber.d("onClusterClick()")
        // Zooms in one level and rounds down, centred on the cluster; for example, zoom 12.4
        // becomes 13.0.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(cluster.position, Math.floor((googleMap.cameraPosition.zoom + 1).toDouble()).toFloat())
        googleMap.animateCamera(cameraUpdate, 300, null)
        // Returning true marks the click as handled.
        return true
    }
}
