/*
 * Builds the state of the coin wallet tab and handles its navigation. Account info, the chosen
 * exchange rate, the fiat currency, the previous state and a country check feed one combine block.
 * That block recomputes balances, the capped transaction list and block visibility, then writes
 * the result back into viewState so the next run starts from it. The init block and syncWallet
 * start background loads of rates, remote balances and wallet sync, and getExchangeRatesData picks
 * a first current rate once rates exist. Click handlers post routes to navigationLD, and the
 * distribution observer registered in init is removed in onCleared.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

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

/**
 * Equals the 10 used in viewStateFlow both for the visible transaction cap and for the
 * all-transactions threshold.
 */
const val MAX_COUNT_TRANSACTION = 10

class JaltaTraTabViewModel(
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
     * Read through on every access; the fragment collects it to reload rates after a wallet
     * update.
     */
    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.selletixUpdateEvent

    /**
     * Written by getExchangeRatesData and exposed read-only as listExhangeRatesFlow.
     */
    internal val exchangeRatesState: MutableStateFlow<List<CourseCurrencyData>> =
        accountInfoInteractor.exchangeSelleTixRateSF
    /**
     * Stays null until getExchangeRatesData picks a rate or setCurrentCourseCurrency is called.
     * While it is null, navigation to transaction screens is skipped.
     */
    internal val currentExchangeRateState = MutableStateFlow<CourseCurrencyData?>(null)
    internal val lannerexBalanceState = MutableStateFlow<LannerexBalanceHolder?>(null)
    /**
     * This is both an input of the combine block and where its output is stored. Writing it
     * re-runs the block once; with unchanged inputs that run computes an equal state, and because
     * StateFlow drops equal values the loop ends there.
     */
    private var viewState: MutableStateFlow<JaltaTraTabViewState?> =
        MutableStateFlow(null)
    /**
     * Stays false until checkAllowedCountries returns, so the proxxings block is hidden on start.
     */
    private val distributionAllowed = MutableStateFlow(false)

    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> =
        currentFiatCurrencyInteractor.fiatCurrencySF
    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeRatesState
    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = currentExchangeRateState
    /**
     * Registered on the main thread in init. compareAndSet expects the value just read, so it
     * replaces it unless another writer changed the flow in between, in which case this update is
     * dropped.
     */
    internal val distributionBalanceObserver = Observer<DistributionData> {
        lannerexBalanceState.compareAndSet(
            expect = lannerexBalanceState.value,
            update = LannerexBalanceHolder(
                isRegistered = it.registered,
                data = LannerexBalanceData(it.currentProxxingsCount, it.neededProxxingsCount)
            )
        )
        Timber.d("distribution data received -> $it")
    }

    /**
     * Both are set true at the end of the first combine run and are read together by isLoadData.
     * accountInfoLoaded is also set false at the start of each run.
     */
    private var accountInfoLoaded = false
    private var viewStateReady = false

    /**
     * Last balance in satoshi. A later info without accountInfo leaves it unchanged, while the
     * shown balances drop to zero.
     */
    private var balance = 0L

    private suspend fun checkAllowedCountries() {
        distributionAllowed.value = allowedCDInteractor.isAllowCountriesDistribution(CryptoCurrencyEnum.SELLETIX)
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenSelleTixTab)
    }

    /**
     * Re-runs whenever any of the five flows emits. stateIn with Eagerly starts collecting at once
     * in viewModelScope, so the flow holds the empty default state until the first run completes.
     */
    var viewStateFlow: StateFlow<JaltaTraTabViewState> = combine(
        accountInfoInteractor.selleTixAccountInfoSF,
        currentExchangeRateFlow,
        currentFiatCurrencyFlow,
        viewState,
        distributionAllowed
    ) { info, currentExchangeRate, fiatCurrency, previousViewState, distributionAllowed ->

        Timber.d("viewStateFlow updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}; " +
                    "fiatCurrencyLD: ${fiatCurrency}"
        )

        // Null only before the first run, since every run stores its result in viewState.
        var newState = previousViewState ?: JaltaTraTabViewState()

        //new account info
        accountInfoLoaded = false
        Timber.i("new SELLETIX account info -> $info LOG_SELLETIX_TAB")
        var newSelletixBalance = 0.0
        var newFiatBalance = 0.0

        //selleTix address
        val newAddress = info.address

        // Without accountInfo both balances remain 0.0.
        if (info.accountInfo != null) {
            balance = info.accountInfo.balance
            newSelletixBalance = fromSatoshiToSelleTix(balance)
            // With no rate chosen yet, the rate falls back to 0.0, so the fiat balance stays
            // zero. Example: 0.5 SELLETIX at a rate of 20000 gives 10000.
            val newExchangeRate = currentExchangeRate?.exchangeRate ?: 0.0
            newFiatBalance = newSelletixBalance * newExchangeRate
        }

        //New transactions
        var newTransactionList = info.transactionsData.transactions

        // Stamps each transaction with the current rate, which may be null, and with the SELLETIX
        // type.
        newTransactionList = newTransactionList.map { transaction ->
            transaction.copy(
                courseCurrencyData = currentExchangeRate,
                cryptoCurrency = CryptoCurrencyEnum.SELLETIX
            )
        }

        val totalCount = info.transactionsData.totalCount

        // Keeps the previous visible list when the new info has none, so an update without
        // transactions does not blank the list. That list is already at most 10 long, so
        // rawTransactions then holds the capped list.
        if (newTransactionList.isEmpty()) {
            newTransactionList = newState.transactions
        }

        // Taken from the list after the empty-list fallback above, and capped at 10.
        val countShowTransactions = minOf(newTransactionList.size, 10)
        Timber.d("Gotcha 1 transactionList.size: ${newTransactionList.size}, totalCount: $totalCount")

        // Preference and remote config values are read once per run, so the log and the state use
        // the same values.
        val deviceAlreadyExists = isDeviceAlreadyExists
        val displayMakingProxxingsCard = isDisplayMakingProxxingsCard
        val distributionEnable = isDistributionEnable
        val displayedLannerexAlreadyParticipating = isDisplayedLannerexAlreadyParticipating

        Timber.d("proxxingz block state: " +
                "isDeviceAlreadyExists: $deviceAlreadyExists; " +
                "isDisplayMakingProxxingsCard: $displayMakingProxxingsCard; " +
                "isDistributionEnable: $distributionEnable; " +
                "isDisplayLannerexVerification: $displayedLannerexAlreadyParticipating")

        //new view state
        newState = newState.copy(
            btcAddress = newAddress,
            balanceInRussianBtc = BigDecimal.valueOf(newSelletixBalance),
            balanceConvert = BigDecimal.valueOf(newFiatBalance),
            rawTransactions = newTransactionList,
            transactions = newTransactionList.take(countShowTransactions),
            exchangeRate = currentExchangeRate,
            showAllTransactionsButton = totalCount > 10,
            showTransactionsViews = newTransactionList.isNotEmpty(),
            proxxingsBlockVisible = !deviceAlreadyExists &&
                    displayMakingProxxingsCard &&
                    distributionEnable &&
                    distributionAllowed,
            blockLannerexAlreadyParticipatingVisible = deviceAlreadyExists &&
                    !displayedLannerexAlreadyParticipating
        )

        accountInfoLoaded = true
        viewStateReady = true

        viewState.value = newState

        return@combine newState
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            JaltaTraTabViewState()
        )

    init {
        // observeForever must be called on the main thread, hence the switch to Main inside the IO
        // coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                distributionMemoryStorage.distributionBalanceEvent
                    .observeForever(distributionBalanceObserver)
            }
        }
        // The four launches run independently, so their completion order is not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            getRemoteLannerexBalanceUseCase.execute(Unit)
        }
        viewModelScope.launch(Dispatchers.IO) {
            checkAllowedCountries()
        }
        viewModelScope.launch(Dispatchers.IO) {
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    private var syncJob: Job? = null

    /**
     * Cancelling the previous job keeps repeated calls, one per view creation, from overlapping;
     * the rate load runs only after the sync returns.
     */
    fun syncWallet() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            syncSelleTixWalletUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
        }
    }

    /**
     * Example: with fiat EUR and rates for USD and EUR, EUR is picked; with fiat CNY and no CNY
     * rate, the first entry is used. An empty list makes first() throw, which is caught and logged
     * and leaves the current rate null. Once a rate is set, later calls only refresh the list.
     */
    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val exchangeRates = accountInfoInteractor.exchangeSelletixRates
                exchangeRatesState.value = exchangeRates
                val fiatCurrency = currentFiatCurrencyFlow.value
                if (currentExchangeRateState.value == null) {
                    withContext(Dispatchers.Main) {
                        val currentRate = exchangeRates.firstOrNull { it.typeCurrency == fiatCurrency }
                            ?: exchangeRates.first()
                        setCurrentCourseCurrency(currentRate)
                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    /**
     * Stores the fiat currency before publishing the rate. Both feed the combine block, so one
     * call can cause two recomputations.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch(Dispatchers.IO) {
            currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
            currentExchangeRateState.value = courseCurrent
        }
    }

    fun onSelletixRewards() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToSelletixRewards())
    }

    /**
     * The scanned text is parsed for an address and an optional amount. A missing amount becomes
     * 0.0, and the fiat type falls back to USD when the state has no rate.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val parseData = btcAddressParser.parse(CryptoCurrencyEnum.SELLETIX, recipientAddress)
        val cryptoCurrency = CryptoCurrencyEnum.SELLETIX
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                parseData.address,
                parseData.amount ?: 0.0,
                cryptoCurrency,
                parseData.currency,
                viewState.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
            )
        )
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.SELLETIX))
    }

    /**
     * The return inside the argument skips navigation entirely while no current rate is chosen;
     * the transaction copy carries the same rate.
     */
    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        val transaction = currentTransaction.copy(
            courseCurrencyData = currentExchangeRateState.value
        )
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToTransactionDetails(
                currentExchangeRate = currentExchangeRateState.value ?: return,
                currentTransaction = transaction,
                cryptoCurrency = CryptoCurrencyEnum.SELLETIX.name,
                address = viewState.value?.btcAddress ?: ""
            )
        )
    }

    /**
     * Like onTransactionClick, this posts nothing while no current rate exists.
     */
    fun onAllTransactionsClick() {
        val type = CryptoCurrencyEnum.SELLETIX

        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToAllTransactions(
                currentExchangeRateState.value ?: return,
                type,
                viewState.value?.btcAddress ?: ""
            )
        )
    }

    /**
     * Read from encrypted preferences on every access, not cached.
     */
    val isDisplayMakingProxxingsCard: Boolean
        get() = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    /**
     * Writing viewState re-runs the combine block, which reads the preference just set to false
     * and so keeps the block hidden.
     */
    fun setDisplayMakingProxxingsCard() {
        viewModelScope.launch {
            encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
            checkAllowedCountries()
            viewState.value = viewState.value?.copy(proxxingsBlockVisible = false)
        }
    }

    private val isDisplayedLannerexAlreadyParticipating: Boolean
        get() = encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

    /**
     * Same pattern: the rerun reads the preference now set to true, so the block stays hidden.
     */
    fun setDisplayedLannerexAlreadyParticipating() {
        viewModelScope.launch {
            encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
            checkAllowedCountries()
            viewState.value = viewState.value?.copy(blockLannerexAlreadyParticipatingVisible = false)
        }
    }

    val isDistributionEnable: Boolean
        get() = remoteConfigInteractor.isDistributionEnabled

    val previousUserName: String
        get() = encryptedPrefsInteractor.getPreviousUserName()

    private val isDeviceAlreadyExists: Boolean
        get() = encryptedPrefsInteractor.isDeviceAlreadyExists()

    /**
     * False until the combine block has produced its first state.
     */
    fun isLoadData() = accountInfoLoaded && viewStateReady

    /**
     * Lifecycle does not remove observeForever observers, so without this call the storage would
     * keep this view model's observer after it is cleared.
     */
    override fun onCleared() {
        distributionMemoryStorage.distributionBalanceEvent
            .removeObserver(distributionBalanceObserver)
        syncJob?.cancel()
        super.onCleared()
    }
}
