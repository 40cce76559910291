package app.dispatch

import android.database.Cursor

import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

import me.solvotix.android.base.util.keyboardheight.KeyboardHeightListener
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment

import org.json.JSONException

import timber.log.Timber

/**
 * One class stands in for several callback interfaces. Each constructor fixes variant and target,
 * and each override casts target to the type it expects, so an override called on an instance
 * built by a different constructor throws ClassCastException.
 */
class CallbackDispatcher : CancellationSignal.OnCancelListener, SQLiteEventStore.Function<Any?, Any?>, BreadcrumbSource, Continuation<Any, Any>,
    ClusterManager.OnClusterClickListener<ClusterItem>, KeyboardHeightListener, SwipeRefreshLayout.OnRefreshListener {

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
    constructor(target: LocationManagerCompat.f_2) { this.variant = 0; this.target = target }

    constructor(target: GoogleMap) { this.variant = 4; this.target = target }

    constructor(target: AnalyticsDeferredProxy) { this.variant = 2; this.target = target }

    constructor(target: FirebaseRemoteConfig) { this.variant = 3; this.target = target }

    constructor(target: ConversationFragment) { this.variant = 5; this.target = target }
    constructor(target: BelnoVanTabFragment) { this.variant = 6; this.target = target }
    constructor(target: FrancoGermanBitcoinTabFragment) { this.variant = 7; this.target = target }

    /**
     * Returns true whenever the task succeeded, even if the result is null or the experiments
     * could not be replaced. It returns false only on failure. task.result is read only after
     * success, because reading it on a failed Task throws.
     */
    override fun then(task: Task<Any>): Any {
        val firebaseRemoteConfig = target as FirebaseRemoteConfig
        val isSuccessful = task.isSuccessful
        val updated: Boolean
        if (isSuccessful) {
            firebaseRemoteConfig.d.clear()
            val container = task.result
            if (container != null) {
                val abtExperiments = (container as ConfigContainer).abtExperiments
                // When b is null, the experiments are not touched, but the call still counts as
                // updated.
                if (firebaseRemoteConfig.b != null) {
                    try {
                        val experiments = FirebaseRemoteConfig.b(abtExperiments)
                        firebaseRemoteConfig.b.replaceAllExperiments(experiments)
                    } catch (e: JSONException) {
                        // experiments that cannot be parsed or replaced are left as they are
                    } catch (e: AbtException) {
                    }
                }
            }
            updated = true
        } else {
            updated = false
        }
        return updated
    }

    override fun heightChanged(height: Int, opened: Boolean, animated: Boolean) {
        val conversationFragment = target as ConversationFragment
        val conversationRecyclerManager = conversationFragment.recyclerManager
        // Keyboard changes that arrive while recyclerManager is null are dropped, not queued.
        if (conversationRecyclerManager != null) {
            conversationRecyclerManager.onKeyboardHeightChanged(height, opened, animated)
        }
    }

    override fun onCancel() {
        val listener = target as LocationManagerCompat.f_2
        // e is checked and set under the lock, so the teardown below runs at most once even if
        // cancel is called from several threads. The teardown itself runs outside the lock.
        synchronized(listener) {
            if (listener.e) {
                return
            }
            listener.e = true
        }
        listener.d = null
        listener.a.removeUpdates(listener)
        if (listener.f != null) {
            listener.c.removeCallbacks(listener.f!!)
            listener.f = null
        }
    }

    override fun apply(obj: Any?): Any? {
        val eventStore = target as SQLiteEventStore
        val cursor = obj as Cursor
        // Each row records one drop with reason MAX_RETRIES_REACHED, taking column 0 as the int
        // and column 1 as the string. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
            eventStore.recordLogEventDropped(i, reason, cursor.getString(1))
        }
        return null
    }

    override fun onClusterClick(cluster: Cluster<ClusterItem>): Boolean {
        val googleMap = target as GoogleMap
        Timber.Forest.d("onClusterClick()")
        // Zooms to the next whole level, e.g. zoom 12.4 gives floor(13.4) = 13, and 12.0 gives 13,
        // animated over 300 ms.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(cluster.position, Math.floor((googleMap.cameraPosition.zoom + 1).toDouble()).toFloat())
        googleMap.animateCamera(cameraUpdate, 300, null)
        // Returning true marks the click as handled by this listener.
        return true
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) {
        val analyticsDeferredProxy = target as AnalyticsDeferredProxy
        synchronized(analyticsDeferredProxy) {
            // While c is a DisabledBreadcrumbSource, the handler is also kept in d. It is
            // registered with c in both cases.
            if ((analyticsDeferredProxy.c is DisabledBreadcrumbSource)) {
                analyticsDeferredProxy.d.add(breadcrumbHandler)
            }
            analyticsDeferredProxy.c.registerBreadcrumbHandler(breadcrumbHandler)
        }
    }
}
