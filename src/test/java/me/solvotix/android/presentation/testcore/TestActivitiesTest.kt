/*
 * Checks the debug activities. TestActivity must open the onboarding graph on the start guide.
 * TestCxxCoreActivity, after a BTC wallet is created through WalletKoin, must log a receiving
 * address when its sync and run buttons are pressed. Each test builds its activity with
 * Robolectric, and Koin is stopped after it.
 */
package me.solvotix.android.presentation.testcore

import android.view.View
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.usecase.wallet.WalletKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The debug activities: TestActivity hosts the onboarding graph, TestCxxCoreActivity asks the core for deposit addresses. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class TestActivitiesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun testActivityOpensOnTheStartGuide() {
        // Built without any launcher, so it starts straight on its own navigation graph.
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertEquals(R.id.startGuideFragment, activity.findNavController(R.id.my_nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun coreTestActivityLogsTheDepositAddresses() {
        // A BTC wallet must exist in the current Koin context before the core activity starts.
        runBlocking { WalletKoin.createBtcWallet(GlobalContext.get()) }
        val activity = Robolectric.buildActivity(TestCxxCoreActivity::class.java).setup().get()
        Screens.shot(activity, "home-test-cxx-core")
        // Sync is pressed before run, and the address check follows run.
        activity.findViewById<View>(R.id.SyncButton).performClick()
        activity.findViewById<View>(R.id.RunButton).performClick()
        val logged = ShadowLog.getLogsForTag(TestCxxCoreActivity.TAG).map { it.msg }
        // Some log line under the activity's tag names btc::get_receiving_address and holds an
        // address starting with bc1; on failure the message shows all logged lines.
        assertTrue(logged.toString(), logged.any { it.contains("btc::get_receiving_address") && it.contains("\"address\":\"bc1") })
    }
}
