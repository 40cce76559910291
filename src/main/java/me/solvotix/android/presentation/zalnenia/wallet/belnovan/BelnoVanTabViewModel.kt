/*
 * Drives a wallet tab screen. It merges account info, the selected exchange rate, the fiat
 * currency, its own last state and a flag into one view state, and turns clicks into navigation
 * events. The init block first wires this combine pipeline. It then launches background jobs that
 * sync the account, load a remote balance, load rates and pick a default rate, and it attaches a
 * LiveData observer that onCleared removes. mutableViewStateFlow is both an input to the combine
 * and the place it writes its output, so edits made elsewhere, such as the distribution banner
 * flag, survive recomputation.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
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
import me.solvotix.android.domain.usecase.Output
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

class BelnoVanTabViewModel(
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
   * Holds the job started by syncWallet so a later call can cancel one still running; the sync
   * launched in init is not stored here.
   */
  private var syncJob: Job? = null

  /**
   * Raw account balance from the last account info, in the unit fromSatoshiToSelleTix converts
   * from; stays 0 until an emission carries accountInfo.
   */
  internal var balance = 0L

  /**
   * Both load flags are set true at the end of the combine block, so isLoadData reports true once
   * that block has run at least once.
   */
  private var accountLoaded = false

  private var transactionsLoaded = false

  /**
   * Delegates to the shared observer's flow on every read, so all readers see the same event
   * stream.
   */
  val accountUpdatedEvent: MutableSharedFlow<Boolean>
    get() = walletUpdateObserver.selletixUpdateEvent

  /**
   * Same flow object as the interactor's, so writes here also reach other users of the interactor.
   */
  internal val exchangeSelletixRatesFlow: MutableStateFlow<List<CourseCurrencyData>> =
    accountInfoInteractor.exchangeSelleTixRateSF

  internal val mutableCurrentExchangeRate = MutableStateFlow<CourseCurrencyData?>(null)

  internal val lannerexBalanceFlow: MutableStateFlow<LannerexBalanceHolder?> = MutableStateFlow(null)

  internal val blockDistributionSoonFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * Starts null; the combine block fills it with each computed state and reads it back as the base
   * for the next one.
   */
  internal var mutableViewStateFlow = MutableStateFlow<BelnoVanTabViewState?>(null)

  val currentFiatCurrencyFlow: StateFlow<CurrencyEnum> = currentFiatCurrencyInteractor.fiatCurrencySF

  val listExhangeRatesFlow: StateFlow<List<CourseCurrencyData>> = exchangeSelletixRatesFlow

  val currentExchangeRateFlow: StateFlow<CourseCurrencyData?> = mutableCurrentExchangeRate

  /**
   * Fires on each distribution balance event and does nothing while no state exists yet, because a
   * safe-call copy on null yields null. Setting the flag re-runs the combine block, which carries
   * it over.
   */
  internal val distributionObserver = Observer<DistributionData> {
    mutableViewStateFlow.value = mutableViewStateFlow.value?.copy(distributionBannerVisible = true)
  }

  var viewStateFlow: StateFlow<BelnoVanTabViewState?>

  val previousUserName: String
    get() = encryptedPrefsInteractor.getPreviousUserName()

  val isDeviceAlreadyExists: Boolean
    get() = encryptedPrefsInteractor.isDeviceAlreadyExists()

  val isDisplayMakingProxxingsCard: Boolean
    get() = encryptedPrefsInteractor.isDisplayMakingProxxingsCard()

  val isDisplayLannerexVerification: Boolean
    get() = encryptedPrefsInteractor.isDisplayLannerexAlreadyParticipating()

  val isDistributionEnable: Boolean
    get() = remoteConfigInteractor.isDistributionEnabled

  val isLoadData: Boolean
    get() = accountLoaded && transactionsLoaded

  /**
   * The pipeline is shared eagerly in viewModelScope with initial value null, because
   * mutableViewStateFlow is still null when init runs; the launches below then run alongside it.
   */
  init {
    // The lambda ignores the state argument and reads mutableViewStateFlow.value, so it builds on
    // the latest state, including edits made outside the block. Writing the result back re-runs
    // the block once; with unchanged inputs it yields an equal state, which StateFlow does not
    // re-emit, so the loop settles.
    viewStateFlow = combine(
      accountInfoInteractor.selleTixAccountInfoSF,
      currentExchangeRateFlow,
      currentFiatCurrencyFlow,
      mutableViewStateFlow,
      blockDistributionSoonFlow
    ) { info, currentExchangeRate, fiatCurrency, _, blockDistributionSoon ->
      Timber.d("viewStateFlow updated; info: $info; currentExchangeRate: ${currentExchangeRate?.exchangeRate}; " +
        "fiatCurrencyLD: $fiatCurrency")

      val state = mutableViewStateFlow.value ?: BelnoVanTabViewState()

      // Balances stay 0.0 when the info has no accountInfo yet, so the screen shows zero.
      var selletixBalance = 0.0
      var fiatBalance = 0.0
      var btcAddress: String

      accountLoaded = false

      btcAddress = info.address

      info.accountInfo?.let {
        balance = it.balance
        selletixBalance = fromSatoshiToSelleTix(balance)
        // Without a selected rate the multiplier is 0.0, so fiat stays zero. For
        // example, 0.5 at a rate of 40000.0 gives 20000.0, but 0.5 with no rate gives 0.0.
        fiatBalance = selletixBalance * (currentExchangeRate?.exchangeRate ?: 0.0)
      }

      val allTransactions = info.transactionsData.transactions.map {
        it.copy(courseCurrencyData = currentExchangeRate, cryptoCurrency = CryptoCurrencyEnum.SELLETIX)
      }
      val totalCount = info.transactionsData.totalCount
      // Keep the previously shown transactions when the update brings none
      val transactions = if (allTransactions.isEmpty()) state.transactions else allTransactions
      // Example: 25 transactions with totalCount 40 shows the first 10 plus the all-transactions
      // button, since 40 > 10; 7 transactions with totalCount 7 shows all 7 and no button. The
      // button follows the reported total, not the list size.
      val miniListSize = minOf(transactions.size, TRANSACTION_MINI_LIST_SIZE)
      val transactionsViewsVisible = transactions.isNotEmpty()

      Timber.d("Gotcha 1 transactionList.size: ${transactions.size}, total count: ${totalCount}")

      val result = state.copy(
        btcAddress = btcAddress,
        balanceInAmericanBtc = selletixBalance.toBigDecimal(),
        balanceConvert = fiatBalance.toBigDecimal(),
        rawTransactions = transactions,
        transactions = transactions.take(miniListSize),
        exchangeRate = currentExchangeRate,
        showAllTransactionsButton = totalCount > TRANSACTION_MINI_LIST_SIZE,
        showTransactionsViews = transactionsViewsVisible,
        distributionBannerVisible = state.distributionBannerVisible,
        blockDistributionSoonVisible = blockDistributionSoon
      )

      accountLoaded = true
      transactionsLoaded = true

      mutableViewStateFlow.value = result
      result
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mutableViewStateFlow.value)

    // If the sync throws, only the rates are fetched, so the rate list can still fill.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        syncSelleTixWalletUseCase.execute(Unit)
      } catch (e: Exception) {
        getSelleTixExchangeRatesUseCase.execute(Unit)
      }
    }

    viewModelScope.launch(Dispatchers.IO) {
      try {
        val fiatCurrency = currentFiatCurrencyFlow.value
        // Any result other than Output.Success ends the job without touching lannerexBalanceFlow,
        // which then stays null.
        val balance = getRemoteLannerexBalanceUseCase.execute(Unit) as? Output.Success ?: return@launch

        // The registration flag is read from the in-memory distribution data at the time of this
        // call.
        val lannerexBalanceData = LannerexBalanceHolder(distributionMemoryStorage.distributionData.registered, balance.result)

        lannerexBalanceFlow.value = lannerexBalanceData
      } catch (e: Exception) {
        Timber.e(e)
      }
    }

    // Publishes the interactor's rates, then picks a default only when no rate is selected.
    // Example: fiat EUR with rates [USD, EUR] selects EUR; fiat GBP with the same list selects
    // USD, the first entry. An empty list makes first() throw, the inner catch logs it, and no
    // rate is selected.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val listRates = accountInfoInteractor.exchangeSelletixRates
        exchangeSelletixRatesFlow.value = listRates
        val currentCurrency = currentFiatCurrencyFlow.value
        if (currentExchangeRateFlow.value == null) {
          try {
            withContext(Dispatchers.Main) {
              val rateCurrency = listRates.find { it.typeCurrency == currentCurrency }
              setCurrentCourseCurrency(rateCurrency ?: listRates.first())
            }
          } catch (e: Exception) {
            Timber.e(e)
          }
        }
      } catch (e: Exception) {
        Timber.e(e)
      }
    }

    // LiveData.observeForever must be called on the main thread, hence Dispatchers.Main; the
    // observer stays attached until onCleared removes it.
    viewModelScope.launch(Dispatchers.Main) {
      try {
        distributionMemoryStorage.distributionBalanceEvent
          .observeForever(distributionObserver)
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }

  /**
   * Repeats the init rate load on demand; a rate already selected is kept because the default is
   * chosen only while none is set.
   */
  fun getExchangeRatesData() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val listRates = accountInfoInteractor.exchangeSelletixRates
        exchangeSelletixRatesFlow.value = listRates
        val currentCurrency = currentFiatCurrencyFlow.value
        if (currentExchangeRateFlow.value == null) {
          try {
            withContext(Dispatchers.Main) {
              val rateCurrency = listRates.find { it.typeCurrency == currentCurrency }
              setCurrentCourseCurrency(rateCurrency ?: listRates.first())
            }
          } catch (e: Exception) {
            Timber.e(e)
          }
        }
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }

  /**
   * Navigates only when a rate is selected; before that the click does nothing.
   */
  fun onAllTransactionsClick() {
    val exchangeRate = currentExchangeRateFlow.value
    if (exchangeRate != null) {
      navigationLD.postValue(
        ZalneNiaRouter.ZalneNiaToAllTransactions(
          exchangeRate,
          CryptoCurrencyEnum.SELLETIX, mutableViewStateFlow.value?.btcAddress.orEmpty()
        )
      )
    }
  }

  /**
   * The observer must be removed here because observeForever keeps it, and through it this
   * ViewModel, referenced by the LiveData after the screen is gone.
   */
  public override fun onCleared() {
    distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
    syncJob?.cancel()
    super.onCleared()
  }

  fun onGoToInfoBincoinClick() {
    navigationLD.postValue(ZalneNiaRouter.ZalneNiaToInfoBitcoin(CryptoCurrencyEnum.AMBTC))
  }

  fun onReceiveMoneyClick() {
    navigationLD.postValue(ZalneNiaRouter.ZalneNiaToReceiveMoney(CryptoCurrencyEnum.AMBTC))
  }

  fun onScreenOpened() {
    analytic.track(AnalyticEvent.OpenAmBtcTab)
  }

  /**
   * Parses the given address for AMBTC. A missing amount becomes 0.0, and the fiat currency comes
   * from the rate in the last state, falling back to USD.
   */
  fun onSendMoneyClick(recipientAddress: String = "") {
    val cryptoCurrency = CryptoCurrencyEnum.AMBTC
    val parsedData = btcAddressParser.parse(cryptoCurrency, recipientAddress)
    val address = parsedData.address
    val amount = parsedData.amount ?: 0.0

    val cryptoCurrencyCode = parsedData.currency
    val sourceCurrency =
      mutableViewStateFlow.value?.exchangeRate?.typeCurrency ?: CurrencyEnum.USD

    navigationLD.postValue(
      ZalneNiaRouter.ZalneNiaToSendMoney(
        recipientAddress = address,
        amount = amount,
        targetCurrency = cryptoCurrency,
        cryptoCurrency = cryptoCurrencyCode,
        fiatCurrency = sourceCurrency,
      )
    )
  }

  /**
   * The transaction is re-stamped with the currently selected rate so the details use that rate;
   * without a selected rate the click is ignored.
   */
  fun onTransactionClick(currentTransaction: WalletTransactionInfoData) {
    val transaction = currentTransaction.copy(courseCurrencyData = currentExchangeRateFlow.value)

    val exchangeRate = currentExchangeRateFlow.value
    if (exchangeRate != null) {
      val transactionType = CryptoCurrencyEnum.SELLETIX.name
      navigationLD.postValue(
        ZalneNiaRouter.ZalneNiaToTransactionDetails(
          exchangeRate,
          transaction,
          transactionType,
          mutableViewStateFlow.value?.btcAddress.orEmpty()
        )
      )
    }
  }

  /**
   * Persists the fiat currency, then publishes the rate. The new rate feeds the combine block,
   * which recomputes the fiat balance and re-stamps every transaction.
   */
  fun setCurrentCourseCurrency(courseCurrent: CourseCurrencyData) {
    viewModelScope.launch(Dispatchers.IO) {
      currentFiatCurrencyInteractor.setFiatCurrency(courseCurrent.typeCurrency)
      mutableCurrentExchangeRate.value = courseCurrent
    }
  }

  fun setDisplayMakingProxxingsCard() {
    encryptedPrefsInteractor.setDisplayMakingProxxingsCard(false)
  }

  fun setDisplayLannerexVerification() {
    encryptedPrefsInteractor.setDisplayedLannerexAlreadyParticipating(true)
  }

  /**
   * Cancelling first lets a repeated call replace the running sync instead of adding a second one;
   * rates are fetched only after the sync step returns.
   */
  fun syncWallet() {
    syncJob?.cancel()
    syncJob = viewModelScope.launch(Dispatchers.IO) {
      syncSelleTixWalletUseCase.execute(Unit)
      getSelleTixExchangeRatesUseCase.execute(Unit)
    }
  }

  private companion object {
    /**
     * Caps the inline transaction list and is the threshold above which the all-transactions
     * button appears.
     */
    const val TRANSACTION_MINI_LIST_SIZE = 10
  }
}
