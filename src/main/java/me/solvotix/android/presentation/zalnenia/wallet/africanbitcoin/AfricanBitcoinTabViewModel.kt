/*
 * Builds the wallet tab's screen state and handles its navigation. viewStateFlow combines account
 * info, the chosen exchange rate, the fiat currency, its own last state and a loading flag into
 * one AfricanBitcoinTabViewState; the balance is converted from satoshi and multiplied by the
 * rate. Rates are refetched on each wallet-update event and each fiat-currency change, and the
 * first fetch picks a default rate. Distribution events start a wallet sync when the country check
 * passes. Click handlers post router destinations to navigationLD, and most of them do nothing
 * until a current rate exists.
 */
package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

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
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.domain.usecase.Output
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

const val MAX_COUNT_TRANSACTION = 10

class AfricanBitcoinTabViewModel(
    private val accountInfoInteractor: AccountInfoInteractor,
    private val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
    private val walletUpdateObserver: WalletUpdateObserver,
    private val syncSelleTixWalletUseCase: SynchronizeSelletixAccountUseCase,
    private val btcAddressParser: BtcAddressParser,
    private val getSelleTixExchangeRatesUseCase: GetSelleTixExchangeRatesUseCase,
    internal val getRemoteLannerexBalanceUseCase: GetRemoteLannerexBalanceUseCase,
    internal val distributionMemoryStorage: DistributionMemoryStorage,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val analytic: Analytic,
    private val allowedCDInteractor: AllowedCountriesDistributionInteractor,
) : BaseViewModel() {

    /**
     * Holds the running sync so syncWallet can cancel it before starting another and onCleared can
     * cancel it; at most one sync from this ViewModel runs at a time.
     */
    private var syncJob: Job? = null
    /**
     * This holds the latest balance in satoshi. It is converted to SelleTix at 117.
     */
    private var btcBalance = 0L

    /**
     * Rate list state owned by accountInfoInteractor; getExchangeRatesData writes into it and
     * listExhangeRatesFlow exposes it read-only.
     */
    internal val exchangeSelletixRatesFlow = accountInfoInteractor.exchangeSelleTixRateSF

    /**
     * Null until the first rate list arrives. getExchangeRatesData picks a default only while it
     * is null; after that it changes only through setCurrentCourseCurrency.
     */
    internal val currentExchangeRateFlowMutable: MutableStateFlow<CourseCurrencyData?> = MutableStateFlow(null)

    val previousUserName: String get() = encryptedPrefsInteractor.getPreviousUserName()

    /**
     * Reset to false at the start of each combine pass and set to true with isTransactionsLoaded
     * once the new state is built, so isLoadData is false before the first pass finishes.
     */
    private var isBalanceLoaded = false
    private var isTransactionsLoaded = false

    /**
     * Stays null unless the remote balance call in init returns Output.Success.
     */
    internal val lannerexBalanceFlow = MutableStateFlow<LannerexBalanceHolder?>(null)
    private val loadingFlow = MutableStateFlow(false)

    /**
     * Last built state. It is both a combine input and the base of the next copy, so fields the
     * combine never sets carry over between passes.
     */
    private val viewStateMutableFlow = MutableStateFlow<AfricanBitcoinTabViewState?>(null)

    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF
    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeSelletixRatesFlow
    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentExchangeRateFlowMutable

    val accountUpdatedEvent: MutableSharedFlow<Boolean> get() = walletUpdateObserver.selletixUpdateEvent

    /**
     * Registered with observeForever in init and removed in onCleared. When the country check
     * fails, it only clears the loading flag.
     */
    internal val distributionObserver = Observer<DistributionData> {
        if (allowedCDInteractor.isUidierCountry().not()) {
            loadingFlow.value = false
            return@Observer
        }
        // Only a stored balance is posted as DistributionData, so every event triggers a sync.
        syncWallet()
    }

    /**
     * stateIn with SharingStarted.Eagerly starts collecting right away in viewModelScope, so the
     * state is kept current even with no UI collector; the default state is shown until the first
     * pass.
     */
    var viewStateFlow: StateFlow<AfricanBitcoinTabViewState> =
        combine(
            accountInfoInteractor.selleTixAccountInfoSF,
            currentExchangeRateFlow,
            currentFiatCurrencyFlow,
            viewStateMutableFlow,
            loadingFlow
        ) { accountInfoHolder, currentCourseCurrency, currentFiatCurrency, _, loading ->
            Timber.d(
                "viewStateFlow updated; info: $accountInfoHolder; currentExchangeRate: ${currentCourseCurrency?.exchangeRate}; fiatCurrencyLD: $currentFiatCurrency"
            )

            // Copying from the previous state keeps its transactions and banner flags when this
            // pass does not replace them.
            val state = viewStateMutableFlow.value ?: AfricanBitcoinTabViewState()

            var selletixBalance = 0.0
            var selletix = 0.0
            isBalanceLoaded = false

            val btcAddress = accountInfoHolder.address
            // A null accountInfo leaves both balances at 0.0, while btcBalance keeps its previous
            // value. Example: a SelleTix balance of 2.0 at a rate of 30.0 gives balanceConvert
            // 60.0; with no rate yet, balanceConvert is 0.0.
            with(accountInfoHolder.accountInfo) {
                if (this != null) {
                    btcBalance = balance
                    selletixBalance = fromSatoshiToSelleTix(btcBalance)
                    selletix = selletixBalance * (currentCourseCurrency?.exchangeRate
                        ?: 0.0)
                }
            }

            // Each transaction gets the currently selected rate and the SELLETIX currency so its
            // fiat value follows the user's choice.
            val transactionList = accountInfoHolder.transactionsData.transactions.map {
                it.copy(
                    courseCurrencyData = currentCourseCurrency,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX
                )
            }
            // Takes at most 10. Example: 25 new transactions give 10; 4 give 4; an empty new list
            // with 7 kept from the last state gives 7.
            val transactionsToShow = transactionList.ifEmpty { state.transactions }.take(10).size
            val totalTransactionsCount =
                accountInfoHolder.transactionsData.totalCount
            // An empty incoming list keeps the previously shown transactions instead of blanking
            // the list.
            val itemTransactions = if (transactionList.isEmpty()) {
                state.transactions
            } else {
                transactionList
            }

            Timber.d(
                "Gotcha 1 transactionList.size: ${itemTransactions.size}" +
                    ", total count: $totalTransactionsCount"
            )
            // The button depends on the server's totalCount, not the list size. Example:
            // totalCount 12 with 10 rows shown shows the button; totalCount 10 does not.
            state.copy(
                btcAddress = btcAddress,
                balanceInAfricanBtc = BigDecimal.valueOf(selletixBalance),
                balanceConvert = BigDecimal.valueOf(selletix),
                rawTransactions = itemTransactions,
                transactions = itemTransactions.take(transactionsToShow),
                exchangeRate = currentCourseCurrency,
                showAllTransactionsButton = totalTransactionsCount > 10,
                showTransactionsViews = itemTransactions.isNotEmpty()
            ).also {
                isBalanceLoaded = true
                isTransactionsLoaded = true
                // Writing here re-triggers the combine. MutableStateFlow ignores a value equal to
                // the current one, so the cycle stops once a pass produces the same state.
                viewStateMutableFlow.value = it
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AfricanBitcoinTabViewState()
        )

    init {
        // observeForever must be called on the main thread; viewModelScope launches on the main
        // dispatcher.
        viewModelScope.launch {
            distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionObserver)
        }
        viewModelScope.launch {
            (getRemoteLannerexBalanceUseCase.execute(Unit) as? Output.Success)?.let {
                // The registered flag is read from the storage at the moment the balance arrives.
                lannerexBalanceFlow.value = LannerexBalanceHolder(distributionMemoryStorage.distributionData.registered, it.result)
            }
        }
        viewModelScope.launch {
            // Both collectors refetch rates. The StateFlow at 173 emits its current value on
            // collection, so rates are also fetched once at start.
            accountUpdatedEvent.collect { getExchangeRatesData() }
        }
        viewModelScope.launch {
            currentFiatCurrencyFlow.collect { getExchangeRatesData() }
        }
    }

    /**
     * Saves the fiat currency first, then sets the rate; both are combine inputs, so the state is
     * rebuilt after each.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch {
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentExchangeRateFlowMutable.value = courseCurrent
        }
    }

    fun setDisplayLannerexVerification() {
        encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
    }

    fun isDisplayLannerexAlreadyParticipating() =
        encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

    fun isDisplayMakingProxxingsCard() = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    fun setDisplayMakingProxxingsCard() =
        encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)

    fun isDeviceAlreadyExists() = encryptedPrefsInteractor.isDeviceAlreadyExists()

    fun isDistributionEnable() = remoteConfigInteractor.isDistributionEnabled

    /**
     * True only after a combine pass has finished.
     */
    fun isLoadData() = isBalanceLoaded && isTransactionsLoaded

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenAmBtcTab)
    }

    /**
     * Does nothing until a rate is selected; the address falls back to an empty string when no
     * state has been built.
     */
    fun onAllTransactionsClick() {
        currentExchangeRateFlowMutable.value?.let {
            val address = viewStateMutableFlow.value?.btcAddress ?: ""
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToAllTransactions(
                    currentExchangeRate = it,
                    cryptocurrency = CryptoCurrencyEnum.SELLETIX,
                    address = address
                )
            )
        }
    }

    /**
     * The copy carries the current rate, even if it is null, but navigation is posted only when a
     * rate exists.
     */
    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        val item = currentTransaction.copy(
            courseCurrencyData = currentExchangeRateFlowMutable.value
        )
        currentExchangeRateFlowMutable.value?.let {
            val address = viewStateMutableFlow.value?.btcAddress ?: ""
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToTransactionDetails(
                    currentExchangeRate = it,
                    currentTransaction = item,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX.name,
                    address = address
                )
            )
        }
    }

    /**
     * Runs on IO: the wallet sync and then the rate fetch, in that order; their results are not
     * read here.
     */
    fun syncWallet() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    /**
     * A null parsed amount becomes 0.0, and the fiat currency falls back to USD when the state has
     * no exchange rate.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val parsedData = btcAddressParser.parse(CryptoCurrencyEnum.AFBTC, recipientAddress)
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                recipientAddress = parsedData.address,
                amount = parsedData.amount ?: 0.0,
                targetCurrency = CryptoCurrencyEnum.AFBTC,
                cryptoCurrency = parsedData.currency,
                fiatCurrency = viewStateMutableFlow.value?.exchangeRate?.typeCurrency
                    ?: CurrencyEnum.USD
            )
        )
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.AFBTC))
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.AFBTC))
    }

    /**
     * Reads and publishes the rate list on IO. While no rate is selected, it picks the rate for
     * the saved fiat currency, or else the first one, and applies it on Main. An empty list makes
     * first() throw NoSuchElementException, which is caught and logged, so the rate stays null.
     */
    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val exchangeRateList = accountInfoInteractor.exchangeSelletixRates
                exchangeSelletixRatesFlow.value = exchangeRateList
                val userDataCurrency = currentFiatCurrencyFlow.value
                // Если у пользователя сохранена дефолтная валюта, но мы еще не указали ее
                // как текущую так же получаем новый курс и отображаем его для этой валюты. Иначе - переходим к дефолтной
                if (currentExchangeRateFlowMutable.value == null) {
                    withContext(Dispatchers.Main) {
                        setCurrentCourseCurrency(
                            exchangeRateList.find { it.typeCurrency == userDataCurrency }
                                ?: exchangeRateList.first()
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so the observer has to be
     * removed here or the storage keeps calling this ViewModel.
     */
    override fun onCleared() {
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
        syncJob?.cancel()
        super.onCleared()
    }
}
