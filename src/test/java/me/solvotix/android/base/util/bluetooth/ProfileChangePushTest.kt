/*
 * Builds two phones in one process with Phones, gives bob a profile and lets alice load it over a
 * simulated GATT link. That exchange leaves bob with a copy of alice's profile. The test then
 * starts alice's ProfileChangeListenerPresenter and saves a new version of her own profile. It
 * waits until bob's stored copy carries the new full name.
 */
package me.solvotix.android.base.util.bluetooth

import android.app.Application
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.Phones
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.ownProfile
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.LoadProfileInput
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Alice edits her profile while bob is nearby and linked: the presenter BTService runs queues the
 * profile-changed work for every nearby device, the notice crosses the link and bob fetches the new
 * version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProfileChangePushTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun profileChangeIsPushedToNearbyPeers() {
        // Phones starts alice as the global Koin and bob as a peer, sets alice's own profile and
        // marks each as near the other.
        val phones = Phones()
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 1, fullName = "Bob B"))
        // phones.run answers the GATT link alice opens with bob's protocol connection, so the load
        // really crosses to bob.
        phones.run { phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false)) }
        val bobsCopy = { runBlocking { phones.bob.get<ProfileDataRepo>().getProfileByNickname("alice") } }
        // Bob holding a copy of alice is the precondition: he can only fetch a newer version of a
        // profile he already knows.
        pump { bobsCopy() != null }

        val presenter = phones.alice.get<ProfileChangeListenerPresenter>()
        // onCreate is called on the main thread, where it starts listening for profile changes.
        onMain { presenter.onCreate() }
        val profiles = phones.alice.get<ProfileDataRepo>()
        runBlocking {
            val own = profiles.getProfile(phones.alice.get<ProfileRepository>().profileId)!!
            // The version rises from 1 to 2 along with the name, so the new copy counts as newer
            // than bob's.
            profiles.updateProfile(own.copy(version = 2, fullName = "Alice Z"))
        }

        // The copy is re-read on every round until the new full name appears, or until the 15 s
        // limit.
        pump { bobsCopy()?.fullName == "Alice Z" }
    }
}
