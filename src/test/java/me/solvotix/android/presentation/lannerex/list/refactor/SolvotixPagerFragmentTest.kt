/*
 * Runs the people-nearby screen inside the HomeFixture activity. Two profiles with recent
 * discoveries are stored through Koin repositories, and the test navigates to lannerexFragment and
 * checks the tab titles and the selection. It then expands today's header to reveal both
 * nicknames, switches to yesterday's empty page and searches from the menu. Each step waits on
 * view state with await, because pages, lists and navigation update asynchronously, and
 * Screens.shot captures each stage.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.DateSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * People nearby (SolvotixPagerFragment). No action, menu or route of the app leads to it (the bottom menu has no item
 * for it), so the test opens the graph's destination itself. Its tabs name the periods and open on today, where the
 * people met come under a part-of-day header that opens on a tap; yesterday's page says nobody was met; the menu's
 * search finds one of them by name.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SolvotixPagerFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun todaysPeopleGroupedYesterdayEmptyAndSearchFindsOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Permissions and the enabled adapter are set before home() is called, so the activity
        // starts with them in place.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val home = home()
        runBlocking {
            // Each discovery is linked to its profile through the id that insertIgnoreProfile
            // returns. They are one and two seconds old, so both fall under today.
            listOf("dan", "eve").forEachIndexed { i, nickname ->
                val id = koin<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = nickname, version = 1))
                koin<DeviceDiscoveryDataRepo>().insert(DeviceDiscovery(nickname = nickname, foundTimestamp = System.currentTimeMillis() - 1000L * (i + 1),
                    address = "Main St", profileId = id))
            }
        }
        home.findNavController(R.id.my_nav_host_fragment).navigate(R.id.lannerexFragment)
        await { home.destination() == R.id.lannerexFragment && home.findViewById<TabLayout>(R.id.tabLayout) != null }
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Today is tab 1, and the titles checked below are those of tabs 1 to 3, so tab 0 is left
        // out of the comparison.
        await { tabs.selectedTabPosition == 1 }
        assertEquals(listOf(R.string.today, R.string.yesterday, R.string.last_seven_days).map(home::getString),
            (1..3).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = FragmentManager.findFragment<SolvotixPagerFragment>(tabs)
        // Finds the page fragment for a period among the pager's children, taking only one whose
        // binding is set, since a page can exist without a view.
        fun page(period: SolvotixListDatetimePeriod) =
            pager.childFragmentManager.fragments.filterIsInstance<SolvotixListFragment>().firstOrNull { it.datetimePeriod == period && it.binding != null }
        await { page(SolvotixListDatetimePeriod.Today) != null }
        val today = page(SolvotixListDatetimePeriod.Today)!!.binding!!.solvotixListRecyclerView
        // Returns only the children the RecyclerView has laid out, not every adapter item.
        fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        await({ texts(today) }) { rows(today).any { today.getChildViewHolder(it) is DateSolvotixListViewHolder } }
        // The header is still collapsed here, so no nickname is on screen yet.
        assertEquals(false, texts(today).any { it.contains("dan") })
        rows(today).first { today.getChildViewHolder(it) is DateSolvotixListViewHolder }.performClick()
        await({ texts(today) }) { listOf("dan", "eve").all { n -> texts(today).any { n in it } } }
        Screens.shot(home, "people-pager-today")

        tabs.getTabAt(2)!!.select()
        // Tab 2 is yesterday, for which nothing was stored, so its empty message must become
        // visible.
        await { page(SolvotixListDatetimePeriod.Yesterday)?.binding?.emptyMessageLayout?.visibility == View.VISIBLE }
        assertEquals(home.getString(R.string.no_proxxings_yesterday, "alice"),
            page(SolvotixListDatetimePeriod.Yesterday)!!.binding!!.emptyDataTextView.text.toString())
        Screens.shot(home, "people-list-yesterday")

        shadowOf(home).clickMenuItem(R.id.action_search)
        await { home.destination() == R.id.solvotixSearchFragment && home.findViewById<EditText>(R.id.searchQueryEditText) != null }
        home.findViewById<EditText>(R.id.searchQueryEditText).setText("eve")
        val found = home.findViewById<RecyclerView>(R.id.solvotixListRecyclerView)
        // The wait also requires isShown, so a list with the same id that is not on screen cannot
        // satisfy it.
        await({ texts(found) }) { found.isShown && texts(found).any { "eve" in it } }
        assertEquals(false, texts(found).any { "dan" in it })
        Screens.shot(home, "people-search")
    }
}
