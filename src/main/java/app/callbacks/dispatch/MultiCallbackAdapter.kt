package app.callbacks.dispatch

import android.database.Cursor

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.txclient.WebSocketTxResponseListener
import com.gallelin.walletcore.txclient.data.NewTxResponse

import io.sentry.JsonObjectDeserializer
import io.sentry.JsonObjectReader
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener

import java.io.IOException

import me.solvotix.android.R
import me.solvotix.android.base.ui.managers.SolvotixClusterItem
import me.solvotix.android.data.location.FusedLocationProvider
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.whosaround.WhosAroundFragment

import app.maps.BlindHandshakeBinder
import scopecallbacks.MoreTextClickListener

import timber.log.Timber

// `kind` records which constructor was used and picks the branch in callbacks shared by several targets.
class MultiCallbackAdapter private constructor(
    private val kind: Int,
    private val target: Any
) : SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.b_2<Cursor, Any?>,
    SuccessContinuation<Void?, Boolean>,
    WebSocketTxResponseListener,
    JsonObjectDeserializer.b_2,
    ScopeCallback,
    OnCanceledListener,
    ClusterManager.OnClusterItemClickListener<ClusterItem>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Kind codes: 0, 2, 3, 5–12. Each callback casts `target` to one type, so a callback is only
     * valid on an instance built with the matching constructor. Otherwise the cast throws
     * ClassCastException.
     */
    constructor(target: EventStore) : this(0, target)
    constructor(target: FirebaseRemoteConfig) : this(2, target)
    constructor(target: AndroidWalletService) : this(3, target)
    constructor(target: SentryGestureListener) : this(5, target)
    constructor(target: FusedLocationProvider) : this(6, target)
    constructor(target: MapsFragment) : this(7, target)
    constructor(target: JaltaTraTabFragment) : this(8, target)
    constructor(target: SelletixRewardsFragment) : this(9, target)
    constructor(target: ListFragment) : this(10, target)
    constructor(target: SolvotixPagerFragment) : this(11, target)
    constructor(target: WhosAroundFragment) : this(12, target)

    /**
     * Reads rows whose column 0 holds a count and column 1 a transport name. Each row records that
     * many events dropped as MESSAGE_TOO_OLD.
     */
    override fun apply(input: Cursor): Any? {
        val eventStore = target as SQLiteEventStore
        val rows: Cursor = input
        // An empty cursor records nothing.
        while (rows.moveToNext()) {
            val logEventDroppedCount: Int = rows.getInt(0)
            val transportName: String = rows.getString(1)
            eventStore.recordLogEventDropped(
                logEventDroppedCount.toLong(),
                LogEventDropped.Reason.MESSAGE_TOO_OLD,
                transportName
            )
        }
        // The result carries no value.
        return null
    }

    /**
     * Shared by kind 10; every other kind is treated as WhosAroundFragment.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        when(kind) {
            10 -> {
                val listFragment: ListFragment = (target as ListFragment)
                // Proceeds only when no permission was denied. An empty result map also proceeds,
                // because it contains no false.
                if (!result.containsValue(false)) {
                    listFragment.requestBluetoothOrRefresh()
                }
            }
            else -> {
                val whosAroundFragment: WhosAroundFragment = (target as WhosAroundFragment)
                if (!result.containsValue(false)) {
                    whosAroundFragment.requestBluetoothOrRefresh()
                }
            }
        }
    }

    /**
     * Clears the in-progress flag when starting location updates is cancelled.
     */
    override fun onCanceled() {
        val fusedLocationProvider: FusedLocationProvider = target as FusedLocationProvider
        Timber.d("requestLocationUpdate(): start cancelled")
        fusedLocationProvider.isRequesting = false
    }

    /**
     * Stores the clicked handshake on the fragment, then binds it to the view.
     */
    override fun onClusterItemClick(item: ClusterItem): Boolean {
        val mapsFragment: MapsFragment = target as MapsFragment
        val solvotixClusterItem: SolvotixClusterItem = item as SolvotixClusterItem
        Timber.d("onItemClick()")
        mapsFragment.blindHandshake = solvotixClusterItem.handshake
        val handshake: BlindHandshake = solvotixClusterItem.handshake
        mapsFragment.withBinding(BlindHandshakeBinder(mapsFragment, handshake))
        // Returning true marks the click as handled, so the cluster manager does not also apply
        // its default action.
        return true
    }

    /**
     * Kind 9 uses fixed titles; every other kind asks SolvotixPagerFragment for the title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(kind) {
            9 -> {
                val rusbtcRewardsFragment: SelletixRewardsFragment = target as SelletixRewardsFragment
                tab.setText(
                    when(position) {
                        0 -> rusbtcRewardsFragment.getString(R.string.selletix_reward_tab_selletix)
                        1 -> rusbtcRewardsFragment.getString(R.string.selletix_reward_tab_how_to_get)
                        2 -> rusbtcRewardsFragment.getString(R.string.selletix_reward_tab_statistics)
                        else -> rusbtcRewardsFragment.getString(R.string.selletix_reward_tab_selletix)
                    }
                )
            }
            else -> {
                val solvotixPagerFragment: SolvotixPagerFragment = target as SolvotixPagerFragment
                // The position is mapped to a datetime period, and the title comes from that
                // period.
                tab.setText(solvotixPagerFragment.getTabTitle(SolvotixListDatetimePeriod.get(position)))
            }
        }
    }

    override fun onRefresh() {
        val jaltaTraTabFragment: JaltaTraTabFragment = target as JaltaTraTabFragment
        jaltaTraTabFragment.viewModel.syncWallet()
    }

    override fun run(scope: Scope) {
        val sentryGestureListener: SentryGestureListener = target as SentryGestureListener
        scope.withTransaction(MoreTextClickListener(sentryGestureListener, scope))
    }

    /**
     * Ignores the previous task's result and chains the task returned by activate().
     */
    override fun then(currentTask: Void?): Task<Boolean> {
        val firebaseRemoteConfig: FirebaseRemoteConfig = target as FirebaseRemoteConfig
        return firebaseRemoteConfig.activate()
    }

    /**
     * Runs the store cleanup inside the synchronization guard's critical section.
     */
    override fun execute(): Any? {
        val eventStore: EventStore = target as EventStore
        return eventStore.cleanUp()
    }

    @Throws(IOException::class)
    override fun b(): Any? = (target as JsonObjectReader).nextBoolean()

    override fun onTxResponseReceived(response: NewTxResponse) {
        AndroidWalletService.a(target as AndroidWalletService, response)
    }
}
