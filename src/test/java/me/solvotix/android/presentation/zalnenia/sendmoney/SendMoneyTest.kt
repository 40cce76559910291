package me.solvotix.android.presentation.zalnenia.sendmoney

import android.graphics.Rect
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.ZalHome
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.script.Script
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.walletcore.Chain

/** Send money from the BTC tab: typed amount and address, confirm sheet, sent screen; the fee sheet; an invalid address refused; an amount typed in dollars converted; too much (until corrected) or no amount not sendable. */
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
        // the account update the tab started has ended once its refreshed balance shows and it no longer runs
        return (ZalHome.shown as SendMoneyFragment).also { send ->
            ZalHome.until { send.binding!!.textViewBalance.text.toString() == "0.0015" && !send.viewModel.isUpdateRunningLD.value }
        }
    }

    /** 0.0012 BTC, then a new valid address, as a user types them; returns the address once the fee check has ended and Send is on. */
    private fun typeAmountAndNewAddress(send: SendMoneyFragment): String {
        val b = send.binding!!
        val receiver = Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString()
        b.editTextBtcAmount.requestFocus()
        b.editTextBtcAmount.setText("0.0012")
        b.editTextRecipientAddress.requestFocus()
        b.editTextRecipientAddress.setText(receiver)
        ZalHome.until { send.viewModel.isActiveCalculationFeeLD.value == false && b.buttonSend.isEnabled }
        return receiver
    }

    /** Amount first, then a valid address, as a user types them: the send reaches the sent screen and the receiver holds the amount. */
    @Test
    fun amountTypedFirstIsSentAndTheReceiverHoldsIt() {
        val send = openSend()
        val b = send.binding!!
        assertEquals("0.0015", b.textViewBalance.text.toString())
        val receiver = typeAmountAndNewAddress(send)
        assertEquals(null, b.inputLayoutRecipientAddress.error)
        me.solvotix.android.presentation.Screens.shot(send.requireActivity(), "send-money")
        b.buttonSend.performClick()
        ZalHome.idle()
        assertEquals(R.id.transactionConfirmDialog, ZalHome.nav.currentDestination?.id)
        val confirm = ZalHome.navFragments().filterIsInstance<BottomSheetConfirmTransaction>().single()
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "send-confirm")
        confirm.binding!!.buttonSend.performClick()
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.transactionSuccessFragment }
        assertEquals(R.id.transactionSuccessFragment, ZalHome.nav.currentDestination?.id)
        me.solvotix.android.presentation.Screens.shot(ZalHome.home, "send-success")
        assertEquals(120_000L, Chain.unspent("btc", setOf(receiver)).sumOf { it.value })
    }

    /** The fee sheet lists the core's fee tiers, which the account update loaded. */
    @Test
    fun feeSheetListsTheCoresFees() {
        val send = openSend()
        ZalHome.until { send.viewModel.viewStateSF.value?.feeWithPriorities?.isNotEmpty() == true }
        send.binding!!.networkFeeAdjustButton.performClick()
        ZalHome.idle()
        val sheet = ZalHome.navFragments().filterIsInstance<BottomSheetNetworkFeeChoice>().single()
        assertEquals(FeeWithPriority.NetworkFeePriority.values().size, sheet.binding!!.feesListContainer.childCount)
    }

    /** A valid address with no amount yet is only checked: the fee check ends, its spinner off. */
    @Test
    fun addressWithoutAmountEndsTheFeeCheck() {
        val send = openSend()
        var checked = false
        send.viewModel.isActiveCalculationFeeLD.observeForever { if (it) checked = true }
        send.binding!!.editTextRecipientAddress.requestFocus()
        send.binding!!.editTextRecipientAddress.setText(Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString())
        ZalHome.until { checked && send.viewModel.isActiveCalculationFeeLD.value == false }
        assertEquals(true, checked)
        assertEquals(false, send.viewModel.isActiveCalculationFeeLD.value)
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

        // corrected to an amount the balance covers: the error goes and Send turns on without a further edit
        b.editTextBtcAmount.setText("0.0012")
        ZalHome.until { send.viewModel.isActiveCalculationFeeLD.value == false && b.inputLayoutBtcAmount.error == null && b.buttonSend.isEnabled }
        assertEquals(null, b.inputLayoutBtcAmount.error)
        assertEquals(null, b.inputLayoutRecipientAddress.error)
        assertEquals(true, b.buttonSend.isEnabled)

        b.editTextBtcAmount.setText("")
        ZalHome.until { b.inputLayoutBtcAmount.error == null }
        assertEquals(null, b.inputLayoutBtcAmount.error)
        assertEquals(false, b.buttonSend.isEnabled)
    }

    /** The rate list lacks the user's fiat (US dollars): the balance data still loads, at the 1.0 fallback rate, with no error. */
    @Test
    fun balanceLoadsWithNoRateForTheFiat() {
        val send = openSend()
        ZalHome.dropUsdBtcRate()
        val errors = mutableListOf<String?>()
        send.viewModel.errorLD.observeForever { errors += it }
        send.viewModel.getBalanceData("BTC", 0f)
        ZalHome.until { errors.isNotEmpty() || send.viewModel.viewStateSF.value?.satoshiRate == 1e9 }
        assertEquals(listOf<String?>(), errors)
    }

    /** The rate list lacks the user's fiat (US dollars): a send still reaches the sent screen, which takes the 1.0 fallback rate. */
    @Test
    fun sendWithNoRateForTheFiatReachesTheSentScreen() {
        val send = openSend()
        val b = send.binding!!
        ZalHome.dropUsdBtcRate()
        send.viewModel.getBalanceData("BTC", 0f)
        ZalHome.until { send.viewModel.viewStateSF.value?.satoshiRate == 1e9 }
        assertEquals(null, send.viewModel.viewStateSF.value?.currentExchangeRate)
        val receiver = typeAmountAndNewAddress(send)
        b.buttonSend.performClick()
        ZalHome.idle()
        ZalHome.navFragments().filterIsInstance<BottomSheetConfirmTransaction>().single().binding!!.buttonSend.performClick()
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.transactionSuccessFragment }
        assertEquals(R.id.transactionSuccessFragment, ZalHome.nav.currentDestination?.id)
        assertEquals(120_000L, Chain.unspent("btc", setOf(receiver)).sumOf { it.value })
    }

    /** The fee block (title with its priority, prefix, fee, rate, Lower, Adjust) at the test screen's 320x470dp: none covers another. */
    @Test
    fun feeBlockTextsAndButtonsDoNotOverlap() {
        val send = openSend()
        val b = send.binding!!
        ZalHome.until { b.networkFeePriorityRate.text.isNotEmpty() && b.textViewNetworkFee.text.isNotEmpty() }
        ZalHome.idle()
        val views = listOf(b.networkFeeTitle, b.textViewFeePrefix, b.textViewNetworkFee, b.networkFeePriorityRate, b.buttonDecrementFee, b.networkFeeAdjustButton)
        val rects = views.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for (i in rects.indices) for (j in i + 1 until rects.size)
            assertFalse("${rects[i]} and ${rects[j]} overlap", Rect.intersects(rects[i], rects[j]))
    }
}
