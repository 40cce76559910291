/*
 * Bridges wallet core callbacks to coroutine flows that the screens collect. create() must run
 * first: it adds this object as both message and transaction listener and starts the websocket
 * connection. Callback work that calls suspending use cases runs in GlobalScope, so it continues
 * after destroy() removes the listeners. Each event is pushed with tryEmit, which never suspends
 * the callback thread.
 */
package me.solvotix.android.base.util.wallet

import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.BasicWalletResponse
import com.gallelin.walletcore.SendFundsResponse
import com.gallelin.walletcore.UpdateAccountResponse
import com.gallelin.walletcore.WalletResponseListener
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.WalletTransactionListener
import com.gallelin.walletcore.txclient.data.NewTxResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.solvotix.android.domain.model.wallet.Address
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.GetBtcMinerFeeUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaMinerFeeUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixMinerFeeUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.IncomingTransaction
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Listens to the wallet core between create() and destroy(): the end of an account update
 * refreshes that coin's miner fees, balance and transaction cache, then finishes that backend's
 * update in WalletStatusHolder and is told to the wallet screens, a sent
 * (or failed) transaction to the send screen, and an incoming transaction from the tx websocket
 * (connected by create()) is told to the wallet screens of its backend as an account change,
 * starts that backend's account sync and is shown as the new-transaction notice.
 */
