/*
 * Builds the state of a Bitcoin wallet tab and turns user actions into navigation events. One
 * combined flow merges the interactor's account info, the selected exchange rate and the tab's own
 * previous state into each new view state. Construction starts three helper lambdas, each given
 * this view model. getExchangeRatesData loads the rates and picks a default only when none is set;
 * setCurrentCourseCurrency stores the fiat currency, then publishes the rate, which feeds back
 * into the combined flow. syncWallet and getExchangeRatesData each cancel their previous job
 * before starting again, and onCleared cancels both jobs.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

import androidx.lifecycle.viewModelScope
import app.bitcoin.tab.ObserveExchangeRatesLambda
import app.bitcoin.tab.ObserveSelectedCurrencyLambda
import app.bitcoin.tab.RefreshBitcoinStateLambda
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.wallet.BtcAddressParser
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.WalletAccountInfoData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import timber.log.Timber

class BitcoinTabViewModel(
    internal val accountInfoInteractor: AccountInfoInteractor,
    private val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
    private val walletUpdateObserver: WalletUpdateObserver,
    private val syncBtcWalletUseCase: SynchronizeBtcAccountUseCase,
    private val btcAddressParser: BtcAddressParser,
    private val getBtcExchangeRatesUseCase: GetBtcExchangeRatesUseCase,
    private val analytic: Analytic
) : BaseViewModel() {

    /**
     * Holds the flow exposed by the interactor, so rates written in getExchangeRatesData go into
     * that same flow.
     */
    internal val exchangeRatesFlow: MutableStateFlow<List<CourseCurrencyData>> =
        accountInfoInteractor.exchangeBtcRateSF
    internal val fiatCurrencyFlow = currentFiatCurrencyInteractor.fiatCurrencySF
    /**
     * Stays null until a rate is chosen. While null, the fiat amount is zero and transaction and
     * all-transactions navigation do nothing.
     */
    internal val currentExchangeRate = MutableStateFlow<CourseCurrencyData?>(null)

    /**
     * Serves as both a combine input and the memory of the last built state. Writing it inside the
     * combine block feeds the combine again.
     */
    internal val viewState: MutableStateFlow<BitcoinTabViewState?> = MutableStateFlow(null)
    /**
     * Balance in satoshi, set as a side effect of building the view state. It keeps its last value
     * when the account info is null.
     */
    var balance: Long = 0L
    private var syncJob: Job? = null
    private var exchangeRatesJob: Job? = null

    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.btcUpdateEvent

    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>>
        get() = exchangeRatesFlow

    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?>
        get() = currentExchangeRate

    /**
     * Because sharing is Eager, collection starts in viewModelScope as soon as the view model is
     * built, and BitcoinTabViewState() is the value until the first combine result.
     */
    var viewStateFlow: StateFlow<BitcoinTabViewState> = combine(
        accountInfoInteractor.btcAccountInfoSF,
        currentExchangeRateFlow,
        viewState
    ) { info, currentExchangeRate, _ ->
        Timber.d("viewStateFlowBTC updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}")
        // Copying the previous state keeps any fields this block does not set, and supplies the
        // fallback transaction list.
        val prevState = viewState.value ?: BitcoinTabViewState()
        val btcAmount: Double
        var fiatAmount: Double = 0.0
        val btcAddress = info.address
        val accountInfoData: WalletAccountInfoData? = info.accountInfo
        if (accountInfoData != null) {
            val balanceSatoshi: Long = accountInfoData.balance
            balance = balanceSatoshi
            btcAmount = fromSatoshiToSelleTix(balanceSatoshi)
            // Until a rate is selected the multiplier is 0.0, so the fiat amount stays zero.
            fiatAmount = btcAmount * (currentExchangeRate?.exchangeRate ?: 0.0)
        } else {
            btcAmount = 0.0
        }
        val parsedTransactions = ArrayList<WalletTransactionInfoData>()
        for (transaction in info.transactionsData.transactions) {
            // Stamps every transaction with the current rate and the BTC crypto type.
            val preparedTransaction = transaction.copy(courseCurrencyData = currentExchangeRate, cryptoCurrency = CryptoCurrencyEnum.BTC)
            parsedTransactions.add(preparedTransaction)
        }

        val totalCount: Int = info.transactionsData.totalCount
        // No transactions -> no changes in state
        val stableTransactionList =
            when {
                // An empty incoming list keeps the last shown transactions, so an empty update
                // never clears a list that was already displayed.
                parsedTransactions.isEmpty() -> prevState.transactions
                else -> parsedTransactions
            }
        // At most 10 transactions are shown on the tab
        val size: Int = minOf(stableTransactionList.size, 10)

        Timber.d("Gotcha 1 transactionList.size: ${stableTransactionList.size}, total count: $totalCount")
        // The copy arguments are positional and must follow the declaration order of
        // BitcoinTabViewState. The same-typed BigDecimals and booleans would swap silently if that
        // order changed. A totalCount of 12 sets the flag to true; 10 sets it to false.
        val newState = prevState.copy(
            btcAddress,
            BigDecimal.valueOf(btcAmount),
            BigDecimal.valueOf(fiatAmount),
            false,
            stableTransactionList.take(size),
            stableTransactionList,
            currentExchangeRate,
            totalCount > 10,
            stableTransactionList.isNotEmpty()
        )
        viewState.value = newState
        newState
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BitcoinTabViewState())

    init {
        // All three lambdas run concurrently on IO with no ordering between them.
        viewModelScope.launch(Dispatchers.IO) { RefreshBitcoinStateLambda(this@BitcoinTabViewModel).refresh() }
        viewModelScope.launch(Dispatchers.IO) { ObserveExchangeRatesLambda(this@BitcoinTabViewModel).observe() }
        viewModelScope.launch(Dispatchers.IO) { ObserveSelectedCurrencyLambda(this@BitcoinTabViewModel).observe() }
    }

    fun getExchangeRatesData() {
        // Cancelling first means only the latest request writes the rates.
        exchangeRatesJob?.cancel()
        exchangeRatesJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val exchangeRates = accountInfoInteractor.exchangeBtcRates
                exchangeRatesFlow.value = exchangeRates
                val fiatCurrency = fiatCurrencyFlow.value
                // A default is picked only when no rate is set, so a refresh never overrides a
                // rate that is already selected.
                if (currentExchangeRate.value == null) {

                    withContext(Dispatchers.Main) {
                        val selectedRate = exchangeRates.firstOrNull { it.typeCurrency == fiatCurrency }
                        // Falls back to the first rate when none matches the fiat currency. If the
                        // list is empty, first() throws, and the exception is caught and logged
                        // below.
                        setCurrentCourseCurrency(selectedRate ?: exchangeRates.first())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun onAllTransactionsClick() {
        currentExchangeRate.value?.let {
            // An empty string is passed when there is no state or no address yet.
            navigationLD.postValue(ZalneNiaRouter.ZalneNiaToAllTransactions(it, CryptoCurrencyEnum.BTC, viewState.value?.btcAddress ?: ""))
        }
    }

    override fun onCleared() {
        syncJob?.cancel()
        exchangeRatesJob?.cancel()
        super.onCleared()
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.BTC))
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenBtcTab)
    }

    /**
     * With no parse result, the address is null, the amount is 0.0 and the currency is BTC. The
     * fiat currency falls back to USD when the state has no rate.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val parsed = btcAddressParser.parse(CryptoCurrencyEnum.BTC, recipientAddress)
        val address: String? = parsed?.address
        val amount: Double = parsed?.amount ?: 0.0
        val currency = parsed?.currency
        val currentExchangeRate: CurrencyEnum = viewState.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToSendMoney(address, amount, CryptoCurrencyEnum.BTC, currency ?: CryptoCurrencyEnum.BTC, currentExchangeRate))
    }

    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        // The copy carries the latest rate, but navigation happens only if that rate is not null.
        val copy = currentTransaction.copy(courseCurrencyData = currentExchangeRate.value)
        currentExchangeRate.value?.let {
            navigationLD.postValue(ZalneNiaRouter.ZalneNiaToTransactionDetails(it, copy, CryptoCurrencyEnum.BTC.name, viewState.value?.btcAddress ?: ""))
        }
    }

    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {

        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("setCurrentCourseCurrency() $courseCurrent LOG_BTC_TAB")
            // The fiat currency is stored before the rate is published to currentExchangeRate.
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentExchangeRate.value = courseCurrent
        }
    }

    fun syncWallet() {
        syncJob?.cancel()
        // Runs on viewModelScope's default dispatcher. The rates fetch starts only after the
        // account sync call returns.
        syncJob = viewModelScope.launch {
            syncBtcWalletUseCase.execute(Unit)
            getBtcExchangeRatesUseCase.execute(Unit)
        }
    }
}
