/*
 * Drives a send-coin screen for one of three coins, chosen by the cryptoCurrency string. At
 * creation it builds a SendMoneyViewState from the matching account-info flow and keeps it
 * updated. Fee estimation, started from checkAddress, estimateFee or sendAllClicked, calls the
 * estimate use case and stores fees and the prepared rawTxJson in the transaction state. sendFunds
 * later submits that stored rawTxJson through sendPreparedTransaction. The expected order is: view
 * state ready, an estimate for an address and amount, setCurrentTransactionData, then sendFunds.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.base.util.wallet.FiatCurrencyDataFactory
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.AccountInfoHolder
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.EstimatedFeeData
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.ClassifyAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateBtcChangeAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateMenaChangeAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateSelletixChangeAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetEstimatedFeeUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.SendPreparedUseCase
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import me.solvotix.android.presentation.zalnenia.base.fromBtcToSatoshi
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import timber.log.Timber

/**
 * cryptoCurrency is compared with CryptoCurrencyEnum names, so only those names select a coin
 * branch. walletStatusHolder is used only to pick isUpdateRunningLD and is not kept as a property.
 */
class SendMoneyViewModel(
    internal val cryptoCurrency: String,
    internal val profileInteractor: ProfileInteractor,
    internal val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
    internal val fiatCurrencyDataFactory: FiatCurrencyDataFactory,
    internal val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    internal val accountInfoInteractor: AccountInfoInteractor,
    internal val walletUpdateObserver: WalletUpdateObserver,
    internal val getBtcSpendableAmountUseCase: GetBtcSpendableAmountUseCase,
    internal val getSelleTixSpendableAmountUseCase: GetSelleTixSpendableAmountUseCase,
    internal val getMenaSpendableAmountUseCase: GetMenaSpendableAmountUseCase,
    internal val getEstimatedFeeUseCase: GetEstimatedFeeUseCase,
    internal val getBtcChangeAddressUseCase: CreateBtcChangeAddressUseCase,
    internal val getSelletixChangeAddressUseCase: CreateSelletixChangeAddressUseCase,
    internal val getMenaChangeAddressUseCase: CreateMenaChangeAddressUseCase,
    internal val getBtcBackendInfoUseCase: GetBtcBackendInfoUseCase,
    internal val getSelleTixBackendInfoUseCase: GetSelleTixBackendInfoUseCase,
    internal val getMenaBackendInfoUseCase: GetMenaBackendInfoUseCase,
    internal val sendPreparedUseCase: SendPreparedUseCase,
    internal val classifyAddressUseCase: ClassifyAddressUseCase,
    internal val walletSettingsRepo: WalletSettingsRepo,
    internal val appDebugInfoProvider: AppDebugInfoProvider,
    internal val analytic: Analytic,
    internal val resources: Resources,
    walletStatusHolder: WalletStatusHolder
) : BaseViewModel() {

    // Recorded by setCurrentTransactionData. Only sendFunds reads them, to decide whether a send
    // may start.
    private var transactionAddress: String? = null
    private var transactionAmount: Double? = null

    // True while a calculateFee coroutine is working. The exits inside that coroutine set it back
    // to false.
    private val calculationFeeRunning = MutableLiveData<Boolean>(false)
    val isActiveCalculationFeeLD: LiveData<Boolean> = calculationFeeRunning

    // Null until the first init coroutine builds a state. While it is null, calculateFee returns
    // at once and setFiatCurrency does nothing.
    internal val mutableViewStateSF = MutableStateFlow<SendMoneyViewState?>(null)
    val viewStateSF: StateFlow<SendMoneyViewState?> = mutableViewStateSF

    // Holds fee results, rawTxJson and sendAllAmount. The public property is typed MutableLiveData
    // as well, so outside code can write to it too.
    private val mutableCurrentTransactionLD = MutableLiveData(CurrentTransactionState())
    val currentTransactionStateLD: MutableLiveData<CurrentTransactionState> = mutableCurrentTransactionLD
    // Set by sendAllClicked. Cleared by any calculateFee run that is not a zero-amount send-all.
    // getSpendableAmount switches on it.
    var isSendAllFlowRunning = false
    internal var btcAddress = ""
    // Emits calculateFee's spendableAmount as it is before fromSatoshiToSelleTix is applied.
    val sendAllEvent = LiveEvent<Long>()

    // Runs on the IO dispatcher. It seeds the view state from the flow's current value, then
    // collects the same flow, which does not return until viewModelScope is cancelled. A
    // cryptoCurrency outside the three names matches no branch, so the view state stays null.
    // Property initialisers declared below this block run after the launch call, in declaration
    // order.
    init {
        viewModelScope.launch(Dispatchers.IO) {
            when(cryptoCurrency) {
                CryptoCurrencyEnum.BTC.name -> {
                    val accountInfo =  accountInfoInteractor.btcAccountInfoSF.value
                    // viewStateSF is still null on this first call, so createViewState starts a
                    // fresh base state.
                    mutableViewStateSF.value = createViewState(this@SendMoneyViewModel, viewStateSF.value, accountInfo)

                    accountInfoInteractor.btcAccountInfoSF.collect(BtcAccountInfoCollector(this@SendMoneyViewModel))
                }
                CryptoCurrencyEnum.SELLETIX.name -> {
                    val accountInfo =  accountInfoInteractor.selleTixAccountInfoSF.value
                    mutableViewStateSF.value = createViewState(this@SendMoneyViewModel, viewStateSF.value, accountInfo)

                    accountInfoInteractor.selleTixAccountInfoSF.collect(SelleTixAccountInfoCollector(this@SendMoneyViewModel))

                }
                CryptoCurrencyEnum.MNBTC.name -> {
                    val accountInfo =  accountInfoInteractor.menaAccountInfoSF.value
                    mutableViewStateSF.value = createViewState(this@SendMoneyViewModel, viewStateSF.value, accountInfo)

                    accountInfoInteractor.menaAccountInfoSF.collect(MenaAccountInfoCollector(this@SendMoneyViewModel))

                }
            }

        }
    }

    // Holds address validity, the last error and the send-progress flags shown by the screen.
    internal val mutableSendFundsLD = MutableLiveData(SendFundsState())
    val sendFundsViewStateLD: LiveData<SendFundsState> = mutableSendFundsLD

    // Events
    internal val errorEvent = LiveEvent<String>()
    internal val initialBTCAmountEvent = LiveEvent<Double>()
    val goBackEvent = LiveEvent<Boolean>()

    val errorLD: LiveData<String> = errorEvent
    val initialBTCAmountLD: LiveData<Double> = initialBTCAmountEvent

    // Uses two coroutines because each collect suspends until viewModelScope is cancelled, and a
    // single coroutine would never reach the second collect.
    init {
        viewModelScope.launch {
            walletUpdateObserver.transactionSentEvent.collect(TransactionSentObserver(this@SendMoneyViewModel))
        }
        viewModelScope.launch {
            walletUpdateObserver.transactionSentFailedEvent.collect(TransactionFailedObserver(this@SendMoneyViewModel))
        }
    }

    // Any value other than SELLETIX or MNBTC, unknown names included, follows the BTC update status.
    val isUpdateRunningLD: MutableStateFlow<Boolean> = if (cryptoCurrency == CryptoCurrencyEnum.SELLETIX.name) {
        walletStatusHolder.isSelleTixUpdateRunning
    } else if (cryptoCurrency == CryptoCurrencyEnum.MNBTC.name) {
        walletStatusHolder.isMenaUpdateRunning
    } else {
        walletStatusHolder.isBtcUpdateRunning
    }

    // Launches the extra miner-fee estimate as its own coroutine, so calculateFee does not wait
    // for it. The caller does not keep the returned Job.
    private fun calculateMinersFee(
        currency: String,
        accountIndex: Int,
        toAddress: String,
        currentAmount: Double,
        feeWithPriorities: List<FeeWithPriority>
    ): Job = viewModelScope.launch {
        app.sendmoney.ui.calculateMinersFee(
            amount = currentAmount,
            currency = currency,
            accountId = accountIndex,
            feesWithPriority = feeWithPriorities,
            viewModel = this@SendMoneyViewModel,
            recipientAddress = toAddress
        )
    }

    // Reads every input through the viewModel argument rather than through this. Example: a
    // converted balance of 0.5 with a rate of 60000 for the current fiat gives a fiat balance of
    // 30000. With no matching rate the factor is 1.0, and the fiat balance is 0.5. Fields not set
    // here, such as changeAddress and accountId, keep their values from the passed-in state.
    internal suspend fun createViewState(viewModel: SendMoneyViewModel, viewState: SendMoneyViewState?, accountInfoHolder: AccountInfoHolder): SendMoneyViewState {
        Timber.d("createViewState()")

        val currentFiatCurrency = viewModel.currentFiatCurrencyInteractor.getFiatCurrency()
        // A missing accountInfo counts as a zero balance.
        val balance = fromSatoshiToSelleTix(BigDecimal(accountInfoHolder.accountInfo?.balance ?: 0L))
        // A null, zero or negative spendable amount falls back to the whole balance.
        val spendableAmount = if (accountInfoHolder.spendableAmount != null && accountInfoHolder.spendableAmount.toDouble() > 0.0) accountInfoHolder.spendableAmount else balance
        val myBtcAddress = accountInfoHolder.address
        val minimalAmount = fromSatoshiToSelleTix(BigDecimal(accountInfoHolder.minimalAmount))

        // Without a previous state a new one is started for this coin and fiat. Otherwise earlier
        // fields carry over through copy.
        val baseViewState = viewState
            ?: SendMoneyViewState(
                currentCryptoCurrency = viewModel.cryptoCurrency,
                currentFiatCurrency = viewModel.currentFiatCurrencyInteractor.getFiatCurrency()
            )

        val rates = when (viewModel.cryptoCurrency) {
            CryptoCurrencyEnum.SELLETIX.name -> viewModel.accountInfoInteractor.exchangeSelletixRates
            CryptoCurrencyEnum.MNBTC.name -> viewModel.accountInfoInteractor.exchangeMenaRates
            else -> viewModel.accountInfoInteractor.exchangeBtcRates
        }

        val currentRate = rates.firstOrNull {
            it.typeCurrency == currentFiatCurrency
        }
        // BigDecimal(Double) takes the rate's exact binary value, so the product may carry many
        // decimal digits.
        val btcFiatBalance = balance.multiply(BigDecimal(currentRate?.exchangeRate ?: 1.0))

        // Only the key "1" is read. If that key or the fee data is missing, the fallback rate is
        // 0.
        val feePerKbBtc = accountInfoHolder.estimatedFeeData?.feeForNBlocks?.get("1") ?: 0L
        val feeWithPriorities = accountInfoHolder.estimatedFeeData?.feeWithPriorities
        val fiatCurrencyData = viewModel.fiatCurrencyDataFactory.create(currentFiatCurrency, btcFiatBalance.toDouble())

        return baseViewState.copy(
            currentCryptoBalance = balance,
            currentFiatBalance = btcFiatBalance,
            exchangeRates = rates,
            currentExchangeRate = currentRate,
            buttonOneValue = fiatCurrencyData.buttonOneValue,
            buttonTwoValue = fiatCurrencyData.buttonTwoValue,
            minimalAmount = minimalAmount,
            feePerKbBtc = feePerKbBtc,
            spendableAmount = spendableAmount,
            myBtcAddress = myBtcAddress,
            feeWithPriorities = feeWithPriorities,
            activeNetworkFee = EstimatedFeeData.getFeeWithPriority(feeWithPriorities),
        )
    }

    
    // Returns the looser verdict, while the send state stores a stricter flag. A Success gives
    // error null, so both are true. An Error whose first entry is InvalidAmountError and that
    // holds no address error gives true for both. An Error whose first entry is another
    // non-address kind returns true but stores false. Any InvalidAddressError or SelfAddressError
    // makes both false. lastError is replaced either way.
    private fun isValidAddress(response: Output<*>): Boolean {
        Timber.d("isValidAddress()")

        var addressIsValid = true
        val error: ProxError? = when (response) {
            is Output.Error -> {
                // An error response still counts as a valid address unless one of its errors is an
                // invalid or self address; an invalid amount (the check's estimate for no amount)
                // leaves it valid too. first() expects at least one error.
                addressIsValid = !response.errors.any {
                    it is ProxError.InvalidAddressError || it is ProxError.SelfAddressError
                }
                response.errors.first()

            }

            else -> null
        }
        mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(
            addressIsValid = addressIsValid && (error == null || error is ProxError.InvalidAmountError),
            lastError = error
        )

        return addressIsValid
    }

    // Runs a zero-amount, non-send-all estimate. calculateFee checks the address through the
    // estimate and stops before touching fees.
    fun checkAddress(address: String) {
        calculateFee(0.0, address, false)
    }

    // Asks the backend to classify the address before any fee work. On testnet the BTC case
    // switches to TBC.
    fun classifyAddress(address: String) {
        Timber.d("Classify address (address: $address, currency: $cryptoCurrency)")

        viewModelScope.launch {
            val backend = when (cryptoCurrency) {
                CryptoCurrencyEnum.SELLETIX.name -> WalletBackend.SELLETIX
                CryptoCurrencyEnum.MNBTC.name -> WalletBackend.MENA
                else -> if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
            }
            val response = classifyAddressUseCase.execute(
                ClassifyAddressUseCase.Input(
                    currency = backend.name,
                    address = address
                )
            )
            // Starts as invalid, so an Error response stays invalid. first() expects the error
            // list to be non-empty.
            var addressIsValid = false
            val error: ProxError? = when (response) {
                is Output.Success -> {
                    addressIsValid = response.result.isValidAddress()
                    null
                }
                is Output.Error -> response.errors.first()
            }
            // A valid address goes on to a zero-amount estimate. An empty field is not flagged, so
            // addressIsValid stays true for it.
            if (addressIsValid && address.isNotEmpty()) {
                checkAddress(address)
            } else {
                mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(
                    addressIsValid = addressIsValid || address.isEmpty(),
                    lastError = error
                )
            }
        }
    }


    // Core of fee estimation, shared by checkAddress, estimateFee and sendAllClicked. It snapshots
    // the transaction and view states before launching, and the fee results are later written over
    // the transaction snapshot. With an address, it runs the estimate and records address
    // validity. For a non-zero amount or a send-all, it also stores fees, rawTxJson and the
    // adjusted spendable amount. A zero-amount send-all then publishes its target.
    private fun calculateFee(currentAmount: Double, address: String, isSendAll: Boolean) {
        Timber.d("calculateFeeInternal() currentAmount: $currentAmount; address: $address; isSendAll: $isSendAll")

        val oldTransactionState = currentTransactionStateLD.value ?: return
        val oldViewState = viewStateSF.value ?: return
        val currency = oldViewState.currentCryptoCurrency
        // Converted with fromBtcToSatoshi. This value is the send-all fallback when the estimate
        // gives no targetSum.
        var spendableAmount = fromBtcToSatoshi(oldViewState.spendableAmount.toDouble())

        Timber.d("calculateFeeInternal() spendableAmount: $spendableAmount")

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so LiveData values can be set directly
            // inside this coroutine.
            calculationFeeRunning.value = true

            if (address.isNotEmpty()) {
                // the account of the currency being sent, as sendPreparedTransaction uses
                val mySelleTixAddress = when (currency) {
                    CryptoCurrencyEnum.SELLETIX.name -> walletSettingsRepo.getSELLETIXAccountIndex()
                    CryptoCurrencyEnum.MNBTC.name -> walletSettingsRepo.getMENAAccountIndex()
                    else -> walletSettingsRepo.getBTCAccountIndex()
                }
                val backend = when (currency) {
                    CryptoCurrencyEnum.SELLETIX.name -> WalletBackend.SELLETIX
                    CryptoCurrencyEnum.MNBTC.name -> WalletBackend.MENA
                    else -> if(appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
                }
                // The chosen priority's rate wins. Without one, the key "1" rate stored by
                // createViewState is used.
                val feePerKb = oldViewState.activeNetworkFee?.rate ?: oldViewState.feePerKbBtc
                val response = getEstimatedFeeUseCase.execute(
                    GetEstimatedFeeUseCase.Input(
                        backend = backend,
                        accountId = mySelleTixAddress,
                        receivingAddress = address,
                        changeAddress = oldViewState.changeAddress,
                        amount = fromBtcToSatoshi(currentAmount)!!,
                        feePerKb = feePerKb
                    )
                )

                // Updates addressIsValid and lastError in the send state before any other check.
                val isValid = isValidAddress(response)

                // An invalid address ends a normal estimate here. A send-all goes on so that it
                // can still report an amount.
                if (!(isValid || isSendAll)) {
                    calculationFeeRunning.value = false
                    return@launch
                }

                (response as? Output.Error)?.let {
                    mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(
                        lastError = it.errors.first()
                    )
                }

                // The checkAddress path ends here, once the address has been validated.
                if (currentAmount == 0.0 && !isSendAll) {
                    calculationFeeRunning.value = false
                    return@launch
                }

                // On an Error response, data is null, so both fees become 0 and rawTxJson becomes
                // null. sendFunds then refuses until a later estimate succeeds.
                val data = (response as? Output.Success)?.result
                val rawTxJson = data?.rawObject

                val estimatedFee = data?.fee ?: 0L
                val estimatedCommission = data?.additionalFee ?: 0L

                Timber.w("calculateFeeInternal() currentAmount: $currentAmount, estimatedFee: $estimatedFee, feePerKb: $feePerKb")

                // A Success always uses the backend's targetSum. On an Error, a normal estimate
                // sets spendable to 0, while a send-all keeps the value converted from the view
                // state.
                spendableAmount = data?.targetSum ?: if (isSendAll) spendableAmount else 0L
                mutableViewStateSF.update { oldValue ->
                    oldValue?.copy(spendableAmount = BigDecimal(fromSatoshiToSelleTix(spendableAmount)))
                }

                val minerFeeCrypto = fromSatoshiToSelleTix(BigDecimal(estimatedFee))
                val commissionFeeCrypto = fromSatoshiToSelleTix(BigDecimal(estimatedCommission))

                // The fiat fees use the snapshot's rate, or a factor of 1.0 when no rate matched,
                // as in createViewState.
                val commissionFeeFiat = commissionFeeCrypto.multiply(
                    BigDecimal(
                        oldViewState.currentExchangeRate?.exchangeRate ?: 1.0
                    )
                )
                val minerFeeFiat = minerFeeCrypto.multiply(
                    BigDecimal(
                        oldViewState.currentExchangeRate?.exchangeRate ?: 1.0
                    )
                )

                Timber.i("calculateFeeInternal() estimation: $minerFeeCrypto LOG_SEND_FUNDS")


                // Publishes nothing if the coroutine was cancelled while the estimate ran.
                if (isActive) {
                    calculationFeeRunning.value = false

                    // Copies the snapshot taken at the start, so fields other than the fees and
                    // rawTxJson are the values from before the request.
                    mutableCurrentTransactionLD.value = oldTransactionState.copy(
                        minerFeeCrypto = minerFeeCrypto,
                        minerFeeFiat = minerFeeFiat,
                        additionalFeeCrypto = commissionFeeCrypto,
                        additionalFeeFiat = commissionFeeFiat,
                        rawTxJson = rawTxJson
                    )
                }
            }

            // The address branch handles the flag itself. Without an address no estimate ran, so
            // the flag is cleared here.
            if (address.isEmpty()) calculationFeeRunning.value = false

            // Only a zero-amount send-all publishes here. It re-reads the live transaction state
            // so the fees just written are kept. If that state is null, the coroutine ends before
            // calculateMinersFee.
            if (currentAmount == 0.0 && isSendAll) {
                mutableCurrentTransactionLD.value = currentTransactionStateLD.value?.copy(
                    sendAllAmount = BigDecimal(fromSatoshiToSelleTix(spendableAmount))
                ) ?: return@launch
                sendAllEvent.value = spendableAmount
            } else {
                // Any other run ends a send-all flow, so getSpendableAmount falls back to the view
                // state's value.
                isSendAllFlowRunning = false
            }

            //Run additional estimation
            calculateMinersFee(
                currency = cryptoCurrency,
                accountIndex = oldViewState.accountId,
                toAddress = address,
                currentAmount = if (currentAmount == 0.0 && isSendAll) fromSatoshiToSelleTix(spendableAmount) else currentAmount,
                feeWithPriorities = oldViewState.feeWithPriorities ?: listOf()
            )
        }
    }

    // Estimates only for a positive amount and a non-empty address. Otherwise the miner fee is
    // zeroed and rawTxJson is dropped, so sendFunds refuses until a new estimate succeeds.
    // Additional fees are left as they were. A null transaction state makes this a no-op.
    fun estimateFee(currentAmount: Double?, address: String) {
        Timber.d("estimateFee() currentAmount: $currentAmount; address: $address")

        if (currentAmount != null && currentAmount > 0.0 && address.isNotEmpty()) {
            calculateFee(currentAmount, address, false)
        } else {
            mutableCurrentTransactionLD.value = currentTransactionStateLD.value?.copy(
                minerFeeCrypto = BigDecimal(0),
                minerFeeFiat = BigDecimal(0),
                rawTxJson = null
            ) ?: return

        }
    }

    // The cryptoCurrency parameter shadows the property. The loader therefore gets the caller's
    // coin, which can differ from the one this view model was built for.
    fun getBalanceData(cryptoCurrency: String, timeBoost: Float) {
        Timber.d("getBalanceData() amount: $timeBoost")

        viewModelScope.launch { BalanceLoader(cryptoCurrency, this@SendMoneyViewModel, timeBoost).load() }
    }

    // During a send-all flow this is the sendAllAmount stored by the last send-all estimate.
    // Otherwise it is the view state's spendable amount. Either one gives 0.0 when missing.
    fun getSpendableAmount(): Double = when {
        isSendAllFlowRunning -> currentTransactionStateLD.value?.sendAllAmount?.toDouble() ?: 0.0
        else -> viewStateSF.value?.spendableAmount?.toDouble() ?: 0.0
    }.also {
        Timber.d("getSpendableAmount()...$it")
    }

    fun isPinRequiredForTransacton() = encryptedPrefsInteractor.isSetPinCode()

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
    }

    // The flag is set before calculateFee, so getSpendableAmount already answers from
    // sendAllAmount. calculateFee clears the flag only on runs that are not a zero-amount
    // send-all.
    fun sendAllClicked(address: String) {
        isSendAllFlowRunning = true
        calculateFee(0.0, address, true)
    }


    // Shows an error message when the recorded address is empty or equals the own address, when
    // the amount is missing or not positive, or when there is no rawTxJson. Otherwise it blocks
    // the bottom sheet and sends the stored rawTxJson. The recorded address and amount are only
    // checked; they are not used to build what is sent.
    fun sendFunds() {
        Timber.d("sendFunds()")

        val viewState = viewStateSF.value
        val currentTransactionState = currentTransactionStateLD.value
        val rawTxJson = currentTransactionState?.rawTxJson
        val myBtcAddress = viewState?.myBtcAddress


        if (transactionAddress.isNullOrEmpty() || transactionAddress == myBtcAddress || transactionAmount == null || transactionAmount!! <= 0.0 || rawTxJson == null) {
            errorEvent.value = resources.getString(R.string.send_money_check_your_address)
        } else {
            mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(
                bottomSheetBlocked = true,
                sendInProgress = true
            )
            val viewState = viewStateSF.value
            // The launched coroutine calls sendPreparedTransaction. On success, the send state
            // stays as set just above.
            viewModelScope.launch(block = SendTransaction(viewState?.currentCryptoCurrency, this, rawTxJson))
        }
    }

    // Only records the choice. The new rate takes effect on the next calculateFee.
    fun setCurrentNetworkFee(networkFee: FeeWithPriority) {
        Timber.w("setCurrentNetworkFee() $networkFee")
        mutableViewStateSF.update { oldValue -> oldValue?.copy(activeNetworkFee = networkFee) }
    }

    // Must be called before sendFunds, which checks these two values.
    fun setCurrentTransactionData(amount: Double, address: String) {
        this.transactionAddress = address
        this.transactionAmount = amount
    }

    // Persists the choice on IO in the background, and right away recomputes the fiat figures from
    // the cached rates. Example: a 0.5 balance at a rate of 60000 gives 30000, and a missing rate
    // gives 0.5. Unlike createViewState, this product is computed in Double.
    fun setFiatCurrency(newCurrency: CurrencyEnum) {
        Timber.d("setFiatCurrency() $newCurrency")

        viewModelScope.launch(Dispatchers.IO) {
            currentFiatCurrencyInteractor.setFiatCurrency(newCurrency)
        }

        viewStateSF.value?.let { oldViewState ->
            val rates = oldViewState.exchangeRates
            val balance = oldViewState.currentCryptoBalance
            val currentRate = rates.firstOrNull {
                it.typeCurrency == newCurrency
            }
            val fiat = balance.toDouble() * (currentRate?.exchangeRate ?: 1.0)
            val fiatCurrencyData = fiatCurrencyDataFactory.create(newCurrency, fiat)

            val newViewState = oldViewState.copy(
                currentFiatBalance = BigDecimal(fiat),
                currentFiatCurrency = newCurrency,
                currentExchangeRate = currentRate,
                buttonOneValue = fiatCurrencyData.buttonOneValue,
                buttonTwoValue = fiatCurrencyData.buttonTwoValue
            )

            mutableViewStateSF.value = newViewState
        }
    }

    /** Name of the coin being sent, as the screen labels amounts. */
    fun getCurrencyText(): String = viewStateSF.value?.currentCryptoCurrency ?: cryptoCurrency

    /** Title of the network fee priority now chosen, empty while none is. */
    fun getFeeDescription(): String =
        viewStateSF.value?.activeNetworkFee?.let { resources.getString(it.priority.titleId) } ?: ""

    /** What a send-all request tells the screen. */
    sealed class SendAllEvent {
        object OutOfMoney : SendAllEvent()
        data class TooltipAdjustFeePriority(val adjustedFeePriority: String) : SendAllEvent()
        data class TooltipMinimumPaymentAmount(val minAmount: String) : SendAllEvent()
    }

    companion object {
        const val SELLETIX_DEFAULT_ESTIMATE_FEE = 4_000L
    }
}

