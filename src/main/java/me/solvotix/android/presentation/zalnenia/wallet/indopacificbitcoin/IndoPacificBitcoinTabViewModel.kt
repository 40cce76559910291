/*
 * Backs the wallet tab. It merges account info, the chosen exchange rate, the fiat currency, its
 * own last state and a loading flag into one view-state StateFlow, and it turns clicks into router
 * destinations posted to navigationLD. Rates come from accountInfoInteractor. getExchangeRatesData
 * picks a first rate for the fiat currency, and the rates collector later swaps in fresh values
 * for the same currency; each rate change reruns the combine. The combine writes its result back
 * into viewStateMutable, which seeds the next pass and gives the click handlers their address and
 * rate. A forever observer on the distribution storage fills lannerexBalanceFlow and is removed in
 * onCleared.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import timber.log.Timber
import java.math.BigDecimal

/**
 * Top-level limit of 10; the view state below applies the same number through literal 10s.
 */
const val MAX_COUNT_TRANSACTION: Int = 10

class IndoPacificBitcoinTabViewModel(
    internal val accountInfoInteractor: AccountInfoInteractor,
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
    internal val allowedCDInteractor: AllowedCountriesDistributionInteractor
) : BaseViewModel() {

    /**
     * Holds the running sync so that a new syncWallet call can cancel it first and onCleared can
     * stop it.
     */
    private var syncJob: Job? = null
    /**
     * The interactor's rate list; getExchangeRatesData writes into it, and the rates collector
     * reacts to each new list.
     */
    internal val exchangeSelleTixRatesFlow = accountInfoInteractor.exchangeSelleTixRateSF

    /**
     * The chosen rate, null until getExchangeRatesData or the user sets one; while it is null, the
     * transaction and all-transactions clicks do nothing.
     */
    internal val currentExchangeRateMutable = MutableStateFlow<CourseCurrencyData?>(null)
    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentExchangeRateMutable
    /**
     * Filled only by distributionObserver, so it stays null until a non-null distribution arrives.
     */
    internal val lannerexBalanceFlow = MutableStateFlow<LannerexBalanceHolder?>(null)

    /**
     * Last built view state; it is null only until the first combine pass or
     * InitialStateSetupCoroutine writes it.
     */
    internal val viewStateMutable = MutableStateFlow<IndoPacificBitcoinTabViewState?>(null)
    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF
    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeSelleTixRatesFlow
    private var accountLoaded = false
    internal var lastBalance = 0L
    private var transactionsLoaded = false
    private val balanceLoadingFlow = MutableStateFlow(false)

    /**
     * Turns each non-null distribution update into a LannerexBalanceHolder from its registered
     * flag and its current and needed counts; a null update leaves the last holder in place.
     */
    internal val distributionObserver = Observer<DistributionData?> {
        Timber.d("Distribution balance changed -> $it")
        if (it == null) return@Observer

        lannerexBalanceFlow.value = LannerexBalanceHolder(it.registered, LannerexBalanceData(it.currentProxxingsCount, it.neededProxxingsCount))
    }

    /**
     * Reruns whenever any of the five inputs emits and starts eagerly in viewModelScope, so its
     * value is the empty default state until the first pass finishes.
     */
    var viewStateFlow: StateFlow<IndoPacificBitcoinTabViewState> =
        combine(
            accountInfoInteractor.selleTixAccountInfoSF,
            currentExchangeRateFlow,
            currentFiatCurrencyFlow,
            viewStateMutable,
            balanceLoadingFlow,
        ) { info, currentExchangeRate, fiatCurrencyLD, oldViewState, balanceLoading ->
            Timber.d(
                "viewStateFlow updated; " +
                        "info: $info; " +
                        "currentExchangeRate: ${currentExchangeRate?.exchangeRate}; " +
                        "fiatCurrencyLD: $fiatCurrencyLD"
            )
            // The first pass has no previous state, so it builds on the defaults.
            val baseViewState = oldViewState ?: IndoPacificBitcoinTabViewState()
            var balance = 0.0
            var fiatBalance = 0.0
            // Stays false for the length of the pass, so isLoadData reports false until the new
            // state is written.
            accountLoaded = false

            Timber.i("new SELLETIX account info -> $info LOG_SELLETIX_TAB")
            val newAddress = info.address
            // Without account info, balance and fiatBalance stay 0.0, while the address and
            // transactions still update.
            info.accountInfo?.let { accountInfo ->
                lastBalance = accountInfo.balance
                // lastBalance keeps the raw satoshi amount; only the converted value goes into the
                // state.
                balance = fromSatoshiToSelleTix(lastBalance)
                // With no rate chosen the multiplier is 0.0, so fiatBalance stays zero. For
                // example, balance 1.5 at rate 20000 gives 30000.
                fiatBalance = balance * (currentExchangeRate?.exchangeRate ?: 0.0)
            }

            // Stamps each transaction with the rate in effect and the SELLETIX type, so the rows
            // are rebuilt whenever the rate changes.
            val transactionList = info.transactionsData.transactions.map {
                it.copy(
                    courseCurrencyData = currentExchangeRate,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX
                )
            }
            // displayedTransactions falls back to the shown rows as well, so an empty result keeps
            // the displayed rows and the transactions list in step.
            val transactionsToDisplay = transactionList.ifEmpty { baseViewState.transactions }.take(10)
            val totalCount = info.transactionsData.totalCount
            // an empty result keeps the previously shown transactions
            val newTransactions = transactionList.ifEmpty { baseViewState.transactions }

            Timber.d("Gotcha 1 transactionList.size: ${newTransactions.size}, total count: $totalCount")

            val newViewState = baseViewState.copy(
                btcAddress = newAddress,
                balanceInIPBtc = BigDecimal.valueOf(balance),
                balanceConvert = BigDecimal.valueOf(fiatBalance),
                rawTransactions = newTransactions,
                transactions = transactionsToDisplay,
                exchangeRate = currentExchangeRate,
                showAllTransactionsButton = totalCount > 10,
                showTransactionsViews = newTransactions.isNotEmpty(),
            )
            accountLoaded = true
            transactionsLoaded = true
            // Writing back makes this state the oldViewState of the next pass, which is how an
            // empty transaction list falls back to the earlier rows.
            viewStateMutable.value = newViewState

            newViewState
        }.stateIn(viewModelScope, SharingStarted.Eagerly, IndoPacificBitcoinTabViewState())

    /**
     * The four launches run on their own; only CourseRatesObserverCoroutine suspends, collecting
     * rates for the life of the scope.
     */
    init {
        viewModelScope.launch {
            InitialStateSetupCoroutine()
        }
        viewModelScope.launch {
            DistributionInfoLoaderCoroutine()
        }
        viewModelScope.launch {
            CourseRatesObserverCoroutine()
        }
        viewModelScope.launch {
            FiatCurrencyObserverCoroutine()
        }
    }

    private fun InitialStateSetupCoroutine() {
        Timber.i("InitialStateSetupCoroutine started LOG_SELLETIX_TAB")
        // Seeds viewStateMutable with the flow's current value only if no pass has written it yet.
        if (viewStateMutable.value == null) {
            viewStateMutable.value = viewStateFlow.value
        }
    }

    private fun DistributionInfoLoaderCoroutine() {
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it.
        distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionObserver)
    }

    private suspend fun CourseRatesObserverCoroutine() {
        // Only refreshes a rate that is already chosen: if none is chosen, or the new list has no
        // entry for the same currency, the current rate is kept.
        listExhangeRatesFlow.collect { exchangeRates ->
            val exchangeRate = currentExchangeRateMutable.value ?: return@collect
            val updatedExchangeRate =
                exchangeRates.firstOrNull { it.typeCurrency == exchangeRate.typeCurrency } ?: return@collect
            currentExchangeRateMutable.value = updatedExchangeRate
            Timber.i("temp listExchangeRatesFlow collected LOG_SELLETIX_TAB")
            Timber.i("new exchange rates -> ${exchangeRates.size} LOG_SELLETIX_TAB")
        }
    }

    private fun FiatCurrencyObserverCoroutine() {
        // Reads the fiat currency once and starts the first rate load; later currency changes are
        // not collected here.
        currentFiatCurrencyFlow.value.let {
            val currency = it
            Timber.i("fiat currency -> $currency LOG_SELLETIX_TAB")

            // initialize
            getExchangeRatesData()
        }
    }

    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.selletixUpdateEvent

    /**
     * True once a combine pass has finished, and false while another pass is midway.
     */
    fun isLoadData() = accountLoaded && transactionsLoaded

    fun syncWallet() {
        // Cancelling first keeps at most one sync running; the sync use case runs before the rate
        // refresh in the same coroutine.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Reads the interactor's rates on the IO dispatcher and republishes them through
                // the shared flow.
                val exchangeRates = accountInfoInteractor.exchangeSelletixRates
                exchangeSelleTixRatesFlow.value = exchangeRates
                val fiatCurrency = currentFiatCurrencyFlow.value

                // Picks a rate only when none is chosen yet, and switches to the main dispatcher
                // for the pick.
                if (currentExchangeRateMutable.value == null) {
                    withContext(Dispatchers.Main) {
                        // Takes the rate that matches the fiat currency, else the first in the
                        // list. For example, fiat EUR with [USD, EUR] picks EUR, and a fiat
                        // currency missing from that list picks USD. An empty list makes first()
                        // throw, and the catch below logs it.
                        val initialCourse = exchangeRates.firstOrNull { it.typeCurrency == fiatCurrency } ?: exchangeRates.first()
                        setCurrentCourseCurrency(initialCourse)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenAmBtcTab)
    }

    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        //set exchange rate for display transaction details fragment
        val transactionInfo = currentTransaction.copy(courseCurrencyData = currentExchangeRateMutable.value)
        currentExchangeRateMutable.value?.let { currencyData ->
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToTransactionDetails(
                    currencyData,
                    transactionInfo,
                    CryptoCurrencyEnum.SELLETIX.name,
                    viewStateMutable.value?.btcAddress.orEmpty()
                )
            )
        }
    }

    fun onAllTransactionsClick() {
        currentExchangeRateMutable.value?.let { currencyData ->
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToAllTransactions(
                    currencyData,
                    CryptoCurrencyEnum.SELLETIX,
                    viewStateMutable.value?.btcAddress.orEmpty()
                )
            )
        }
    }

    fun onSendMoneyClick(recipientAddress: String = "") {
        // The parser splits the input into address, optional amount and currency. A missing amount
        // becomes 0.0, and with no rate in the view state the exchange currency defaults to USD.
        val parsedAddress = btcAddressParser.parse(CryptoCurrencyEnum.IPBTC, recipientAddress)
        val address = parsedAddress.address
        val amount = parsedAddress.amount ?: 0.0
        val amountCurrency = parsedAddress.currency
        val exchangeCurrency = viewStateMutable.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                address,
                amount,
                CryptoCurrencyEnum.IPBTC,
                amountCurrency,
                exchangeCurrency
            )
        )
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.IPBTC))
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.IPBTC))
    }

    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch {
            // Saves the chosen currency through the interactor first, then publishes the rate that
            // the combine and the click handlers read.
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentExchangeRateMutable.value = courseCurrent
        }
    }

    override fun onCleared() {
        // Removes the forever observer, which would otherwise keep this view model referenced from
        // the storage, and stops any running sync.
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
        syncJob?.cancel()
        super.onCleared()
    }

    fun isDistributionEnable() = remoteConfigInteractor.isDistributionEnabled

    fun getPreviousUserName() = encryptedPrefsInteractor.getPreviousUserName()

    /**
     * These flags are read and written through the encrypted preferences; the setters only ever
     * store false for the proxxings card and true for the Lannerex notice.
     */
    fun isDisplayMakingProxxingsCard() = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    fun setDisplayMakingProxxingsCard() {
        encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
    }
    fun isDisplayLannerexVerification() = encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()
    fun isDeviceAlreadyExists() = encryptedPrefsInteractor.isDeviceAlreadyExists()
    fun setDisplayLannerexVerification() {
        encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
    }
}
