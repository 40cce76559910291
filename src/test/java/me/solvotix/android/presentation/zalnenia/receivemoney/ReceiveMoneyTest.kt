package me.solvotix.android.presentation.zalnenia.receivemoney

import android.graphics.drawable.BitmapDrawable
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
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

    @Test
    fun fiatAmountIsConvertedIntoTheQr() {
        ZalHome.home()
        val address = ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        tab.binding!!.flowButtonReceive.performClick()
        ZalHome.idle()
        val receive = ZalHome.shown as ReceiveMoneyFragment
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
        ZalHome.home()
        val address = ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        // the list the rates service keeps, less its US dollar entry
        (GlobalContext.get().get<AccountInfoInteractor>().exchangeBtcRates as MutableList).removeAll { it.typeCurrency == CurrencyEnum.USD }
        tab.binding!!.flowButtonReceive.performClick()
        ZalHome.idle()
        val receive = ZalHome.shown as ReceiveMoneyFragment
        ZalHome.until { receive.viewModel.viewStateSF.value.cryptoAddress.isNotEmpty() }
        assertEquals(address, receive.viewModel.viewStateSF.value.cryptoAddress)
    }
}
