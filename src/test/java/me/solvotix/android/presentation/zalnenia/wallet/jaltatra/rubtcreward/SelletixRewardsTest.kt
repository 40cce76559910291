/*
 * Robolectric UI test that opens the SELLETIX rewards screen from the wallet's third pager page,
 * checks its two tab titles, then visits both help pages of its inner pager and follows the link
 * on the second one to the countries list. The exchange rate reaches the app through the system
 * property remoteconfig.selletix_exchange_rate_usd, which the test sets first and stop() clears,
 * so no later test reads it. page() switches the inner pager and returns that page's fragment once
 * its view exists.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** SELLETIX rewards from the SELLETIX tab: its help pages (what SELLETIX is and is worth, how to get it) and the countries list. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SelletixRewardsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        ZalHome.stop()
        System.clearProperty("remoteconfig.selletix_exchange_rate_usd")
    }

    private fun SelletixRewardsFragment.page(n: Int): HelpSelletixFragment {
        binding!!.viewPager.currentItem = n
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position by default, so page 1 is "f1"; the wait covers a page whose view is not yet
        // created.
        ZalHome.until { childFragmentManager.findFragmentByTag("f$n")?.view != null }
        // Both pages are HelpSelletixFragment; the cast fails the test if the page holds another
        // fragment.
        return childFragmentManager.findFragmentByTag("f$n") as HelpSelletixFragment
    }

    @Test
    fun rewardsExplainSelletixAndWhereItIsHandedOut() {
        // With 92.7 here the page is expected to show "92 dollars", so the fraction is dropped
        // rather than rounded up.
        System.setProperty("remoteconfig.selletix_exchange_rate_usd", "92.7") // the remote-config value
        val wallet = ZalHome.wallet()
        wallet.binding!!.viewPager.currentItem = 2
        ZalHome.until { wallet.childFragmentManager.fragments.filterIsInstance<JaltaTraTabFragment>().any { it.binding != null } }
        // Clicking the distribution block is what opens the rewards screen checked next.
        wallet.childFragmentManager.fragments.filterIsInstance<JaltaTraTabFragment>().single().binding!!.proxxingsDistributionBlock.performClick()
        ZalHome.idle()

        assertEquals(R.id.selletixRewardsFragment, ZalHome.nav.currentDestination?.id)
        val rewards = ZalHome.shown as SelletixRewardsFragment
        val tabs = rewards.binding!!.tabLayout
        assertEquals(listOf(R.string.selletix_reward_tab_selletix, R.string.selletix_reward_tab_how_to_get).map(rewards::getString),
            (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val about = rewards.page(0)
        // The value text is filled after the page appears, so the test waits until the rate shows.
        ZalHome.until { about.binding!!.descriptionValueFive.text.contains("92") }
        about.binding!!.run {
            // Page 0 shows the SELLETIX description and hides the how-to-get block; page 1 below
            // checks the reverse on the same binding fields.
            assertTrue(descriptionJaltaTra.isShown && !blockHowToGetTextFour.isShown)
            me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-selletix-rewards")
            assertEquals(about.getString(R.string.help_selletix_description_value_five, "92 dollars"), descriptionValueFive.text.toString())
        }

        val howToGet = rewards.page(1)
        val link: TextView = howToGet.binding!!.blockHowToGetTextFour
        assertTrue(link.isShown && !howToGet.binding!!.descriptionJaltaTra.isShown)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-help-selletix-how")
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        ZalHome.idle()

        assertEquals(R.id.countriesFragment, ZalHome.nav.currentDestination?.id)
        val list = (ZalHome.shown as CountriesFragment).binding!!.listCountries
        val countries = list.resources.getStringArray(R.array.selletix_countries)
        // Any row is enough here; unlike the African list, no fixed first names are checked.
        ZalHome.until { list.childCount > 0 }
        // Row i must read its 1-based number, a dot and the country at index i, for every row laid
        // out.
        assertEquals(countries.take(list.childCount).mapIndexed { i, c -> "${i + 1}. $c" },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
    }
}
