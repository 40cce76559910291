/*
 * Builds the wallet tab's state by combining account info, the selected course currency, the fiat
 * currency, the previous state and a loading flag into one StateFlow. Each built state is written
 * back to viewState, which is also an input, so the last state feeds the next build.
 * MutableStateFlow ignores equal values, so the loop settles once a rebuild equals the stored
 * state. Rate loading fills the shared rate flow and chooses a default course currency. Click
 * handlers post navigation routes, and several of them need that currency set. Background observer
 * jobs start in init after all fields exist.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.wallet.latinbitcoin.AccountInfoObserverJob
import app.wallet.latinbitcoin.CurrentFiatCurrencyObserver
import app.wallet.latinbitcoin.CourseCurrencyObserver
import app.wallet.latinbitcoin.LoadDistributionInfoLambda
import java.math.BigDecimal
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableSharedFlow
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
import observers.CallbackObserver
import timber.log.Timber

/**
 * The view-state builder uses the same cap of 10 as an inline literal.
 */
const val MAX_COUNT_TRANSACTION = 10

class LatinBitcoinTabViewModel(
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
    private val allowedCDInteractor: AllowedCountriesDistributionInteractor
) : BaseViewModel() {
    /**
     * This is the interactor's own mutable flow, so rates written here are also seen through the
     * interactor.
     */
    internal val exchangeSelletixRatesFlow: MutableStateFlow<List<CourseCurrencyData>> =
        accountInfoInteractor.exchangeSelleTixRateSF
    internal val currentCourseCurrency: MutableStateFlow<CourseCurrencyData?> =
        MutableStateFlow(null)

    internal val lannerexBalance = MutableStateFlow<LannerexBalanceHolder?>(null)

    /**
     * Holds the last built state. It is an input of viewStateFlow and is written in its onEach.
     */
    private var viewState = MutableStateFlow<LatinBitcoinTabViewState?>(null)

    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF

    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeSelletixRatesFlow

    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentCourseCurrency

    /**
     * Raw balance from the last account info, before fromSatoshiToSelleTix converts it for
     * display.
     */
    internal var accountBalance = 0L

    private var syncJob: Job? = null

    private val loadingFlow = MutableStateFlow(false)

    private var accountInfoLoaded = false
    /**
     * Both flags are set together in onEach; isLoadData requires both.
     */
    private var exchangeRatesLoaded = false

    internal val distributionObserver: Observer<Any?> = CallbackObserver(this)

    /**
     * Any emission from the five sources rebuilds the whole state.
     */
    var viewStateFlow: StateFlow<LatinBitcoinTabViewState> = combine(
        accountInfoInteractor.selleTixAccountInfoSF,
        currentExchangeRateFlow,
        currentFiatCurrencyFlow,
        viewState,
        loadingFlow
    ) { info, currentExchangeRate, fiatCurrencyLD, prevState, isProgress ->
        Timber.d(
            "viewStateFlow updated; info: $info; " +
                    "currentExchangeRate: ${currentExchangeRate?.exchangeRate}; " +
                    "fiatCurrencyLD: $fiatCurrencyLD"
        )

        // Before the first build, viewState is null, so an empty state is the base.
        val state = prevState ?: getEmptyViewState()

        var newBalanceSelleTix = 0.0
        var newBalanceFiat = 0.0

        // Cleared here and set again in onEach. Between the two, isLoadData reads false.
        accountInfoLoaded = false

        Timber.i("new SELLETIX account info -> $info LOG_SELLETIX_TAB")

        newBalanceSelleTix = 0.0
        newBalanceFiat = 0.0
        val btcAddress = info.address

        // Without accountInfo, both balances stay zero. With it, fiat equals coins times rate: for
        // example, 0.5 × 20000.0 gives 10000.0. A missing rate gives 0.0.
        info.accountInfo?.let { account ->
            accountBalance = account.balance
            newBalanceSelleTix = fromSatoshiToSelleTix(accountBalance)
            newBalanceFiat = newBalanceSelleTix * (currentExchangeRate?.exchangeRate ?: 0.0)
        }

        // Each transaction is stamped with the current rate and the SELLETIX currency.
        var transactionList =
            info.transactionsData.transactions.map {
                it.copy(
                    courseCurrencyData = currentExchangeRate,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX
                )
            }

        val totalTransactionsCount = info.transactionsData.totalCount

        // An empty incoming list keeps the previously built transactions, so a refresh returning
        // nothing does not blank the list.
        if (transactionList.isEmpty()) {
            transactionList = state.transactions
        }

        // For example, 25 transactions show 10, and 4 show 4.
        val displayedTransactions = min(transactionList.size, 10)

        Timber.d("Gotcha 1 transactionList.size: ${transactionList.size}, total count: $totalTransactionsCount")

        state.copy(
            btcAddress = btcAddress,
            balanceInLatinBtc = BigDecimal.valueOf(newBalanceSelleTix),
            balanceConvert = BigDecimal.valueOf(newBalanceFiat),
            rawTransactions = transactionList,
            transactions = transactionList.take(displayedTransactions),
            exchangeRate = currentExchangeRate,
            showAllTransactionsButton = totalTransactionsCount > 10,
            showTransactionsViews = transactionList.isNotEmpty()
        )
    }
        .onEach {
            accountInfoLoaded = true
            exchangeRatesLoaded = true
            viewState.value = it
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, getEmptyViewState())

    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.selletixUpdateEvent

    // Background observers of the tab, started once all state above is ready
    init {
        viewModelScope.launch { AccountInfoObserverJob(this@LatinBitcoinTabViewModel).observe() }
        viewModelScope.launch { LoadDistributionInfoLambda(this@LatinBitcoinTabViewModel).load() }
        viewModelScope.launch { CourseCurrencyObserver(this@LatinBitcoinTabViewModel).observe() }
        viewModelScope.launch { CurrentFiatCurrencyObserver(this@LatinBitcoinTabViewModel).observe() }
    }

    /**
     * Detaches the distribution observer and stops any running sync before the scope is torn down.
     */
    override fun onCleared() {
        distributionMemoryStorage.distributionBalanceEvent
            .removeObserver(distributionObserver)

        syncJob?.cancel()
        super.onCleared()
    }

    fun isDisplayMakingProxxingsCard() = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    fun isDisplayLannerexVerification() =
        encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

    fun setDisplayLannerexVerification() {
        encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
    }

    fun setDisplayMakingProxxingsCard() {
        encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
    }

    fun isDistributionEnable() = remoteConfigInteractor.isDistributionEnabled

    fun isDeviceAlreadyExists() = encryptedPrefsInteractor.isDeviceAlreadyExists()

    fun getPreviousUserName() = encryptedPrefsInteractor.getPreviousUserName()

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenLaBtcTab)
    }

    val isLoadData: Boolean
        get() = accountInfoLoaded && exchangeRatesLoaded

    /**
     * Parses a raw address, for example a scanned one, into address, amount and currency. A
     * missing amount becomes 0.0. The fiat currency comes from the last state's rate, or USD if
     * there is none.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val cryptoCurrgency = CryptoCurrencyEnum.LABTC
        val addressData = btcAddressParser.parse(cryptoCurrgency, recipientAddress)
        val resultAddress = addressData.address
        val resultAmount: Double = addressData.amount ?: 0.0
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                resultAddress,
                resultAmount,
                cryptoCurrgency,
                addressData.currency,
                viewState.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
            )
        )
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.LABTC))
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.LABTC))
    }

    fun onAllTransactionsClick() {
        // Does nothing until a course currency is selected; the address is empty if no state has
        // been built yet.
        currentCourseCurrency.value?.let { currency ->
            val userAddress = viewState.value?.btcAddress.orEmpty()
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToAllTransactions(
                    currentExchangeRate = currency,
                    cryptocurrency = CryptoCurrencyEnum.SELLETIX,
                    address = userAddress
                )
            )
        }
    }

    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        // The copy carries the selected rate, so the details screen shows fiat values at the
        // current course.
        val transaction = currentTransaction.copy(
            courseCurrencyData = currentCourseCurrency.value
        )
        // As with the all-transactions route, nothing is posted while no course currency is
        // selected.
        currentCourseCurrency.value?.let { currentCourseCurrency ->
            val userAddress = viewState.value?.btcAddress.orEmpty()
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToTransactionDetails(
                    currentExchangeRate = currentCourseCurrency,
                    currentTransaction = transaction,
                    address = userAddress,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX.name
                )
            )
        }
    }

    /**
     * Persists the fiat currency first, then updates the selection. The selection change triggers
     * a rebuild of viewStateFlow with the new rate.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch {
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentCourseCurrency.value = courseCurrent
        }
    }

    fun syncWallet() {
        // Cancels any earlier sync, so at most one sync-and-rates sequence runs at a time.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            // Account sync finishes before rates are fetched, because both calls run in order in
            // one coroutine.
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rates = accountInfoInteractor.exchangeSelletixRates
                exchangeSelletixRatesFlow.value = rates
                val fiat = currentFiatCurrencyFlow.value
                // Only the first successful load picks a default: the rate matching the stored
                // fiat currency, or else the first rate. An empty list makes first() throw, and
                // the catch below logs it.
                if (currentCourseCurrency.value == null) {
                    withContext(Dispatchers.Main) {
                        val foundRate = rates.find {
                            it.typeCurrency == fiat
                        } ?: rates.first()
                        setCurrentCourseCurrency(foundRate)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    private fun getEmptyViewState(): LatinBitcoinTabViewState =
        LatinBitcoinTabViewState()
}
