/*
 * Builds the state of one cryptocurrency wallet tab and turns its button clicks into navigation
 * events. Five inputs feed one combined view state: account info, the selected exchange rate, the
 * fiat currency, the last view state and a loading flag. Each result is written back to
 * mutableViewStateFlow, so the next run starts from it. getExchangeRatesData picks a rate only
 * when none is selected, and setCurrentCourseCurrency stores the fiat type and then publishes the
 * rate. syncWallet runs account sync and then a rate refresh as a single cancellable job.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal

import kotlin.math.min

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

@Suppress("LongParameterList")
class FrancoGermanBitcoinTabViewModel(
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
    internal val allowedCountriesDistributionInteractor: AllowedCountriesDistributionInteractor,
) : BaseViewModel() {

    // For loading state calculation
    var accountLoaded: Boolean = false
    /**
     * isLoadData reports loaded only when both flags are true, and both are set at the end of each
     * view-state computation.
     */
    var stateLoaded: Boolean = false

    /**
     * The getter returns the observer's shared flow on every access, so collectors see the
     * observer's events directly.
     */
    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.selletixUpdateEvent

    internal val exchangeRatesFlow = accountInfoInteractor.exchangeSelleTixRateSF
    internal val currentCourseCurrencyFlow = MutableStateFlow<CourseCurrencyData?>(null)
    internal  val lannerexBalanceFlow = MutableStateFlow<LannerexBalanceHolder?>(null)
    internal val loadingFlow = MutableStateFlow(false)
    /**
     * This flow is an input of viewStateFlow and also receives every state it produces, which
     * carries earlier values such as rawTransactions into later runs.
     */
    internal var mutableViewStateFlow = MutableStateFlow<TalsaViaTabViewState?>(TalsaViaTabViewState())

    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF
    /**
     * These read-only views expose the mutable flows above without letting callers assign them.
     */
    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeRatesFlow
    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentCourseCurrencyFlow

    internal val distributionEventObserver = Observer<DistributionData> { }

    var syncJob: Job? = null
    /**
     * Holds the raw balance from the most recent account info, as read in viewStateFlow.
     */
    var balance: Long = 0L

    /**
     * Because of SharingStarted.Eagerly, collection starts at once in viewModelScope, so the flags
     * and the write-back happen even before the UI collects.
     */
    var viewStateFlow: StateFlow<TalsaViaTabViewState> = combine(
        accountInfoInteractor.selleTixAccountInfoSF,
        currentExchangeRateFlow,
        currentFiatCurrencyFlow,
        mutableViewStateFlow,
        loadingFlow
    ) { info, currentExchangeRate, fiatCurrencyLD, currentViewState, isLoading ->
        Timber.d("viewStateFlow updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}; fiatCurrencyLD: $fiatCurrencyLD")
        val viewState = currentViewState ?: TalsaViaTabViewState()
        // The flag is cleared while a state is computed and set again in the also block, so
        // isLoadData stays false while a computation is running.
        accountLoaded = false
        Timber.i("new SELLETIX account info -> $info LOG_SELLETIX_TAB")
        var balAmount = 0.0
        var balFiatAmount = 0.0
        val btcAddress = info.address
        info.accountInfo?.let { accountInfo ->
            balance = accountInfo.balance
            // The raw Long balance is converted before it is used for display and for the fiat
            // amount.
            balAmount = fromSatoshiToSelleTix(balance)
            // With no selected rate the multiplier falls back to 0.0, so the fiat amount stays
            // zero. With a rate of 40000, a balance of 0.5 gives 20000.
            balFiatAmount = balAmount * (currentExchangeRate?.exchangeRate ?: 0.0)
        }
        // Each transaction gets the selected rate and the SELLETIX type, so that item views can
        // show fiat values.
        val transactionList = info.transactionsData.transactions.map { tx ->
            tx.copy(courseCurrencyData = currentExchangeRate, cryptoCurrency = CryptoCurrencyEnum.SELLETIX)
        }
        val totalTransactions = info.transactionsData.totalCount
        // An update with no transactions keeps the previously shown list rather than clearing it.
        // For example, 5 earlier transactions stay in place when new info brings 0.
        val useTransactions = if (transactionList.isEmpty()) viewState.rawTransactions else transactionList
        // The short list is capped at 10 entries. 25 transactions show 10 and 3 show 3. The "show
        // all" button depends on the server's totalCount, not on this size.
        val shortTransactionListSize = min(useTransactions.size, 10)
        Timber.d("Gotcha 1 transactionList.size: ${useTransactions.size}, total count: $totalTransactions")
        return@combine viewState.copy(
            btcAddress = btcAddress,
            balanceInEuBtc = balAmount.toBigDecimal(),
            balanceConvert = balFiatAmount.toBigDecimal(),
            rawTransactions = useTransactions,
            transactions = useTransactions.take(shortTransactionListSize),
            exchangeRate = currentExchangeRate,
            showAllTransactionsButton = totalTransactions > 10, // todo remove hardcode MAX
            showTransactionsViews = useTransactions.isNotEmpty(),
        ).also {
            accountLoaded = true
            stateLoaded = true
            mutableViewStateFlow.value = it
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = TalsaViaTabViewState()
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If this list is empty, first() below throws NoSuchElementException, which the
                // catch block logs, and no rate is chosen.
                val exchangeRates = accountInfoInteractor.exchangeSelletixRates
                exchangeRatesFlow.value = exchangeRates

                val currencyType = currentFiatCurrencyFlow.value
                // A rate is chosen only when none is set yet, so later refreshes keep the user's
                // selection. With fiat EUR and rates [USD, EUR], EUR is picked. With GBP and no
                // GBP entry, USD is picked.
                if (currentCourseCurrencyFlow.value == null) {
                    // The selection is made on the main dispatcher, and setCurrentCourseCurrency
                    // itself moves back to IO.
                    withContext(Dispatchers.Main) {
                        // Prefer the rate of the current fiat currency, else the first one
                        val needCurrency = exchangeRates.firstOrNull { it.typeCurrency == currencyType }
                        setCurrentCourseCurrency(needCurrency ?: exchangeRates.first())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun isDeviceAlreadyExists(): Boolean {
        return encryptedPrefsInteractor.isDeviceAlreadyExists()
    }

    fun isDisplayMakingProxxingsCard(): Boolean {
        return encryptedPrefsInteractor.isDisplayMakingProxxingsCard()
    }

    fun isDisplayLannerexVerification(): Boolean {
        return encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()
    }

    fun isDistributionEnable(): Boolean {
        return remoteConfigInteractor.isDistributionEnabled
    }

    /**
     * This is true once at least one view state has been computed and no computation is in
     * progress.
     */
    fun isLoadData(): Boolean {
        return accountLoaded && stateLoaded
    }

    fun onAllTransactionsClick() {
        // Nothing is posted while no rate is selected. Without a view state the address falls back
        // to an empty string.
        currentCourseCurrencyFlow.value?.let { exchangeRate ->
            val address = mutableViewStateFlow.value?.btcAddress.orEmpty()
            navigationLD.postValue(ZalneNiaRouter.ZalneNiaToAllTransactions(
                currentExchangeRate = exchangeRate,
                cryptocurrency = CryptoCurrencyEnum.SELLETIX,
                address = address
            ))
        }
    }

    override fun onCleared() {
        // The observer is removed and any running sync is cancelled before the base class clears
        // itself.
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionEventObserver)
        syncJob?.cancel()
        super.onCleared()
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.EUBTC))
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.EUBTC))
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenEuBtcTab)
    }

    fun onSendMoneyClick(recipientAddress: String = "") {
        val targetCrypto = CryptoCurrencyEnum.EUBTC
        // The parser result supplies the address, an optional amount and the currency. A missing
        // amount becomes 0.0.
        val dataBtc = btcAddressParser.parse(targetCrypto, recipientAddress)
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                recipientAddress = dataBtc.address,
                amount = dataBtc.amount ?: 0.0,
                targetCurrency = targetCrypto,
                cryptoCurrency = dataBtc.currency,
                fiatCurrency = mutableViewStateFlow.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
            )
        )
    }

    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        // The transaction copy carries the selected rate, but navigation happens only if that rate
        // is non-null.
        currentTransaction.copy(
            courseCurrencyData = currentCourseCurrencyFlow.value
        ).let { transaction ->
            currentCourseCurrencyFlow.value?.let { exchangeRate ->
                val address = mutableViewStateFlow.value?.btcAddress.orEmpty()
                navigationLD.postValue(ZalneNiaRouter.ZalneNiaToTransactionDetails(
                    currentExchangeRate = exchangeRate,
                    currentTransaction = transaction,
                    cryptoCurrency = CryptoCurrencyEnum.SELLETIX.name,
                    address = address
                ))
            }
        }
    }

    /**
     * The fiat type is stored first and the rate is published second. Both feed viewStateFlow, so
     * each change can trigger a new view state.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch(Dispatchers.IO) {
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentCourseCurrencyFlow.value = courseCurrent
        }
    }

    fun setDisplayMakingProxxingsCard() {
        encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
    }

    fun setDisplayLannerexVerification() {
        encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
    }

    fun syncWallet() {
        // The previous job is cancelled so that two syncs never overlap. Repeated calls keep only
        // the latest job.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            // The two use cases run one after another on IO, so rates are fetched only after the
            // account sync returns.
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    fun getPreviousUserName(): String = encryptedPrefsInteractor.getPreviousUserName()
}
