/*
 * Builds the state of a crypto wallet tab by combining account info, the selected exchange rate,
 * the fiat currency and the last built view state into one flow. Each pass converts the satoshi
 * balance, prices it with the selected rate and restamps transactions with that rate. At
 * construction, four jobs receive this instance and run against its internal flows. Click handlers
 * post router destinations to navigationLD, and exchange-rate loading picks a default rate only
 * while none is selected. syncWallet keeps a single sync coroutine, and onCleared detaches
 * distributionBalanceObserver and cancels that coroutine.
 */
package me.solvotix.android.presentation.zalnenia.wallet.dravitec

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal

import app.dravitec.tab.LoadLannerexBalanceJob
import app.dravitec.tab.ObserveExchangeRatesJob
import app.dravitec.tab.ObserveFiatCurrencyJob
import app.dravitec.tab.SetupInitialStateJob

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
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

import timber.log.Timber

class DraviTecTabViewModel(
    internal val accountInfoInteractor: AccountInfoInteractor,
    private val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
    private val walletUpdateObserver: WalletUpdateObserver,
    private val synchronizeMenaAccountUseCase: SynchronizeMenaAccountUseCase,
    private val btcAddressParser: BtcAddressParser,
    private val getMenaExchangeRatesUseCase: GetMenaExchangeRatesUseCase,
    internal val getRemoteLannerexBalanceUseCase: GetRemoteLannerexBalanceUseCase,
    internal val distributionMemoryStorage: DistributionMemoryStorage,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val analytic: Analytic,
    allowedCDInteractor: AllowedCountriesDistributionInteractor
) : BaseViewModel() {

    /**
     * Holds the latest sync coroutine. syncWallet cancels the previous one before replacing it,
     * and onCleared cancels whatever is left.
     */
    var syncJob: Job? = null

    /**
     * The last account balance seen by the combine transform, in satoshi before conversion. It
     * keeps its old value when a pass has no accountInfo.
     */
    internal var balanceSatoshi = 0L
    /**
     * Reset to false at the start of every combine pass and set true once the new state is built.
     * Together with transactionsLoaded it backs isLoadData.
     */
    private var accountLoaded = false
    private var transactionsLoaded = false

    val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>>

    /**
     * This is the same object as accountInfoInteractor.exchangeMenaRateSF, so writes made by
     * getExchangeRatesData change the interactor's flow for every reader.
     */
    internal val mutableListExchangeRatesFlow = accountInfoInteractor.exchangeMenaRateSF

    val currentExchangeRateFlow: StateFlow<CourseCurrencyData?>
    /**
     * Stays null until setCurrentCourseCurrency runs. The transaction navigation handlers post
     * nothing while it is null.
     */
    internal val mutableCurrentExchangeRateFlow = MutableStateFlow<CourseCurrencyData?>(null)

    internal val mutableLannerexBalanceFlow = MutableStateFlow<LannerexBalanceHolder?>(null)

    var viewStateFlow: StateFlow<DraviTecTabViewState>
    /**
     * Fed back into combine as its fourth input, so each pass starts from the previous state.
     * Every built state is written back here, which makes combine run again with that state as the
     * base.
     */
    internal val mutableViewStateFlow = MutableStateFlow<DraviTecTabViewState?>(null)

    val currentFiatCurrencyFlow: StateFlow<CurrencyEnum>

    /**
     * A getter rather than a stored field, so every read returns walletUpdateObserver's current
     * flow.
     */
    val accountUpdatedEvent: MutableSharedFlow<Boolean>
        get() = walletUpdateObserver.menaUpdateEvent

    /**
     * Ignores the delivered argument and reads the storage's current value instead. Nothing is
     * written while that value is null.
     */
    val distributionBalanceObserver = Observer<DistributionData> {
        val balanceData = distributionMemoryStorage.distributionBalanceEvent.value
        if (balanceData != null)
            mutableLannerexBalanceFlow.value =
                LannerexBalanceHolder(
                    balanceData.registered,
                    LannerexBalanceData(balanceData.currentProxxingsCount, balanceData.neededProxxingsCount)
                )
    }

    init {
        currentExchangeRateFlow = mutableCurrentExchangeRateFlow

        currentFiatCurrencyFlow =
            currentFiatCurrencyInteractor.fiatCurrencySF

        listExhangeRatesFlow = mutableListExchangeRatesFlow

        // combine emits only after all four sources have a value. stateIn with Eagerly and a
        // default state gives viewStateFlow a value before the first pass finishes.
        viewStateFlow = combine(
            accountInfoInteractor.menaAccountInfoSF,
            mutableCurrentExchangeRateFlow,
            currentFiatCurrencyFlow,
            mutableViewStateFlow
        ) { info, currentExchangeRate, fiatCurrencyLD, currentViewState ->
            Timber.d("viewStateFlow updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}; fiatCurrencyLD: $fiatCurrencyLD")
            val maxTransactions = 10
            var btcAddress = ""
            var btcRuBalance: Double
            var btcBalanceInFiat: Double
            // On the first pass currentViewState is null, so building starts from a default state.
            val newViewState = currentViewState ?: DraviTecTabViewState()
            accountLoaded = false
            Timber.i("new MENA account info -> $info LOG_MENA_TAB")
            var totalTransactionCount = 0
            btcRuBalance = 0.0
            btcBalanceInFiat = 0.0
            btcAddress = info.address
            // Without accountInfo, both balances stay 0.0. Example: 0.5 converted units at a rate
            // of 30000 give 15000 in fiat.
            info.accountInfo?.let { accountInfo ->
                balanceSatoshi = accountInfo.balance
                btcRuBalance = fromSatoshiToSelleTix(balanceSatoshi)
                // With no rate selected yet, the multiplier is 0.0 and the fiat value stays zero.
                btcBalanceInFiat = btcRuBalance * (currentExchangeRate?.exchangeRate ?: 0.0)
            }
            // Every transaction is restamped with the current rate and MNBTC, so a rate change
            // re-prices the whole list.
            val transactionList = info.transactionsData.transactions.map {
                it.copy(
                    courseCurrencyData = currentExchangeRate,
                    cryptoCurrency = CryptoCurrencyEnum.MNBTC
                )
            }
            // With 25 new transactions the first 10 are shown. With none, the first 10 of the
            // previously stored rawTransactions are shown.
            val truncatedTransactionList =
                transactionList.ifEmpty { newViewState.rawTransactions }.take(maxTransactions)
            // The button depends on the reported total, not the list size. A total of 12 shows it,
            // a total of 10 does not.
            totalTransactionCount = info.transactionsData.totalCount

            var allTransactions = transactionList
            if (allTransactions.isEmpty()) {
                // keep the previously shown transactions when no new ones arrived
                allTransactions = newViewState.rawTransactions
            }

            Timber.d("transactionList.size: ${allTransactions.size}, total count: $totalTransactionCount")

            // showTransactionsViews follows allTransactions, so the section stays visible after an
            // empty update if older transactions exist.
            newViewState.copy(
                btcAddress = btcAddress,
                balanceInMenaBtc = BigDecimal.valueOf(btcRuBalance),
                balanceConvert = BigDecimal.valueOf(btcBalanceInFiat),
                rawTransactions = allTransactions,
                transactions = truncatedTransactionList,
                exchangeRate = currentExchangeRate,
                showAllTransactionsButton = totalTransactionCount > maxTransactions,
                showTransactionsViews = allTransactions.isNotEmpty()
            ).also {
                accountLoaded = true
                transactionsLoaded = true
                mutableViewStateFlow.value = it
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DraviTecTabViewState())

        // Each job gets this ViewModel and runs in its own viewModelScope coroutine, so all of
        // them are cancelled when the ViewModel is cleared.
        viewModelScope.launch { SetupInitialStateJob(this@DraviTecTabViewModel)() }
        viewModelScope.launch { LoadLannerexBalanceJob(this@DraviTecTabViewModel)() }
        viewModelScope.launch { ObserveExchangeRatesJob(this@DraviTecTabViewModel)() }
        viewModelScope.launch { ObserveFiatCurrencyJob(this@DraviTecTabViewModel)() }
    }

    /**
     * Loads rates on IO and publishes them. A default is chosen only if no rate is selected yet:
     * the rate matching the current fiat currency, otherwise the first one. Example: with fiat EUR
     * and rates [USD, EUR], EUR is picked; with fiat GBP, USD is picked. An empty list makes
     * first() throw, and the catch below logs it.
     */
    fun getExchangeRatesData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val courseCurrencyList = accountInfoInteractor.exchangeMenaRates
                mutableListExchangeRatesFlow.value = courseCurrencyList
                val fiatCurrencyData = currentFiatCurrencyFlow.value
                if (mutableCurrentExchangeRateFlow.value == null) {
                    // The default rate is selected on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        val currentCourse =
                            courseCurrencyList.firstOrNull {
                                it.typeCurrency == fiatCurrencyData
                            } ?: courseCurrencyList.first()
                        setCurrentCourseCurrency(currentCourse)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun getPreviousUserName(): String =
        encryptedPrefsInteractor.getPreviousUserName()

    fun isDeviceAlreadyExists(): Boolean =
        encryptedPrefsInteractor.isDeviceAlreadyExists()

    fun isDisplayMakingProxxingsCard(): Boolean =
        encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

    fun isDisplayLannerexVerification(): Boolean =
        encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

    fun isDistributionEnable(): Boolean =
        remoteConfigInteractor.isDistributionEnabled

    /**
     * True only once a combine pass has finished. It reads false while a pass is in progress.
     */
    val isLoadData: Boolean
        get() = accountLoaded && transactionsLoaded

    /**
     * Posts nothing while no rate is selected. The address falls back to an empty string if no
     * state has been built yet.
     */
    fun onAllTransactionsClick() {
        mutableCurrentExchangeRateFlow.value?.let { exchangeRate ->
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToAllTransactions(
                    exchangeRate,
                    CryptoCurrencyEnum.MNBTC,
                    mutableViewStateFlow.value?.btcAddress ?: ""
                )
            )
        }
    }

    /**
     * Detaches the observer from distributionBalanceEvent and cancels any running sync before the
     * base cleanup.
     */
    override fun onCleared() {
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionBalanceObserver)
        syncJob?.cancel()
        super.onCleared()
    }

    fun onGoToInfoBincoinClick() {
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.MNBTC)
        )
    }

    fun onReceiveMoneyClick() {
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToReceiveMoney(
                CryptoCurrencyEnum.MNBTC
            )
        )
    }

    fun onScreenOpened() {
        analytic.track(AnalyticEvent.OpenAmBtcTab)
    }

    /**
     * An empty recipientAddress is still parsed, with MNBTC as the default currency. A missing
     * amount becomes 0.0. The fiat currency comes from the current state's rate and defaults to
     * USD.
     */
    fun onSendMoneyClick(recipientAddress: String = "") {
        val btcAddressData = btcAddressParser.parse(
            currencyByDefault = CryptoCurrencyEnum.MNBTC,
            scannedAddress = recipientAddress
        )
        navigationLD.postValue(
            ZalneNiaRouter.ZalneNiaToSendMoney(
                btcAddressData.address,
                btcAddressData.amount ?: 0.0,
                CryptoCurrencyEnum.MNBTC,
                btcAddressData.currency,
                mutableViewStateFlow.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
            )
        )
    }

    fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
        // The copy carries the current rate, which may be null. Navigation below happens only when
        // a rate exists.
        val currentTransactionForAnalytics = currentTransaction.copy(
            courseCurrencyData = mutableCurrentExchangeRateFlow.value
        )
        mutableCurrentExchangeRateFlow.value?.let { exchangeRate ->
            navigationLD.postValue(
                ZalneNiaRouter.ZalneNiaToTransactionDetails(
                    exchangeRate,
                    currentTransactionForAnalytics,
                    CryptoCurrencyEnum.MNBTC.name,
                    mutableViewStateFlow.value?.btcAddress ?: ""
                )
            )
        }
    }

    /**
     * The rate flow is updated only after setFiatCurrency returns, in a viewModelScope coroutine,
     * so the change is dropped if the ViewModel is cleared first.
     */
    fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
        viewModelScope.launch {
            currentFiatCurrencyInteractor.setFiatCurrency(
                courseCurrent.typeCurrency
            )
            mutableCurrentExchangeRateFlow.value = courseCurrent
        }
    }

    fun setDisplayMakingProxxingsCard() {
        // Always writes false; the caller cannot choose the value.
        encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
    }

    fun setDisplayLannerexVerification() {
        // Always writes true; the caller cannot choose the value.
        encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
    }

    /**
     * Cancelling first keeps at most one sync running. Account sync and the rate fetch then run in
     * sequence on IO, and failures are not caught here.
     */
    fun syncWallet() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            synchronizeMenaAccountUseCase.execute(Unit)
            getMenaExchangeRatesUseCase.execute(Unit)
        }
    }
}
