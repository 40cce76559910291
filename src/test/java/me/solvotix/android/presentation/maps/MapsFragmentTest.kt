package me.solvotix.android.presentation.maps

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.dispatch.MultiCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.base.ui.managers.SolvotixClusterItem
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config

/**
 * The handshake map (the program's route LannerexRouter.LannerexToMap, from the people-nearby menu that nothing shown
 * reaches). Google's map draws nothing under Robolectric and never reports ready, so what its ready callback
 * (ObserverDispatcher2) would do is done from the screen's own data: the handshakes in Room become cluster items,
 * grouped as the cluster manager's default algorithm groups them at the screen's zoom, and drawn by the screen's
 * marker manager; a pin tapped (the listener the callback registers) fills the bottom sheet, whose button opens the chat.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MapsFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    private fun met(nickname: String, color: Int, pos: Int, lat: Double, lon: Double, address: String) = runBlocking {
        val id = koin<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = nickname, version = 1, fullName = nickname.uppercase(),
            userColorHex = color, userColorPos = pos))
        koin<DeviceDiscoveryDataRepo>().insert(DeviceDiscovery(nickname = nickname, foundTimestamp = System.currentTimeMillis(),
            locationLatitude = lat, locationLongitude = lon, address = address, profileId = id))
    }

    @Test
    fun handshakesBecomeClusteredPinsAndAPinLeadsToTheChat() {
        val home = home()
        val teal = Color.rgb(0x10, 0x90, 0x90)
        val plum = Color.rgb(0x80, 0x20, 0x70)
        met("anna", teal, 1, 52.52000, 13.40500, "Alexanderplatz")
        met("ben", teal, 1, 52.52003, 13.40503, "Alexanderplatz 1")
        met("cleo", Color.YELLOW, 2, 52.52006, 13.40497, "Alexanderplatz 2")
        met("dora", plum, 3, 52.39000, 13.06000, "Potsdam")
        home.findNavController(R.id.my_nav_host_fragment).navigate(MapsFragmentDirections.actionToMapFragment())
        await { home.destination() == R.id.mapFragment && home.findViewById<View>(R.id.bottomSheet) != null }
        val maps = FragmentManager.findFragment<MapsFragment>(home.findViewById(R.id.bottomSheet))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, maps.bottomSheetBehavior!!.state)

        val markers = maps.mapsViewModel.getMarkersLD()
        markers.observe(maps.viewLifecycleOwner) {}
        await({ markers.value }) { markers.value?.size == 4 }
        val items = markers.value!!.filter { it.location != null }.map(::SolvotixClusterItem)
        val clusters = NonHierarchicalDistanceBasedAlgorithm<SolvotixClusterItem>().apply { addItems(items) }
            .getClusters(MapsFragment.ZOOM_LEVEL_BUILDING)
        assertEquals(listOf(1, 3), clusters.map { it.size }.sorted())
        // the group's pin takes its most frequent colour; the lone one its user's
        val group = maps.mapMarkerManager.getClusterMarker(clusters.single { it.size == 3 })
        assertEquals(teal, group.getPixel(group.width / 2, group.width))
        val dora = clusters.single { it.size == 1 }.items.single()
        val pin = maps.mapMarkerManager.getSingleMarker(dora.handshake)
        assertEquals(plum, pin.getPixel(pin.width / 2, pin.width))

        MultiCallbackAdapter(maps).onClusterItemClick(dora)
        await { maps.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED }
        Screens.shot(home, "people-maps")
        assertEquals(listOf("DORA", "Potsdam"), listOf(R.id.textViewHeadline, R.id.textViewAddress).map { home.findViewById<TextView>(it).text.toString() })
        home.findViewById<View>(R.id.textViewStartChat).performClick()
        await { home.destination() == R.id.conversationFragmentNew }
    }
}
