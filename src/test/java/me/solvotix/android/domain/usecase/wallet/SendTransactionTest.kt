/*
 * Runs one BTC send end to end under Robolectric. It starts Koin and the wallet service, creates
 * and funds a wallet, and subscribes a fresh receiver address to the backend's transaction
 * websocket. It then estimates a fee and sends the prepared transaction from that estimate.
 * Finally it checks the account history and that the receiver was told the amount it got.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.WalletTransactionListener
import com.gallelin.walletcore.txclient.data.NewTxResponse
import com.gallelin.walletcore.txclient.data.WebSocketClientConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.solvotix.android.domain.usecase.Output
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.script.Script
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.walletcore.Chain

/**
 * The bare Application keeps the app's own Application class from starting, so each test starts
 * Koin itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SendTransactionTest {
    /**
     * Pairs with the ProgramKoin.start at the top of each test, so every test gets its own
     * container.
     */
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun estimateSendSeeItAndTellTheReceiver() = runBlocking {
        val koin = ProgramKoin.start()
        // The service is created as Android would create it, and its core is started, before any
        // wallet call reaches the core.
        val service = koin.get<AndroidWalletService>().apply { onCreate(); startWalletCore() }
        WalletKoin.createBtcWallet(koin)
        // Funds the newest receive address of account 0 with 100,000 satoshi. That covers the
        // 30,000 send plus its fee and leaves change.
        Chain.fund("btc", (koin.get<GetBtcAccountInfoUseCase>().execute(0) as Output.Success).result.receiveAddresses.last(), 100_000)

        // the receiver listens on the tx websocket the backend names
        val receiver = Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString()
        // Completes on the first response; any later complete call on an already completed
        // deferred is ignored.
        val told = CompletableDeferred<NewTxResponse>()
        service.addWalletTransactionListener(object : WalletTransactionListener {
            override fun onTxResponseReceived(result: NewTxResponse) { told.complete(result) }
        })
        val url = (koin.get<GetBtcBackendInfoUseCase>().execute(Unit) as Output.Success).result.wapiEndpoint
        // Only the receiver's address is subscribed, so the response that completes told concerns
        // that address.
        service.connectToTxUpdates(WebSocketClientConnection(WalletBackend.BTC, "receiver", url, listOf(receiver)))
        // Gives the subscription time to be in place before the send, so the receiver's notice is
        // not missed.
        Thread.sleep(1000)

        val fee = (koin.get<GetEstimatedFeeUseCase>().execute(
            GetEstimatedFeeUseCase.Input(WalletBackend.BTC, 0, receiver, "", 30_000, 2000)) as Output.Success).result
        assertEquals(282L, fee.fee) // one input, two outputs: 141 vbytes at 2000 sat/kB
        // The estimate's rawObject is what gets sent, so the estimate must come first.
        assertTrue(koin.get<SendPreparedUseCase>().execute(SendPreparedUseCase.Input(WalletBackend.BTC, 0, fee.rawObject)) is Output.Success)

        val page = (koin.get<GetBtcTransactionsUseCase>().execute(GetBtcTransactionsUseCase.Input(0)) as Output.Success).result
        // Two entries: the funding transaction and this send.
        assertEquals(2, page.totalCount)
        // The outgoing sum includes the fee: 30,000 + 282 = 30,282.
        assertEquals(30_282L, page.transactions.first().sumTransaction)
        assertTrue(!page.transactions.first().incoming)
        // The receiver sees only its own output, 30,000, without the fee; the wait is capped at 10
        // seconds.
        assertEquals(30_000L, withTimeout(10_000) { told.await() }.transaction.value)
        service.onDestroy()
    }
}
