/*
 * Runs two test phones, alice and bob, through Bluetooth profile loads and checks what alice's
 * profile store holds afterwards. Each test builds a fresh Phones pair and gives bob an own
 * profile through ownProfile. It then runs LoadProfileViaBTUseCase on alice's side inside
 * phones.run and reads the result back from alice's ProfileDataRepo. The first test also reuses
 * the open link through BTProtocolApi to ask again for a version bob already has. tearDown calls
 * ProgramKoin.stop after each test, so the next test's Phones starts from new Koin state.
 */
package me.solvotix.android.domain.usecase

import android.app.Application
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.Phones
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.ownProfile
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Alice finds bob nearby and loads his profile over Bluetooth: the link opens, alice authorizes,
 * both sides take each other's profile; bob's avatar and full photo (larger than one packet) come
 * across; asked again with the current version, bob answers NotModified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LoadProfileViaBTTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun peersLinkAuthorizeAndExchangeProfilesWithPhotos() {
        val phones = Phones()
        // Bob's file manager writes his avatar and photo, and the test also uses it below to read
        // back the files whose URIs alice stored.
        val files = phones.bob.get<ProxFileManager>()
        val app = PhoneKoin.app
        val avatar = byteArrayOf(1, 2, 3, 4)
        // Holds 3000 bytes whose values wrap through toByte as 0, 1, ... 127, -128, ... so that
        // bytes differ by position within each run of 256.
        val photo = ByteArray(3000) { it.toByte() }
        val avatarUri = files.uriForFile(app, files.createFile(app, "own_avatar", avatar, 0))
        val photoUri = files.uriForFile(app, files.createFile(app, "own_photo", photo, 0))
        // The avatar hash is taken from the same bytes written to own_avatar; the second test's
        // note ties the hash to whether an avatar is asked for.
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 3, fullName = "Bob B", btAvatarHash = files.calculateHash(avatar.inputStream()),
            btAvatarUri = avatarUri, fullAvatarUri = photoUri, fullAvatarUrl = "https://example.org/bob.jpg"))

        val output = phones.run {
            phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false))
        }

        assertEquals(LoadProfileOutput.Success, output)
        // If alice stored no profile under "bob", the !! throws and the test fails.
        val bob = runBlocking { phones.alice.get<ProfileDataRepo>().getProfileByNickname("bob")!! }
        assertEquals(3L, bob.version)
        assertEquals("Bob B", bob.fullName)
        assertArrayEquals(avatar, files.readFileByUri(bob.btAvatarUri!!))
        assertArrayEquals(photo, files.readFileByUri(bob.fullAvatarUri!!))
        // Bob's copy of alice is checked through pump with a condition, not asserted at once like
        // alice's copy of bob above.
        pump { runBlocking { phones.bob.get<ProfileDataRepo>().getProfileByNickname("alice") }?.fullName == "Alice A" }

        val api = phones.alice.get<BTProtocolApi>()
        // Version 3 is bob's current version, so the expected answer is NotChanged. The cast
        // throws and fails the test if executeWithExistingConnection returns anything other than
        // Executed.
        val again = phones.run { api.executeWithExistingConnection("bob") { api.loadProfile(it.connection, 3) } }
        assertTrue((again as BTProtocolApi.ExecuteResponse.Executed).result is BTProtocolApi.GetProfileApiResponse.NotChanged)
    }

    @Test
    fun profileWithoutAvatarLoadsAgain() {
        val phones = Phones()
        // Sets no avatar URIs and no hash, so only the text fields go across.
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 3, fullName = "Bob B"))
        // Wrapped in a lambda so the very same load can run twice against bob's unchanged profile.
        val load = { phones.run { phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false)) } }

        assertEquals(LoadProfileOutput.Success, load())
        // Stored without an avatar hash, so no avatar is asked for on the next load either.
        assertEquals(LoadProfileOutput.Success, load())
    }

    /** Bob's chosen colour (his userColorHex, sent as avatarColor) is stored as his colour on alice's side. */
    @Test
    fun chosenColourComesAcross() {
        val phones = Phones()
        // Kotlin reads 0xFF336699 as a Long because it exceeds Int.MAX_VALUE. toInt keeps the low
        // 32 bits, giving the negative Int -13408615, which must come across unchanged.
        val colour = 0xFF336699.toInt()
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 3, fullName = "Bob B", userColorHex = colour))

        assertEquals(LoadProfileOutput.Success, phones.run { phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false)) })
        assertEquals(colour, runBlocking { phones.alice.get<ProfileDataRepo>().getProfileByNickname("bob")!! }.userColorHex)
    }

    /** Alice blocked bob; bob's next profile version, loaded over Bluetooth, keeps him blocked. */
    @Test
    fun blockOutlastsANewVersion() {
        val phones = Phones()
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 3, fullName = "Bob B"))
        val load = { phones.run { phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false)) } }
        val alices = phones.alice.get<ProfileDataRepo>()
        load()
        // The block is set on alice's stored row between the two loads, so the second load has to
        // land on a blocked profile.
        runBlocking { alices.updateBlocked("bob", true) }
        // Bob raises his own version from 3 to 4 and changes his name, so alice's next load sees a
        // newer profile.
        runBlocking { phones.bob.get<ProfileDataRepo>().run { updateProfile(getProfileByNickname("bob")!!.copy(version = 4, fullName = "Bob Z")) } }

        assertEquals(LoadProfileOutput.Success, load())
        val bob = runBlocking { alices.getProfileByNickname("bob")!! }
        // A List<Any?> of mixed types lets version, name and block flag be checked in a single
        // assertion.
        assertEquals(listOf<Any?>(4L, "Bob Z", true), listOf(bob.version, bob.fullName, bob.blocked))
    }
}
