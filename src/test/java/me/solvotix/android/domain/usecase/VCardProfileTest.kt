/*
 * Publishes alice's profile as a vCard on a local XMPP server and reads it back on bob's phone.
 * The first test reads it through DownloadVCardProfileUseCase, and the second through
 * VCardProfileUpdater into bob's profile store. Each test opens the server with both accounts
 * inside use, so the server is closed even when an assertion fails. Alice's phone starts with
 * PhoneKoin.start and bob's with PhoneKoin.peer, and both XMPP accounts are registered and
 * connected before the upload. Calls into the use cases go through onMain, which hands back the
 * block's result.
 */
package me.solvotix.android.domain.usecase

import android.app.Application
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.ownProfile
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.data.xmpp.Prosody
import me.solvotix.android.data.xmpp.VCardProfileUpdater
import me.solvotix.android.data.xmpp.xmppAccount
import me.solvotix.android.data.xmpp.xmppConnected
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Alice publishes her profile as her vCard on the XMPP server, with the app's own fields (version,
 * addresses, link, colour, full photo URL); bob downloads it back into a profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class VCardProfileTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun profileUploadedAsVCardIsDownloadedWithTheCustomFields() = Prosody("alice" to "tok-a", "bob" to "tok-b").use {
        val alice = PhoneKoin.start()
        val bob = PhoneKoin.peer("bob")
        alice.ownProfile(ProxProfile(nickname = "alice", version = 5, fullName = "Alice A", description = "hello",
            btcAddress = "bc1qalice", link = "example.org/alice", fullAvatarUrl = "https://example.org/a.jpg", userColorHex = 0xFF336699.toInt()))
        // These user names and tokens match the ones the server was created with.
        alice.xmppAccount("alice", "tok-a")
        bob.xmppAccount("bob", "tok-b")
        alice.xmppConnected()
        bob.xmppConnected()

        assertTrue(onMain { alice.get<UploadProfileToServerUseCase>().execute(Unit) } is Output.Success)
        // If the download gives no profile, the !! throws and the test fails.
        val profile = onMain { bob.get<DownloadVCardProfileUseCase>().execute(DownloadVCardProfileUseCase.Input("alice")) }!!

        // One list holds all seven custom fields, so a single assertion checks them. The colour
        // literal converts to the same negative Int as the one set on alice's profile.
        assertEquals(listOf(5L, "Alice A", "hello", "bc1qalice", "example.org/alice", "https://example.org/a.jpg", 0xFF336699.toInt()),
            with(profile) { listOf(version, fullName, description, btcAddress, link, fullAvatarUrl, userColorHex) })
    }

    /** Bob blocked alice; her next version, taken from her vCard, keeps her blocked. */
    @Test
    fun blockOutlastsANewVersionFromTheServer() = Prosody("alice" to "tok-a", "bob" to "tok-b").use {
        val alice = PhoneKoin.start()
        val bob = PhoneKoin.peer("bob")
        alice.ownProfile(ProxProfile(nickname = "alice", version = 5, fullName = "Alice A"))
        alice.xmppAccount("alice", "tok-a")
        bob.xmppAccount("bob", "tok-b")
        alice.xmppConnected()
        bob.xmppConnected()
        val bobs = bob.get<ProfileDataRepo>()
        // Bob's stored alice is version 4 and blocked before the upload, so the updater meets an
        // older, blocked row.
        runBlocking { bobs.insertIgnoreProfile(ProxProfile(nickname = "alice", version = 4, fullName = "Alice")); bobs.updateBlocked("alice", true) }

        assertTrue(onMain { alice.get<UploadProfileToServerUseCase>().execute(Unit) } is Output.Success)
        onMain { bob.get<VCardProfileUpdater>().updateProfile("alice", false) }

        val profile = runBlocking { bobs.getProfileByNickname("alice")!! }
        // Version 5 and the new name show the vCard was taken, while blocked must stay true.
        assertEquals(listOf<Any?>(5L, "Alice A", true), listOf(profile.version, profile.fullName, profile.blocked))
    }
}
