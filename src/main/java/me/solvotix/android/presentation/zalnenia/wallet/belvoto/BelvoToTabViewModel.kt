/*
 * Builds the view state for a wallet tab from several flows: account info, the chosen exchange
 * rate, the fiat currency, the last state built and a boolean flag are combined into one
 * StateFlow, which works out the balances and a transaction preview. The init block starts a
 * wallet sync, registers a LiveData observer for distribution data, loads the exchange rates and
 * picks a rate that matches the current fiat currency. Click handlers post routes to navigationLD,
 * and those routes mostly carry the selected rate and address. onCleared removes the observer and
 * cancels the sync job.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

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
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

import timber.log.Timber

class BelvoToTabViewModel(
        private val accountInfoInteractor: AccountInfoInteractor,
        private val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
        private val walletUpdateObserver: WalletUpdateObserver,
        private val syncSelleTixWalletUseCase: SynchronizeSelletixAccountUseCase,
        private val btcAddressParser: BtcAddressParser,
        private val getSelleTixExchangeRatesUseCase: GetSelleTixExchangeRatesUseCase,
        private val getRemoteLannerexBalanceUseCase: GetRemoteLannerexBalanceUseCase,
        private val distributionMemoryStorage: DistributionMemoryStorage,
        private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
        private val remoteConfigInteractor: RemoteConfigInteractor,
        private val analytic: Analytic,
        private val allowedCDInteractor: AllowedCountriesDistributionInteractor,
) : BaseViewModel() {

    /**
     * Same flow instance as the interactor's, so the value written in getExchangeRatesData is also
     * seen by the interactor.
     */
    private val exchangeRatesFlow = accountInfoInteractor.exchangeSelleTixRateSF
    private val currentExchangeRateMutable = MutableStateFlow<CourseCurrencyData?>(null)
    /**
     * Stays null until distributionObserver gets its first DistributionData.
     */
    internal val lannerexBalanceFlow = MutableStateFlow<LannerexBalanceHolder?>(null)
    /**
     * Last state built by the combine block, which reads it and writes back to it; the click
     * handlers read the address and rate from it.
     */
    private var mutableViewState = MutableStateFlow<BelvoToTabViewState?>(null)
    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF
    private var syncJob: Job? = null

    /**
     * Set only inside the combine block when account info is present; it keeps the raw balance
     * from the last update.
     */
    private var lastBalance: Long = 0L
    /**
     * These two flags are read by isLoadData; the combine block sets both to true only once a full
     * pass ends.
     */
    private var accountLoaded = false
    private var ratesLoaded = false

    private val loadingFlag = MutableStateFlow(false)

    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeRatesFlow

    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentExchangeRateMutable

    /**
     * Uses observeForever, so it runs regardless of any lifecycle and must be removed in
     * onCleared.
     */
    private val distributionObserver = Observer<DistributionData> { distributionData ->
        Timber.d("distributionObserver distributionData: $distributionData")
        lannerexBalanceFlow.value = LannerexBalanceHolder(distributionData.registered, LannerexBalanceData(distributionData.currentProxxingsCount, distributionData.neededProxxingsCount))
    }

    var viewStateFlow: StateFlow<BelvoToTabViewState> = combine(
            accountInfoInteractor.selleTixAccountInfoSF,
            currentExchangeRateFlow,
            currentFiatCurrencyFlow,
            mutableViewState,
            loadingFlag,
    ) { info, currentExchangeRate, fiatCurrencyLD, viewState, isDistributionBlocked: Boolean ->
        Timber.d("viewStateFlow updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}; fiatCurrencyLD: $fiatCurrencyLD")
        var btcBalance = 0.0
        var localBalance = 0.0

        // Falls back to an empty default state before the first pass has stored one.
        val currentState = mutableViewState.value ?: BelvoToTabViewState()

        // Cleared at the start of each pass, so isLoadData returns false while a pass is running.
        accountLoaded = false
        Timber.i("new SELLETIX account info -> $info LOG_SELLETIX_TAB")

        val accountInfo = info.accountInfo
        val address = info.address

        btcBalance = 0.0
        localBalance = 0.0
        accountInfo?.let {
            lastBalance = accountInfo.balance
            // Without account info, both balances stay 0.0.
            btcBalance = fromSatoshiToSelleTix(lastBalance)
            // With no rate chosen yet the factor is 0.0, so localBalance stays zero.
            localBalance = btcBalance * (currentExchangeRate?.exchangeRate ?: 0.0)
        }

        // Each transaction is stamped with the current rate and currency, so a change of rate
        // alone rebuilds the whole list.
        val transactionList = info.transactionsData.transactions
                .map { item ->
                    item.copy(courseCurrencyData = currentExchangeRate, cryptoCurrency = CryptoCurrencyEnum.SELLETIX)
                }

        // Example: an empty update with 14 stored items gives total 14 and itemCount 10, while a
        // fresh list of 3 gives 3.
        val total = if (transactionList.isEmpty()) currentState.transactions.size else transactionList.size
        val itemCount = minOf(total, 10)

        // An empty update keeps the transactions already shown
        val transactions = if (transactionList.isEmpty()) currentState.transactions else transactionList

        Timber.d("Gotcha 1 transactionList.size: ${transactions.size}, total count: ${info.transactionsData.totalCount}")

        // rawTransactions holds the full list and transactions holds at most 10 of them; the
        // button depends on the server's totalCount, not on the list size.
        val out = currentState.copy(
                btcAddress = address,
                balanceInChineseBtc = BigDecimal.valueOf(btcBalance),
                balanceConvert = BigDecimal.valueOf(localBalance),
                rawTransactions = transactions,
                transactions = transactions.take(itemCount),
                exchangeRate = currentExchangeRate,
                showAllTransactionsButton = info.transactionsData.totalCount > 10,
                showTransactionsViews = transactions.isNotEmpty(),
                blockDistributionSoonVisible = isDistributionBlocked
        )

        accountLoaded = true
        ratesLoaded = true
        // This write feeds the combine again, so one more pass runs and rebuilds the same state
        // from the same inputs.
        mutableViewState.value = out
        out
    }
            .stateIn(viewModelScope, SharingStarted.Eagerly, BelvoToTabViewState())

    /**
     * A getter that hands out the observer's shared flow on each access instead of storing its own
     * copy.
     */
    val accountUpdatedEvent: MutableSharedFlow<Boolean> get() = walletUpdateObserver.selletixUpdateEvent

    /**
     * Runs on IO, stores the fetched rates and picks a default only when no rate has been selected
     * yet. It prefers the rate for the current fiat currency, otherwise the first one. An empty
     * list makes first() throw, and the catch only logs it.
     */
    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rates = accountInfoInteractor.exchangeSelletixRates
                exchangeRatesFlow.value = rates

                val selectedCurrency = currentFiatCurrencyFlow.value

                if (currentExchangeRateMutable.value == null) {
                    withContext(Dispatchers.Main) {
                        setCurrentCourseCurrency(
                                rates.find { it.typeCurrency == selectedCurrency } ?: rates.first()
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Does nothing until a rate is selected; a missing address is passed on as an empty string.
     */
    fun onAllTransactionsClick() {
        currentExchangeRateMutable.value?.let { currentExchangeRate ->
            val address = mutableViewState.value?.btcAddress ?: ""

            navigationLD.postValue(
                    ZalneNiaRouter.ZalneNiaToAllTransactions(currentExchangeRate, CryptoCurrencyEnum.SELLETIX, address)
            )
        }
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenAmBtcTab)
    }

    /**
     * Only navigates when a rate is selected; the copied transaction carries that same rate.
     */
    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        currentTransaction.copy(courseCurrencyData = currentExchangeRateMutable.value).let { transaction ->
            currentExchangeRateMutable.value?.let { currentExchangeRate ->
                val address = mutableViewState.value?.btcAddress ?: ""
                navigationLD.postValue(
                        ZalneNiaRouter.ZalneNiaToTransactionDetails(
                                currentExchangeRate,
                                transaction,
                                CryptoCurrencyEnum.SELLETIX.name,
                                address)
                )
            }
        }
    }

    /**
     * Stores the fiat currency first and then publishes the rate, and each of these two flows
     * triggers its own combine pass.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch {
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentExchangeRateMutable.value = courseCurrent
        }
    }

    /**
     * Parses any address payload for CNBTC; a missing amount becomes 0.0, and the fiat currency
     * falls back to USD when the state has no rate.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val cryptoCurrency = CryptoCurrencyEnum.CNBTC
        val parseResult = btcAddressParser.parse(cryptoCurrency, recipientAddress)
        navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToSendMoney(
                        parseResult.address,
                        parseResult.amount ?: 0.0,
                        cryptoCurrency,
                        parseResult.currency,
                        mutableViewState.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
                )
        )
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.CNBTC))
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.CNBTC))
    }

    fun getPreviousUserName(): String {
        return encryptedPrefsInteractor.getPreviousUserName()
    }

    fun isDisplayMakingProxxingsCard(): Boolean = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    /**
     * Always writes false, so the card is hidden for good once this is called.
     */
    fun setDisplayMakingProxxingsCard() = encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)

    fun isDisplayLannerexVerification(): Boolean = encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

    /**
     * Always writes true, marking the message as already shown.
     */
    fun setDisplayLannerexVerification() = encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)

    fun isDeviceAlreadyExists() = encryptedPrefsInteractor.isDeviceAlreadyExists()

    /**
     * Cancels a running sync first, so only one runs at a time; the account sync and the rate
     * fetch then run one after the other on IO.
     */
    fun syncWallet() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    /**
     * True only after a combine pass has finished, and false again while the next pass runs.
     */
    fun isLoadData() = accountLoaded && ratesLoaded

    /**
     * Each step runs in its own coroutine. The last block selects a rate only if the shared rates
     * flow already holds one for the current fiat currency. getExchangeRatesData keeps any rate
     * chosen by then.
     */
    init {
        viewModelScope.launch { syncWallet() }
        viewModelScope.launch {
            // LiveData requires observeForever to be called on the main thread, which
            // viewModelScope's default dispatcher provides.
            distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionObserver)
        }
        viewModelScope.launch { getExchangeRatesData() }
        viewModelScope.launch {
            exchangeRatesFlow.value.find { it.typeCurrency == currentFiatCurrencyFlow.value }?.let {
                currentExchangeRateMutable.value = it
            }
        }
    }

    override fun onCleared() {
        // Without this call the forever observer would stay attached to the storage after this
        // ViewModel is gone.
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
        syncJob?.cancel()
        super.onCleared()
    }

    /**
     * Read from remote config on each call rather than stored in this ViewModel.
     */
    fun isDistributionEnable() = remoteConfigInteractor.isDistributionEnabled
}
