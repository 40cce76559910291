package me.solvotix.android.presentation.zalnenia.sendmoney

import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.script.Script
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Send money from the BTC tab: typed address and amount, confirm sheet, sent screen; an invalid address refused; an amount typed in dollars converted; too much or no amount not sendable. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SendMoneyTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    private fun openSend(): SendMoneyFragment {
        ZalHome.home()
        ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        tab.binding!!.flowButtonSend.performClick()
        ZalHome.idle()
        assertEquals(R.id.sendMoneyFragment, ZalHome.nav.currentDestination?.id)
        return (ZalHome.shown as SendMoneyFragment).also { send -> ZalHome.until { !send.viewModel.isUpdateRunningLD.value } }
    }

    private fun SendMoneyFragment.type(address: String, amount: String) = binding!!.run {
        editTextRecipientAddress.setText(address)
        // the address check (an estimate for no amount) ends before the amount is typed, as a user's typing would
        ZalHome.idle()
        ZalHome.until { viewModel.isActiveCalculationFeeLD.value == false }
        editTextBtcAmount.requestFocus()
        editTextBtcAmount.setText(amount)
        ZalHome.until { viewModel.isActiveCalculationFeeLD.value == false && buttonSend.isEnabled }
    }

    @Test
    fun typedAddressAndAmountAreSentAfterConfirming() {
        val send = openSend()
        ZalHome.until { send.binding!!.textViewBalance.text.toString() == "0.0015" }
        assertEquals("0.0015", send.binding!!.textViewBalance.text.toString())
        val receiver = Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString()
        send.type(receiver, "0.0005")
        me.solvotix.android.presentation.Screens.shot(send.requireActivity(), "send-money")
        send.binding!!.buttonSend.performClick()
        ZalHome.idle()
        assertEquals(R.id.transactionConfirmDialog, ZalHome.nav.currentDestination?.id)
        val confirm = ZalHome.navFragments().filterIsInstance<BottomSheetConfirmTransaction>().single()
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "send-confirm")
        confirm.binding!!.buttonSend.performClick()
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.transactionSuccessFragment }
        assertEquals(R.id.transactionSuccessFragment, ZalHome.nav.currentDestination?.id)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "send-success")
    }

    @Test
    fun invalidAddressIsRefused() {
        val send = openSend()
        send.binding!!.editTextRecipientAddress.setText("not-an-address")
        ZalHome.until { send.binding!!.inputLayoutRecipientAddress.error != null }
        assertEquals(send.getString(R.string.send_money_invalid_address), send.binding!!.inputLayoutRecipientAddress.error.toString())
        assertEquals(false, send.binding!!.buttonSend.isEnabled)
    }

    @Test
    fun fiatAmountIsConvertedAndTooMuchOrNoAmountIsNotSent() {
        val send = openSend()
        val b = send.binding!!
        ZalHome.until { b.textViewBalance.text.toString() == "0.0015" }
        // 30 US dollars at 60000 a bitcoin
        b.editTextUsdAmount.requestFocus()
        b.editTextUsdAmount.setText("30")
        b.editTextRecipientAddress.setText(Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString())
        ZalHome.until { send.viewModel.isActiveCalculationFeeLD.value == false && b.buttonSend.isEnabled }
        assertEquals("0.0005", b.editTextBtcAmount.text.toString())
        assertEquals(true, b.buttonSend.isEnabled)

        b.editTextBtcAmount.requestFocus()
        b.editTextBtcAmount.setText("0.01")
        ZalHome.until { send.viewModel.isActiveCalculationFeeLD.value == false && b.inputLayoutBtcAmount.error != null }
        assertEquals(send.getString(R.string.send_money_insufficient_funds), b.inputLayoutBtcAmount.error?.toString())
        assertEquals(false, b.buttonSend.isEnabled)

        b.editTextBtcAmount.setText("")
        ZalHome.until { b.inputLayoutBtcAmount.error == null }
        assertEquals(null, b.inputLayoutBtcAmount.error)
        assertEquals(false, b.buttonSend.isEnabled)
    }
}
