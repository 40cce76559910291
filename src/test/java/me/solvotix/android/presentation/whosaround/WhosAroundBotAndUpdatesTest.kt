/*
 * Runs one long Robolectric test over the home screen. Before each home() call a remote-config
 * JSON is put in the system property remoteconfig.app_version, and that JSON decides which bottom
 * sheet appears. With versionName 1.22.0 the available-update offer appears: its market button
 * starts a market intent and stores that version. With 1.21.0 plus notes the release-notes sheet
 * appears instead, and it stores its version when closed. Between the two launches the test checks
 * the darxx bot row, a view holder rebound from a user to the bot, and the bot's description with
 * its share chooser.
 */
package me.solvotix.android.presentation.whosaround

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.repo.AppSettingsRepo
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home offers a newer version from the remote config (market link, remembered), and shows the release notes of this
 * version once; a local bot in who's around opens its description, whose share button shares the invite.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class WhosAroundBotAndUpdatesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        // The property outlives the test in this JVM, so it is cleared before any later test can
        // read it; Koin is stopped after that.
        System.clearProperty("remoteconfig.app_version")
        ProgramKoin.stop()
    }

    /**
     * Returns the first fragment of type T in the activity's own fragment manager, or null while
     * no such sheet is added; reified, so the function must be inline.
     */
    private inline fun <reified T> HomeActivity.dialog(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun updatePromptsAndALocalBotsDescription() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        System.setProperty("remoteconfig.app_version", """{"versionName":"1.22.0"}""")
        val home = home()
        // binding stays null until the sheet's view exists, so the wait is on the binding and not
        // just on the fragment.
        await { home.dialog<BottomSheetAvailableUpdateDialog>()?.binding != null }
        val offer = home.dialog<BottomSheetAvailableUpdateDialog>()!!.binding!!
        Screens.shot(home, "home-available-update")
        assertEquals(home.getString(R.string.whosaround_bottom_sheet_available_update_new_version, "1.22.0"), offer.newVersion.text.toString())
        offer.goToMarket.performClick()
        // nextStartedActivity takes the intent the market button started; its data is the market
        // URI built from the app's package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        await { home.dialog<BottomSheetAvailableUpdateDialog>() == null }
        // The offer's version lands in availableUpdateDialogVersion, a different field from
        // updateDialogVersion checked at the end.
        assertEquals("1.22.0", koin<AppSettingsRepo>().availableUpdateDialogVersion)

        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        await({ texts(list) }) { texts(list).any { "darxx" in it } }
        Screens.shot(home, "home-whos-around")
        // a row that showed a user, then a bot, looks as a new row of that bot does
        val row = { WhosAroundViewHolder(LayoutInflater.from(home).inflate(R.layout.item_whos_around, list, false), {}, koin<AvatarProvider>()) }
        // look reads the avatar's circle colour, its letter and its first child's visibility. A
        // holder bound to a user and then to the bot must end with the same three values as a
        // holder bound only to the bot.
        val look = { r: WhosAroundViewHolder -> r.itemView.findViewById<AvatarView>(R.id.avatarView).run { listOf(getCircleColor(), letter, getChildAt(0).visibility) } }
        val bot = WhosAround("darxx", null, 0, 0, User.LocalBot(BotTypeEnum.BOT_DARXX), 0)
        val recycled = row().apply { bind(WhosAround("hana", null, 0, 0, User.Profile(ProxProfile(nickname = "hana")), 0)); bind(bot) }
        assertEquals(look(row().apply { bind(bot) }), look(recycled))
        (0 until list.childCount).map { list.getChildAt(it) }.single { v -> texts(v).any { "darxx" in it } }.performClick()
        // The darxx row tapped above must lead to the bot description; the single before it fails
        // if no row, or several rows, show darxx.
        await { home.destination() == R.id.solvotixBotDescriptionFragment }
        await { home.findViewById<View>(R.id.inviteFriendsButton) != null }
        Screens.shot(home, "home-bot-description")
        assertTrue(texts(home.findViewById<View>(R.id.inviteFriendsButton).rootView)
            .contains(home.getString(R.string.onboarding_welcome_whosaround_bot_darxx_title)))
        home.findViewById<View>(R.id.inviteFriendsButton).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share button opens a chooser, and the intent wrapped in EXTRA_INTENT carries the
        // bot's share message as EXTRA_TEXT.
        assertEquals(home.getString(R.string.onboarding_welcome_whosaround_bot_darxx_share_message),
            (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // this version's release notes, once
        System.setProperty("remoteconfig.app_version", """{"versionName":"1.21.0","en":{"we_added_notes":"Maps","we_fixed_notes":"Crash"}}""")
        // A second home() with the new property; the notes shown come from the "en" block,
        // we_added_notes first and then we_fixed_notes.
        val again = home()
        await { again.dialog<BottomSheetUpdateAppDialog>()?.binding != null }
        val notes = again.dialog<BottomSheetUpdateAppDialog>()!!.binding!!
        Screens.shot(again, "home-update-app")
        assertEquals(listOf("Maps", "Crash"), listOf(notes.descriptionWeAdded.text.toString(), notes.descriptionWeFixed.text.toString()))
        notes.goToSolvotix.performClick()
        await { again.dialog<BottomSheetUpdateAppDialog>() == null }
        assertEquals("1.21.0", koin<AppSettingsRepo>().updateDialogVersion)
    }
}
