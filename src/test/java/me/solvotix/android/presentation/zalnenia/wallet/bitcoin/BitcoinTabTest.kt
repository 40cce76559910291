/*
 * Checks the BTC tab with a funded wallet. Tapping the address puts the full address on the
 * clipboard. Receive shows the shortened address and a QR of "address?amount=…" equal to one made
 * by QrGenerator. A second test waits until the tab listens for payments on its address, funds it,
 * and sees the balance and rows update without any other action. An empty transactions update then
 * leaves the rows in place.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.domain.model.wallet.TransactionsData
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import stubs.walletcore.Chain
import stubs.walletcore.TxSocketServer

/** The BTC tab of the wallet home: its address copied on a tap; Receive shows the QR of address and amount; a payment while it is open shows. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BitcoinTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun btcTabCopiesAddressAndReceiveShowsQr() {
        ZalHome.home()
        ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        // The address is loaded asynchronously; until it is, the view state's address is empty.
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        val address = tab.viewModel.viewStateFlow.value.btcAddress
        tab.binding!!.textViewBtcAddress.performClick()
        val clip = tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the full address from the view state.
        assertEquals(address, clip.primaryClip!!.getItemAt(0).text.toString())

        tab.binding!!.flowButtonReceive.performClick()
        ZalHome.idle()
        assertEquals(R.id.receiveMoneyFragment, ZalHome.nav.currentDestination?.id)
        val receive = ZalHome.shown as ReceiveMoneyFragment
        val b = receive.binding!!
        // The receive screen shows the address shortened by ellipsizeBtc, not in full.
        assertEquals(address.ellipsizeBtc(), b.textViewBtcAddress.text.toString())
        b.editTextBtcAmount.requestFocus()
        // Entering 0.001 rebuilds the QR, and the idle lets that finish before the bitmap is
        // compared.
        b.editTextBtcAmount.setText("0.001")
        ZalHome.idle()
        val size = receive.resources.getDimension(R.dimen.qr_size).toInt()
        // Builds the expected QR from the same generator and at the qr_size dimension in pixels;
        // sameAs compares the two bitmaps pixel by pixel.
        val expected = GlobalContext.get().get<QrGenerator>().generate("$address?amount=0.001", size)
        assertTrue((b.imageViewQr.drawable as BitmapDrawable).bitmap.sameAs(expected))
    }

    /** A payment to the tab's address while the tab is open shows its balance and its row there, with no other action. */
    @Test
    fun paymentWhileTheTabIsOpenShowsItsBalanceAndRow() {
        ZalHome.home()
        // 5000 shows as 0.00005 BTC.
        ZalHome.btcWallet(5_000)
        val tab = ZalHome.btcTab()
        val b = tab.binding!!
        val balance = { tab.requireView().findViewById<android.widget.TextView>(R.id.textViewBtcBalance).text.toString() }
        // Also waits until the BTC update stops running, so the payment below comes after the
        // first load has settled.
        ZalHome.until { balance() == tab.getString(R.string.balance_in_btc, "0.00005", "BTC") && b.transactionList.adapter?.itemCount == 1 &&
            !GlobalContext.get().get<WalletStatusHolder>().isBtcUpdateRunning.value }
        assertEquals(1, b.transactionList.adapter!!.itemCount)
        val address = tab.viewModel.viewStateFlow.value.btcAddress
        // The payment below counts only as arriving while the tab is open once the socket server
        // listens for this address.
        ZalHome.until { TxSocketServer.listens("btc", address) }

        Chain.fund("btc", address, 300_000)
        ZalHome.until { b.transactionList.adapter?.itemCount == 2 }
        // The balance is 5000 + 300000 = 305000, which shows as 0.00305 BTC.
        assertEquals(tab.getString(R.string.balance_in_btc, "0.00305", "BTC"), balance())
        assertEquals(2, b.transactionList.adapter!!.itemCount)

        // a transactions update that brings none keeps the rows shown
        runBlocking { GlobalContext.get().get<AccountInfoInteractor>().setBtcTransactions(TransactionsData()) }
        ZalHome.idle()
        // The view state still holds both transactions after the empty update.
        assertEquals(2, tab.viewModel.viewStateFlow.value.transactions.size)
    }
}