/**
 * Submits an already estimated transaction on the backend and account chosen for the currency, the
 * same way calculateFee chose them for the estimate. On an Error it copies the send state with its
 * first two properties set, by position, to false and true. Which fields those are follows
 * SendFundsState's parameter order. A Success changes no state here.
 */
internal suspend fun SendMoneyViewModel.sendPreparedTransaction(
    currency: String,
    response: CalculateTransactionFeeResponse,
) {
    val result = when (currency) {
        CryptoCurrencyEnum.SELLETIX.name -> {
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    WalletBackend.SELLETIX,
                    walletSettingsRepo.getSELLETIXAccountIndex(),
                    response
                )
            )
        }
        CryptoCurrencyEnum.MNBTC.name -> {
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    WalletBackend.MENA,
                    walletSettingsRepo.getMENAAccountIndex(),
                    response
                )
            )
        }
        else -> {
            // Any name other than SELLETIX or MNBTC, including an empty one, falls through to the BTC
            // account, on TBC when on testnet.
            val accountIndex = walletSettingsRepo.getBTCAccountIndex()
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC,
                    accountIndex,
                    response
                )
            )
        }
    }
    if (result is Output.Error) {
        mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(false, true)
    }
}

/** The send coroutine sendFunds starts: sends the estimated transaction for the currency. */
internal fun SendTransaction(
    currency: String?,
    viewModel: SendMoneyViewModel,
    response: CalculateTransactionFeeResponse,
): suspend CoroutineScope.() -> Unit = {
    viewModel.sendPreparedTransaction(currency ?: "", response)
}