class WalletUpdateObserver(
    private val androidWalletService: AndroidWalletService
) : WalletResponseListener, WalletTransactionListener, KoinComponent {

    /**
     * Resolved from Koin lazily, on first access rather than at construction.
     */
    private val walletStatusHolder: WalletStatusHolder by inject()
    private val websocketClientConnector: WebsocketClientConnector by inject()
    private val newTransactionNotificationManager: NewTransactionNotificationManager by inject()
    private val walletSettingsRepo: WalletSettingsRepo by inject()

    /**
     * With one extra buffer slot, a single value can wait for a busy collector; if the slot is
     * already full, tryEmit returns false and that value is lost. With no collector at all, the
     * value is simply dropped. The flag is true when the account update succeeded.
     */
    val btcUpdateEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val selletixUpdateEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val menaUpdateEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val transactionSentEvent = MutableSharedFlow<WalletTransactionInfoData>(extraBufferCapacity = 1)
    val transactionSentFailedEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun create() {
        androidWalletService.addWalletMessageListener(this)
        androidWalletService.addWalletTransactionListener(this)
        // Launched so that create() returns at once while the connect call runs.
        GlobalScope.launch { websocketClientConnector.connect() }
    }

    fun destroy() {
        androidWalletService.removeWalletMessageListener(this)
        // This call takes no argument, unlike the message-listener removal above it.
        androidWalletService.removeWalletTransactionListener()
    }

    override fun onWalletResponseReceived(response: BasicWalletResponse) {
        // The backend is the part of the method name before "::"; for example, "abc::update" gives
        // "abc". A name without "::" is returned whole, so it reaches the else branch below.
        val backend = response.method.substringBefore("::")
        when (response) {
            is UpdateAccountResponse -> GlobalScope.launch {
                Timber.d("account update finished: ${response.method}, error: ${response.error.error}")
                when (backend) {
                    WalletBackend.SELLETIX.title -> {
                        val index = walletSettingsRepo.getSELLETIXAccountIndex()
                        get<GetSelleTixMinerFeeUseCase>().execute(GetSelleTixMinerFeeUseCase.Input(index))
                        // The account index is read from settings on each update, so the index
                        // that is current at that moment is used.
                        get<GetSelleTixSpendableAmountUseCase>().execute(GetSelleTixSpendableAmountUseCase.Input(index, 0, updateBalance = true))
                        get<GetSelleTixTransactionsUseCase>().execute(GetSelleTixTransactionsUseCase.Input(index))
                        walletStatusHolder.finishSelleTixUpdate()
                        // The refresh runs even when the update reported an error; only the
                        // emitted flag reflects that error.
                        selletixUpdateEvent.tryEmit(!response.error.error)
                    }
                    WalletBackend.MENA.title -> {
                        val index = walletSettingsRepo.getMENAAccountIndex()
                        get<GetMenaMinerFeeUseCase>().execute(GetMenaMinerFeeUseCase.Input(index))
                        get<GetMenaSpendableAmountUseCase>().execute(GetMenaSpendableAmountUseCase.Input(index, 0, updateBalance = true))
                        get<GetMenaTransactionsUseCase>().execute(GetMenaTransactionsUseCase.Input(index))
                        walletStatusHolder.finishMenaUpdate()
                        menaUpdateEvent.tryEmit(!response.error.error)
                    }
                    else -> {
                        // Reached for the BTC title and also for any title that matches neither
                        // branch above.
                        val index = walletSettingsRepo.getBTCAccountIndex()
                        get<GetBtcMinerFeeUseCase>().execute(GetBtcMinerFeeUseCase.Input(index))
                        get<GetBtcSpendableAmountUseCase>().execute(GetBtcSpendableAmountUseCase.Input(index, 0, updateBalance = true))
                        get<GetBtcTransactionsUseCase>().execute(GetBtcTransactionsUseCase.Input(index))
                        walletStatusHolder.finishBtcUpdate()
                        btcUpdateEvent.tryEmit(!response.error.error)
                    }
                }
            }
            is SendFundsResponse -> {
                // On failure only a flag is emitted; no transaction data is built.
                if (response.error.error) {
                    transactionSentFailedEvent.tryEmit(true)
                } else {
                    val tx = response.result.transaction
                    transactionSentEvent.tryEmit(
                        WalletTransactionInfoData(
                            transactionId = tx.id,
                            timestamp = tx.timestamp,
                            sumTransaction = if (tx.amountSatoshi < 0) -tx.amountSatoshi else tx.amountSatoshi,
                            transactionFee = tx.transactionFee,
                            addresses = tx.inputs.map { Address(it.address, true, it.isMine, it.value) } +
                                tx.outputs.map { Address(it.address, false, it.isMine, it.value) },
                            incoming = tx.amountSatoshi > 0
                        )
                    )
                }
            }
            else -> {}
        }
    }

    override fun onTxResponseReceived(result: NewTxResponse) {
        Timber.d("incoming transaction: $result")
        // MENA and MNBTC both map to the MNBTC currency. Any other backend, including BTC, maps to
        // BTC. The wallet screens get their update flag before the sync starts.
        val currency = when (result.backend) {
            WalletBackend.SELLETIX -> CryptoCurrencyEnum.SELLETIX.also { selletixUpdateEvent.tryEmit(true) }
            WalletBackend.MENA, WalletBackend.MNBTC -> CryptoCurrencyEnum.MNBTC.also { menaUpdateEvent.tryEmit(true) }
            else -> CryptoCurrencyEnum.BTC.also { btcUpdateEvent.tryEmit(true) }
        }
        // the backend's account sync, as the tabs run it; the update it ends with refreshes fees, balance and transactions
        GlobalScope.launch {
            // The sync use case is chosen from the mapped currency, so MENA and MNBTC share one
            // sync.
            when (currency) {
                CryptoCurrencyEnum.SELLETIX -> get<SynchronizeSelletixAccountUseCase>()
                CryptoCurrencyEnum.MNBTC -> get<SynchronizeMenaAccountUseCase>()
                else -> get<SynchronizeBtcAccountUseCase>()
            }.execute(Unit)
        }
        result.transaction.run {
            // The notice is shown right away and does not wait for the sync. The currency enum's
            // name is passed as text.
            newTransactionNotificationManager.showNotification(IncomingTransaction(txid, fee, value, blockTime, currency.name))
        }
    }
}
