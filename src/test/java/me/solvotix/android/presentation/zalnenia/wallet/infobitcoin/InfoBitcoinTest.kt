/*
 * Robolectric UI test that walks from the wallet's sixth pager page (index 5) through the African
 * coin tab's learn-more link to the info screen, then through a link in the info text to the
 * countries list. At each step it checks the navigation destination id, the screen's texts against
 * string resources, and saves a screenshot. ZalHome supplies the wallet, its nav controller and
 * the fragment currently shown, and each test ends with ZalHome.stop().
 */
package me.solvotix.android.presentation.zalnenia.wallet.infobitcoin

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A regional coin's tab (African, as the six share the info screens): its info, then the countries of its distribution. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class InfoBitcoinTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    /** Taps the link span of [view]'s text. */
    private fun tapLink(view: TextView) {
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(view) }
        // Lets the navigation started by the click finish before the caller reads the destination.
        ZalHome.idle()
    }

    @Test
    fun infoShowsTheCoinAndItsCountries() {
        val wallet = ZalHome.wallet()
        // The tab fragment may not have a view yet after switching pages, so the next line waits
        // until one AfricanBitcoinTabFragment has a binding.
        wallet.binding!!.viewPager.currentItem = 5
        ZalHome.until { wallet.childFragmentManager.fragments.filterIsInstance<AfricanBitcoinTabFragment>().any { it.binding != null } }
        val tab = wallet.childFragmentManager.fragments.filterIsInstance<AfricanBitcoinTabFragment>().single()
        tapLink(tab.binding!!.learnMoreAboutLink)

        assertEquals(R.id.infoBitcoinFragment, ZalHome.nav.currentDestination?.id)
        val info = ZalHome.shown as InfoBitcoinFragment
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-info-bitcoin")
        // Read while still on the info screen; the countries rows are later matched against this
        // array.
        val countries = info.resources.getStringArray(R.array.afbtc_countries)
        info.binding!!.run {
            assertEquals("AFBTC", titleToolbar.text.toString())
            assertEquals(info.getString(R.string.info_african_bitcoin_title), titleInfoBitcoin.text.toString())
            assertEquals("It is handed out in 54 countries: see the list of 54 countries.", descriptionTwoInfoBitcoin.text.toString())
            tapLink(descriptionTwoInfoBitcoin)
        }

        assertEquals(R.id.countriesFragment, ZalHome.nav.currentDestination?.id)
        val list = (ZalHome.shown as CountriesFragment).binding!!.listCountries
        // More than two rows are needed for the take(3) check below.
        ZalHome.until { list.childCount > 2 }
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-countries")
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("1. Algeria", "2. Angola", "3. Benin"), rows.take(3))
        // Only rows already laid out are compared, so this checks a numbered prefix of the array:
        // item index 2, Benin, must read "3. Benin".
        assertEquals(countries.take(rows.size).mapIndexed { i, c -> "${i + 1}. $c" }, rows)
    }
}
