package me.solvotix.android.presentation.zalnenia.receivemoney

import android.graphics.drawable.BitmapDrawable
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Receive money: an amount typed in fiat (60 USD at 60000 USD a bitcoin) becomes 0.001 BTC in the field and the QR. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ReceiveMoneyTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    /** Home, a funded BTC wallet and its tab once it shows the address; [beforeOpening] runs there, then Receive opens. */
    private fun openReceive(beforeOpening: () -> Unit = {}): Pair<String, ReceiveMoneyFragment> {
        ZalHome.home()
        val address = ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        beforeOpening()
        tab.binding!!.flowButtonReceive.performClick()
        ZalHome.idle()
        return address to ZalHome.shown as ReceiveMoneyFragment
    }

    @Test
    fun fiatAmountIsConvertedIntoTheQr() {
        val (address, receive) = openReceive()
        ZalHome.until { receive.viewModel.viewStateSF.value.currentExchangeRate != null }
        val b = receive.binding!!
        b.editTextUsdAmount.requestFocus()
        ZalHome.idle()
        b.editTextUsdAmount.setText("60")
        ZalHome.idle()
        assertEquals("0.001", b.editTextBtcAmount.text.toString())
        val size = receive.resources.getDimension(R.dimen.qr_size).toInt()
        val expected = GlobalContext.get().get<QrGenerator>().generate("$address?amount=0.001", size)
        ZalHome.until { (b.imageViewQr.drawable as? BitmapDrawable)?.bitmap?.sameAs(expected) == true }
        assertTrue((b.imageViewQr.drawable as BitmapDrawable).bitmap.sameAs(expected))
        me.solvotix.android.presentation.Screens.shot(receive.requireActivity(), "receive-money")
    }

    /** The rate list lacks the user's fiat (US dollars): the receive screen still shows the BTC address. */
    @Test
    fun addressShowsWithNoRateForTheFiat() {
        val (address, receive) = openReceive { ZalHome.dropUsdBtcRate() }
        ZalHome.until { receive.viewModel.viewStateSF.value.cryptoAddress.isNotEmpty() }
        assertEquals(address, receive.viewModel.viewStateSF.value.cryptoAddress)
    }
}
