/*
 * Robolectric test that follows an incoming payment from the chain to the notification and on to
 * the new-transaction screen. It creates a BTC wallet, waits until TxSocketServer reports a
 * listener for that address, and only then funds it through Chain. The single notice's content
 * intent is launched as a fresh HomeActivity, whose nav host must land on the transaction screen
 * showing the coin amount, its USD worth and the txid that Chain returned.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import android.app.NotificationManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.ZalHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.walletcore.Chain
import stubs.walletcore.TxSocketServer

/** A transaction paying the wallet is noticed; a tap on the notice opens it: amount, worth and id. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class NewTransactionFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun incomingTransactionIsNoticedAndTheNoticeOpensIt() {
        val home = ZalHome.home()
        val address = ZalHome.btcWallet(10_000)
        ZalHome.until { TxSocketServer.listens("btc", address) }
        assertTrue(TxSocketServer.listens("btc", address))

        // 150_000_000 at 100,000,000 units per BTC is 1.5 BTC, the amount asserted on the screen
        // below.
        val txid = Chain.fund("btc", address, 150_000_000)
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        ZalHome.until { notifications.allNotifications.isNotEmpty() }
        val notice = notifications.allNotifications.single()
        assertEquals(home.getString(R.string.wallet_incoming_transaction_open), notice.actions[0].title.toString())

        // savedIntent is the intent held inside the notice's PendingIntent; building the activity
        // from it takes the same launch path a tap on the notice would.
        val opened = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notice.contentIntent).savedIntent).setup().get()
        ZalHome.idle()
        val host = opened.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.transactionNewFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as NewTransactionFragment
        // The screen fills the transaction id after it appears, so an empty id means it is still
        // loading.
        ZalHome.until { screen.binding?.transactionId?.text?.isNotEmpty() == true }
        val b = screen.binding!!
        me.solvotix.android.presentation.Screens.shot(opened, "wallet-new-transaction")
        assertEquals(opened.getString(R.string.bitcoin_format_balance, "1.5", "BTC"), b.amountCrypto.text.toString())
        // 1.5 BTC shown as 90,000 USD means this setup prices BTC at 60,000 USD; toFiatString
        // formats the figure the way the app does.
        assertEquals(opened.getString(R.string.bitcoin_format_balance, toFiatString(90_000.0), opened.getString(CurrencyEnum.USD.titleResourceId)), b.amountFiat.text.toString())
        assertEquals(txid, b.transactionId.text.toString())
        // Opening the transaction must also clear the notice.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
