package me.solvotix.android.presentation.walk

import androidx.activity.ComponentActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import com.google.android.material.tabs.TabLayout
import me.solvotix.android.R
import me.solvotix.android.di.ProgramKoin
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A new user on a phone of 360 x 740 dp walks by touch from the launcher's first screen through sign-up to home and its
 * tabs; on each screen every shown control has a size, lies on the screen and takes the touch aimed at it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    companion object {
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun start() {
            keystore.AndroidKeyStoreStandIn.install()
            backend = ProgramKoin.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun end() = ProgramKoin.stopBackend(backend)
    }

    private lateinit var activity: ComponentActivity

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun newUserReachesEachScreenWithinThreeTouchesOfTheStart() {
        activity = ProgramKoin.launch().get()
        check("start guide", R.id.startGuideFragment)
        tap(R.id.restoreLink)
        check("restore intro", R.id.restoreIntroFragment)
        tap(R.id.letsGoBtn)
        check("restore words", R.id.restoreFragment)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        check("start guide again", R.id.startGuideFragment)

        activity.findViewById<EditText>(R.id.editTextHeadline).setText("hana")
        tap(R.id.letsGoBtn)
        waitFor { destination() == R.id.fensaRiaFragment }
        check("welcome", R.id.fensaRiaFragment)
        tap(R.id.skipForNowBtn)
        check("profile preview", R.id.previewProfileOnboardingFragment)
        tap(R.id.meetTheWorldBtn)
        check("permissions", R.id.checkPermissionFragment)
        tap(R.id.skipForNowBtn)
        activity = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        check("who's around", R.id.whosAroundFragment)
        tap(R.id.page_2)
        check("messages", R.id.messagesFragment)
        tap(R.id.page_5)
        check("wallet", R.id.zalneNiaFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        tap((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        check("wallet's BTC tab", R.id.zalneNiaFragment)
        tap(R.id.imageViewMenu)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView
        assertEquals("wallet menu", emptyList<String>(), Screens.faults(menu))
    }

    private fun destination() = activity.findNavController(R.id.my_nav_host_fragment).currentDestination?.id

    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    private fun tap(view: View) {
        Screens.tap(activity, view)
        idle()
    }

    /** The screen shown is [destination], and each control on it has a size, lies on the screen and takes its touch. */
    private fun check(screen: String, destination: Int) {
        idle()
        assertEquals(screen, activity.resources.getResourceEntryName(destination),
            destination()?.let { activity.resources.getResourceEntryName(it) })
        Screens.shot(activity, "phone-" + screen.replace(Regex("\\W+"), "-"))
        assertEquals(screen, emptyList<String>(), Screens.faults(activity.window.decorView))
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            kotlin.check(System.currentTimeMillis() < end) { "timed out" }
            idle()
        }
    }
}
