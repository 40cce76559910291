/*
 * Checks how the BTC transactions list pages and opens details. One 150000 funding and ten smaller
 * ones give the wallet eleven transactions. The BTC tab shows ten rows and the all-transactions
 * button. The all list loads ten rows first and an eleventh once its last row is scrolled to. The
 * 150000 row then reads 0.0015 BTC and opens a receive details screen with the same transaction
 * id.
 */
package me.solvotix.android.presentation.zalnenia.wallet.alltransactions

import androidx.core.view.isVisible
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.walletcore.Chain

/** The BTC tab lists the latest ten transactions, All lists every one in the list's coin, and a tapped one shows its details. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class TransactionListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun tabListsTenAllListsEveryOneAndATapShowsItsDetails() {
        ZalHome.home()
        val address = ZalHome.btcWallet(150_000)
        // Amounts run from 10000 to 19000 in steps of 1000; none equals 150000, so the search
        // below finds only the first funding.
        repeat(10) { Chain.fund("btc", address, 10_000L + it * 1_000) }
        val tab = ZalHome.btcTab()
        val list = tab.binding!!.transactionList
        // Transactions arrive asynchronously, so the test waits for all ten rows.
        ZalHome.until { list.adapter?.itemCount == 10 }
        assertEquals(10, list.adapter!!.itemCount)
        // With eleven transactions, more than the tab's ten, the all-transactions button is shown.
        assertTrue(tab.binding!!.allTransactionButton.isVisible)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "wallet-tab-transactions")

        tab.binding!!.allTransactionButton.performClick()
        ZalHome.idle()
        assertEquals(R.id.allTransactionsFragment, ZalHome.nav.currentDestination?.id)
        val all = (ZalHome.shown as AllTransactionsFragment).binding!!.transactionList
        // the user scrolls to the first page's last row, which asks for the next page
        ZalHome.until { (all.adapter?.itemCount ?: 0) >= 10 }
        all.scrollToPosition(all.adapter!!.itemCount - 1)
        ZalHome.until { all.adapter?.itemCount == 11 }
        assertEquals(11, all.adapter!!.itemCount)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "transactions-all")
        // the eleventh, on the second page, is the first funding
        val rows = (all.adapter as TransactionsBitcoinAdapter).currentList
        // The row is found by amount in the adapter's current list, not by position, so ordering
        // does not affect the test.
        val row = rows.indexOfFirst { it.sumTransaction == 150_000L }
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the row is
        // scrolled into view first.
        all.scrollToPosition(row)
        ZalHome.idle()
        // the row reads its amount in the list's coin
        val amount = all.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.widget.TextView>(R.id.sumTransactionBitcoin)
        // 150000 is shown as 0.0015 BTC.
        assertEquals(all.context.getString(R.string.bitcoin_format_balance, "0.0015", "BTC"), amount.text.toString())
        all.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ZalHome.idle()
        assertEquals(R.id.transactionDetailsFragment, ZalHome.nav.currentDestination?.id)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "transaction-details")
        (ZalHome.shown as TransactionDetailsFragment).binding!!.run {
            assertEquals(rows[row].transactionId, transactionID.text.toString())
            assertEquals(root.context.getString(R.string.bitcoin_format_balance, "0.0015", "BTC"), textViewBtcBalance.text.toString())
            // The first funding came into the wallet, so the details screen uses the receive
            // title.
            assertEquals(root.context.getString(R.string.bitcoin_transaction_details_title_receive), title.text.toString())
        }
    }
}
