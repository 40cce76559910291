/*
 * Opens the wallet home through the bottom nav, then checks that the nav controller sits on
 * zalneNiaFragment and that its tab layout holds ten tabs. It saves a screenshot at the end.
 */
package me.solvotix.android.presentation.zalnenia

import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The wallet home: ten tabs, the profile headline first. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ZalneNiaTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun walletHomeShowsTenTabs() {
        // ZalHome.wallet launches home, selects page_5 in the bottom nav and runs the looper
        // before returning the shown fragment.
        val wallet = ZalHome.wallet()
        assertEquals(R.id.zalneNiaFragment, ZalHome.nav.currentDestination?.id)
        val tabs = wallet.binding!!.tabLayout
        assertEquals(10, tabs.tabCount)
        me.solvotix.android.presentation.Screens.shot(wallet.requireActivity(), "wallet-home")
    }
}
