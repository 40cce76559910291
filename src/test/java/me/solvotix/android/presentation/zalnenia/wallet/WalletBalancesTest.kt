/*
 * Checks the coin and fiat balances on each of the wallet's coin tabs. The BTC account gets
 * 150000, the SELLETIX account 2000000 and the MENA account 1000000. The test waits until the
 * SELLETIX and MENA rate lists have loaded. It then pages through tabs 1 to 9, comparing each
 * tab's coin balance, its USD line and its single listed transaction. Last, it picks the euro row
 * in the BTC tab's rate popup and checks both the shown balance and the stored fiat currency.
 */
package me.solvotix.android.presentation.zalnenia.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.presentation.zalnenia.ZalHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.walletcore.Chain

/**
 * The wallet home's nine coin tabs each show their balance in the coin and in US dollars (BTC at
 * 60000, SELLETIX and the six regional coins on the SELLETIX account at 100, MNBTC at 1278); the
 * rate picker on the BTC tab switches its converted balance to euros and keeps that choice.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class WalletBalancesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        // Clears the SELLETIX USD rate set by the test, so it does not reach later tests.
        System.clearProperty("remoteconfig.selletix_exchange_rate_usd")
        ZalHome.stop()
    }

    /** The wallet funded on each of its three accounts. */
    private fun fundedWallet() {
        // 150000 on the BTC account shows as 0.0015 BTC; at 60000 USD that is 90 USD.
        ZalHome.btcWallet(150_000)
        val koin = GlobalContext.get()
        val settings = koin.get<WalletSettingsRepo>()
        // 2000000 shows as 0.02 SELLETIX; at the rate of 100 that is 2 USD. The six regional coins
        // read the same account.
        Chain.fund("selletix", settings.getSelleTixAddress(), 2_000_000)
        // 1000000 shows as 0.01 MNBTC; at 1278 that is 12.78 USD.
        Chain.fund("mena", settings.getMenaAddress(), 1_000_000)
    }

    @Test
    fun everyTabShowsItsBalanceAndThePickerSwitchesTheFiat() {
        // Set before the home opens, so the SELLETIX USD rate it reads is 100.
        System.setProperty("remoteconfig.selletix_exchange_rate_usd", "100")
        ZalHome.home()
        fundedWallet()
        val wallet = ZalHome.wallet()
        val rates = GlobalContext.get().get<AccountInfoInteractor>()
        // Until both rate lists have loaded, the converted lines cannot show the expected dollar
        // values.
        ZalHome.until { rates.exchangeSelletixRates.isNotEmpty() && rates.exchangeMenaRates.isNotEmpty() }

        val usd = wallet.getString(CurrencyEnum.USD.titleResourceId)
        fun converted(amount: Double, fiat: String) = String.format(wallet.getString(R.string.balance_in_convering), toFiatString(amount), fiat)
        // Each entry gives the coin, its shown amount and its USD value, in the order of pager
        // positions 1 to 9.
        val tabs = listOf(
            Triple("BTC", "0.0015", 90.0), Triple("SELLETIX", "0.02", 2.0), Triple("MNBTC", "0.01", 12.78),
            Triple("LABTC", "0.02", 2.0), Triple("AFBTC", "0.02", 2.0), Triple("CNBTC", "0.02", 2.0),
            Triple("IPBTC", "0.02", 2.0), Triple("EUBTC", "0.02", 2.0), Triple("AMBTC", "0.02", 2.0),
        )
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id, here
        // equal to the position; an unbuilt page gives null.
        fun tabView(i: Int): View? = wallet.childFragmentManager.findFragmentByTag("f$i")?.view
        fun text(i: Int, id: Int) = tabView(i)?.findViewById<TextView>(id)?.text?.toString()
        tabs.forEachIndexed { index, (coin, amount, dollars) ->
            val i = index + 1
            // Selecting the page lets the pager create that tab's fragment, so the wait below can
            // find its views.
            wallet.binding!!.viewPager.currentItem = i
            val crypto = wallet.getString(R.string.balance_in_btc, amount, coin)
            ZalHome.until { text(i, R.id.textViewBtcBalance) == crypto && text(i, R.id.textViewBtcBalanceConvert) == converted(dollars, usd) }
            assertEquals(coin, crypto, text(i, R.id.textViewBtcBalance))
            assertEquals(coin, converted(dollars, usd), text(i, R.id.textViewBtcBalanceConvert))
            // its one transaction is listed, and with no more than ten there is no all-transactions button
            fun shown(id: Int) = tabView(i)?.findViewById<View>(id)?.visibility == View.VISIBLE
            ZalHome.until { shown(R.id.transactionList) }
            assertTrue(coin, shown(R.id.transactionList))
            assertFalse(coin, shown(R.id.allTransactionButton))
            me.solvotix.android.presentation.Screens.shot(wallet.requireActivity(), "wallet-tab-$coin")
        }

        wallet.binding!!.viewPager.currentItem = 1
        ZalHome.idle()
        tabView(1)!!.findViewById<View>(R.id.courseCurrencyButton).performClick()
        // The rate button opens a popup window, which the test reaches through Robolectric's
        // shadow of the application.
        val list = shadowOf(wallet.requireActivity().application).latestPopupWindow.contentView as ViewGroup
        // The popup is never laid out on screen, so it is measured 600 wide with an unspecified
        // height (spec 0) and laid out by hand before its rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 600, 2000)
        val eur = wallet.getString(CurrencyEnum.EUR.titleResourceId)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val labels = rows.map { it.findViewById<TextView>(R.id.mpm_popup_menu_item_label).text.toString() }
        // The euro row converts the same 0.0015 BTC to 81.0 euros.
        assertTrue(labels.toString(), "${toFiatString(81.0)} $eur" in labels)
        rows[labels.indexOf("${toFiatString(81.0)} $eur")].performClick()
        ZalHome.until { text(1, R.id.textViewBtcBalanceConvert) == converted(81.0, eur) }
        assertEquals(converted(81.0, eur), text(1, R.id.textViewBtcBalanceConvert))
        // The choice is stored, not only shown: the fiat currency interactor now reports EUR.
        assertEquals(CurrencyEnum.EUR, runBlocking { GlobalContext.get().get<CurrentFiatCurrencyInteractor>().getFiatCurrency() })
    }
}
