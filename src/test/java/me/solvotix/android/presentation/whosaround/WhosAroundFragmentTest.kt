/*
 * Seeds a user named dan into the profile store, the discovery store and the live Bluetooth device
 * repository, then waits for the who's-around list to show him beside the local bots. Tapping his
 * row opens UserProfileFragment. Blocking goes through that screen's confirmation dialog and is
 * checked by polling ProfileDataRepo until the stored profile is blocked.
 */
package me.solvotix.android.presentation.whosaround

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragment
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
import org.robolectric.shadows.ShadowDialog

/** Who's around lists a user met over BT beside the bots; the user's profile opens from it, and blocking is stored. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class WhosAroundFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun nearbyUserAndBotsListedAndTheUsersProfileBlocks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val home = home()
        runBlocking {
            // Both repository calls run inside runBlocking and happen after home() has started, so
            // the list has to pick up rows added while it is already shown.
            koin<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = "dan", version = 1))
            koin<DeviceDiscoveryDataRepo>().insert(DeviceDiscovery(nickname = "dan", foundTimestamp = System.currentTimeMillis()))
        }
        val adapter = (home.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val now = System.currentTimeMillis()
        // The first lambda builds the device for id 1: dan, a fixed MAC taken from the adapter,
        // and both timestamps set to now. The second lambda, { it }, returns its argument
        // unchanged.
        koin<BTDeviceDataRepository>().addOrUpdateDevice(1, { BTDevice(1, "dan", adapter.getRemoteDevice("00:11:22:33:44:55"), 2f, now, now) }, { it })
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // More than three children is expected, because the test counts the three local bots plus
        // dan. The first lambda describes the list's item count, visibility, height and texts for
        // the wait.
        await({ "${list.adapter?.itemCount} ${list.isShown} ${list.height} ${texts(list)}" }) { list.childCount > 3 && texts(list).any { "dan" in it } }
        assertEquals("dan and the three local bots", 4, list.adapter!!.itemCount)

        (0 until list.childCount).map { list.getChildAt(it) }.single { v -> texts(v).any { "dan" in it } }.performClick()
        await { home.destination() == R.id.userProfileFragment }
        await { home.findViewById<View>(R.id.buttonStartChat) != null }
        // findFragment walks up from the chat button to the fragment that owns it, which gives the
        // live profile screen without a tag.
        val profile = FragmentManager.findFragment<UserProfileFragment>(home.findViewById(R.id.buttonStartChat))
        await({ profile.viewModel.viewStateLD.value?.nickname }) { texts(profile.requireView()).any { "dan" in it } }
        // onBlockedClicked is called directly and opens a dialog; ShadowDialog.getLatestDialog
        // returns that dialog, and its positive button confirms the block.
        profile.onBlockedClicked()
        Screens.shot(home, "home-blocked-profile")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn).performClick()
        // Each poll reads the repository again inside runBlocking, until the stored blocked flag
        // is true.
        await { runBlocking { koin<ProfileDataRepo>().getProfileByNickname("dan")?.blocked == true } }
    }
}
