/*
 * Routes map cluster clicks, swipe-to-refresh, tab setup and multi-entry activity results to one
 * of six fragment types, held as an untyped target. The chosen secondary constructor fixes the
 * kind, and each callback casts the target to the fragment type it expects. An instance therefore
 * works only for the callbacks that match its target. Activity results and tab titles are shared
 * by two targets each, so kind picks the branch there, while the other callbacks cast without
 * checking.
 */
package app.callbacks.dispatch

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.maps.android.clustering.ClusterManager
import me.solvotix.android.R
import me.solvotix.android.base.ui.managers.SolvotixClusterItem
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.whosaround.WhosAroundFragment

import app.maps.BlindHandshakeBinder

import timber.log.Timber

// `kind` records which constructor was used and picks the branch in callbacks shared by several targets.
class MultiCallbackAdapter private constructor(
    private val kind: Int,
    private val target: Any
) : ClusterManager.OnClusterItemClickListener<SolvotixClusterItem>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Each constructor binds one fragment type to a fixed kind from 7 to 12, and only 9 and 10 are
     * tested in the branches below.
     */
    constructor(target: MapsFragment) : this(7, target)
    constructor(target: JaltaTraTabFragment) : this(8, target)
    constructor(target: SelletixRewardsFragment) : this(9, target)
    constructor(target: ListFragment) : this(10, target)
    constructor(target: SolvotixPagerFragment) : this(11, target)
    constructor(target: WhosAroundFragment) : this(12, target)

    /**
     * Acts only when no value in the map is false, so a map with one false entry does nothing,
     * while an empty map still triggers the refresh.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        when(kind) {
            10 -> {
                val listFragment: ListFragment = (target as ListFragment)
                if (!result.containsValue(false)) {
                    listFragment.requestBluetoothOrRefresh()
                }
            }
            else -> {
                // Every kind except 10 lands here, so the cast throws ClassCastException unless
                // the adapter was built with a WhosAroundFragment.
                val whosAroundFragment: WhosAroundFragment = (target as WhosAroundFragment)
                if (!result.containsValue(false)) {
                    whosAroundFragment.requestBluetoothOrRefresh()
                }
            }
        }
    }

    /**
     * Saves the clicked item's handshake on the fragment and then hands the fragment a
     * BlindHandshakeBinder built from that same handshake.
     */
    override fun onClusterItemClick(item: SolvotixClusterItem): Boolean {
        val mapsFragment: MapsFragment = target as MapsFragment
        val solvotixClusterItem: SolvotixClusterItem = item as SolvotixClusterItem
        Timber.d("onItemClick()")
        mapsFragment.blindHandshake = solvotixClusterItem.handshake
        val handshake: BlindHandshake = solvotixClusterItem.handshake
        mapsFragment.withBinding(BlindHandshakeBinder(mapsFragment, handshake))
        // Returning true tells ClusterManager that the click was consumed, so its default
        // marker-click behaviour is skipped.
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
                // The tab position is first turned into a SolvotixListDatetimePeriod, and the
                // fragment supplies the title for that period.
                tab.setText(solvotixPagerFragment.getTabTitle(SolvotixListDatetimePeriod.get(position)))
            }
        }
    }

    /**
     * Only an adapter built with a JaltaTraTabFragment may be registered as the refresh listener,
     * and this method just asks its view model to sync the wallet.
     */
    override fun onRefresh() {
        val jaltaTraTabFragment: JaltaTraTabFragment = target as JaltaTraTabFragment
        jaltaTraTabFragment.viewModel.syncWallet()
    }
}
