/*
 * Keeps the state of a receive-money screen: the addresses and balances of three crypto accounts,
 * their values in a fiat currency, which crypto is shown, and a QR image. A coroutine started at
 * construction combines three account flows from AccountInfoInteractor. Each time any of them
 * emits, it rewrites addresses and balances, pricing each account with its own rate.
 * getBalanceData, setCryptoCurrency and setFiatCurrency each copy the current StateFlow value and
 * emit a changed copy, reading balances and rates stored by earlier steps, so setFiatCurrency
 * relies on the rate list that only getBalanceData stores. Exceptions in getBalanceData and
 * setFiatCurrency go to errorEvent as messages, and QR images are built off the main thread and
 * posted to qrBitmap.
 */
package me.solvotix.android.presentation.zalnenia.receivemoney

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum.BTC
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum.MNBTC
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum.SELLETIX
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

/**
 * qrGenerator is used only by generateQr and analytic only by onShareClicked; the two interactors
 * feed the state.
 */
class ReceiveMoneyViewModel(
    private val currentFiatCurrencyInteractor: CurrentFiatCurrencyInteractor,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val qrGenerator: QrGenerator,
    private val analytic: Analytic
) : BaseViewModel() {

    /**
     * Receives the message of each exception caught in getBalanceData or setFiatCurrency.
     */
    val errorEvent = LiveEvent<String>()

    private val mutableQrBitmap = MutableLiveData<Bitmap>()
    val qrBitmap: LiveData<Bitmap> = mutableQrBitmap

    /**
     * Every later value is a copy of the current one with some fields changed, so fields not named
     * in a copy keep their last value.
     */
    private val mutableViewState = MutableStateFlow(ReceiveMoneyViewState())
    /**
     * The cast hides the mutable type from callers, while the object is the same flow.
     */
    val viewState = mutableViewState as StateFlow<ReceiveMoneyViewState>

    init {
        viewModelScope.launch {
            // combine waits until all three flows have emitted once, then runs the block again
            // whenever any one of them emits, with the latest value of each.
            combine(accountInfoInteractor.btcAccountInfoSF, accountInfoInteractor.selleTixAccountInfoSF, accountInfoInteractor.menaAccountInfoSF) { btcAccountData, selleTixAccountInfoSF, menaAccountInfoSF ->

                val btcAccountAddress = btcAccountData.address
                val btcAccountInfo = btcAccountData.accountInfo
                val btcBalance = (fromSatoshiToSelleTix(btcAccountInfo?.balance))
                // Each account uses its own crypto's rate for the selected fiat currency. With no
                // matching rate it falls back to 1.0, so that fiat balance equals its crypto balance.
                val fiatCurrency = currentFiatCurrencyInteractor.getFiatCurrency()
                val btcRate = accountInfoInteractor.exchangeBtcRates.firstOrNull { it.typeCurrency == fiatCurrency }?.exchangeRate ?: 1.0
                // Example: a balance of 0.5 and a rate of 40000.0 give a fiat balance of 20000.0.
                val btcFiatBalance = btcBalance * btcRate

                val selleTixAccountAddress = selleTixAccountInfoSF.address
                val selleTixAccountInfo = selleTixAccountInfoSF.accountInfo
                val selleTixBalance = fromSatoshiToSelleTix(selleTixAccountInfo?.balance)
                val selleTixRate = accountInfoInteractor.exchangeSelletixRates.firstOrNull { it.typeCurrency == fiatCurrency }?.exchangeRate ?: 1.0
                val selleTixFiatBalance = selleTixBalance * selleTixRate

                val menaAccountAddress = menaAccountInfoSF.address
                val menaAccountInfo = menaAccountInfoSF.accountInfo
                val menaBalance = fromSatoshiToSelleTix(menaAccountInfo?.balance)
                val menaRate = accountInfoInteractor.exchangeMenaRates.firstOrNull { it.typeCurrency == fiatCurrency }?.exchangeRate ?: 1.0
                val menaFiatBalance = menaBalance * menaRate

                // Only the else branch keeps these defaults, giving an empty address and a zero
                // current balance.
                var accountAddress = ""
                var currentCryptoBalance = BigDecimal(0.0)

                // The branch follows the crypto chosen by an earlier setCryptoCurrency or
                // getBalanceData call; the state's default currentCryptoCurrency decides the first
                // pass.
                when (viewState.value.currentCryptoCurrency) {
                    SELLETIX.name -> {
                        currentCryptoBalance = BigDecimal(selleTixBalance)
                        accountAddress = selleTixAccountAddress
                    }

                    MNBTC.name -> {
                        currentCryptoBalance = BigDecimal(menaBalance)
                        accountAddress = menaAccountAddress
                    }

                    BTC.name -> {
                        currentCryptoBalance = BigDecimal(btcBalance)
                        accountAddress = btcAccountAddress
                    }

                    else -> {
                        // the current address is read but not kept, so the address stays empty
                        viewState.value.cryptoAddress
                    }
                }

                // Starting from the state at this moment keeps the chosen crypto, fiat currency
                // and stored rates; currentFiatBalance is not among the copied fields and keeps
                // its last value.
                viewState.value.copy(
                    cryptoAddress = accountAddress,
                    btcAddress = btcAccountAddress,
                    selletixAddress = selleTixAccountAddress,
                    selletixBalance = BigDecimal(selleTixBalance),
                    selletixFiatBalance = BigDecimal(selleTixFiatBalance),
                    menaAddress = menaAccountAddress,
                    menaBalance = BigDecimal(menaBalance),
                    menaFiatBalance = BigDecimal(menaFiatBalance),
                    btcBalance = BigDecimal(btcBalance),
                    btcFiatBalance = BigDecimal(btcFiatBalance),
                    currentCryptoBalance = currentCryptoBalance
                )
            }.collect {
                // A MutableStateFlow drops a value equal to its current one, so an unchanged
                // result does not reach collectors.
                mutableViewState.emit(it)
            }
        }
    }

    /**
     * The same objects as qrBitmap and viewState, under other names.
     */
    val qrLD: LiveData<Bitmap> get() = qrBitmap
    val viewStateSF: StateFlow<ReceiveMoneyViewState> get() = viewState

    fun generateQr(requestQr: String, size: Int) {
        // Drawing runs on the IO dispatcher, so the bitmap is handed over with postValue rather
        // than set directly.
        viewModelScope.launch(Dispatchers.IO) {
            mutableQrBitmap.postValue(
                qrGenerator.generate(requestQr, size)
            )
        }
    }

    /**
     * Switches the shown crypto and prices all balances in the stored fiat currency with the
     * chosen crypto's rate list, which it also stores for setFiatCurrency.
     */
    fun getBalanceData(cryptoCurrency: String) {
        viewModelScope.launch {
            try {
                // Any code other than SELLETIX or MNBTC, including unknown ones, uses the BTC rates.
                val exchangeRates = when (cryptoCurrency) {
                    SELLETIX.name -> {
                        accountInfoInteractor.exchangeSelletixRates
                    }

                    MNBTC.name -> {
                        accountInfoInteractor.exchangeMenaRates
                    }

                    else -> {
                        accountInfoInteractor.exchangeBtcRates
                    }
                }
                val fiatCurrency = currentFiatCurrencyInteractor.getFiatCurrency()
                val currentRate = exchangeRates.firstOrNull { it.typeCurrency == fiatCurrency }

                // Balances come from the last state written by the collector in init, so before
                // its first emission they are the defaults.
                val currentState = viewState.value
                val selletixBalance = currentState.selletixBalance.toDouble()
                val menaBalance = currentState.menaBalance.toDouble()
                val btcBalance = currentState.btcBalance.toDouble()

                val rate = currentRate?.exchangeRate ?: 1.0
                // The chosen crypto's rate is applied to all three balances. Example: with MNBTC
                // chosen, rate 2.0 and balances 3 and 5 give SELLETIX and MNBTC fiat balances of
                // 6.0 and 10.0; the next account update recomputes them with each account's own
                // rate.
                val selletixFiatBalance = selletixBalance * rate
                val menaFiatBalance = menaBalance * rate
                val btcFiatBalance = btcBalance * rate

                val currentCryptoBalance = when (cryptoCurrency) {
                    SELLETIX.name -> {
                        selletixBalance
                    }

                    MNBTC.name -> {
                        menaBalance
                    }

                    else -> {
                        btcBalance
                    }
                }

                val currentFiatBalance = when (cryptoCurrency) {
                    SELLETIX.name -> {
                        selletixFiatBalance
                    }

                    MNBTC.name -> {
                        menaFiatBalance
                    }

                    else -> {
                        btcFiatBalance
                    }
                }

                val accountAddress = when (cryptoCurrency) {
                    SELLETIX.name -> {
                        currentState.selletixAddress
                    }

                    MNBTC.name -> {
                        currentState.menaAddress
                    }

                    else -> {
                        currentState.btcAddress
                    }
                }

                // Example: a rate of 0.00002 gives 20000.0; the BigDecimal holds the exact Double
                // product, so converting back returns that product unchanged.
                val currentRateNano = BigDecimal(rate * 1000000000.0).toDouble()

                // With no address yet for the chosen currency, nothing is emitted and the state is
                // left as it was. With no rate for the fiat currency the state holds none.
                if (accountAddress.isNotEmpty()) {
                    mutableViewState.emit(
                        currentState.copy(
                            cryptoAddress = accountAddress,
                            selletixFiatBalance = BigDecimal(selletixFiatBalance),
                            menaFiatBalance = BigDecimal(menaFiatBalance),
                            btcFiatBalance = BigDecimal(btcFiatBalance),
                            currentCryptoBalance = BigDecimal(currentCryptoBalance),
                            currentFiatBalance = BigDecimal(currentFiatBalance),
                            currentFiatCurrency = fiatCurrency,
                            currentCryptoCurrency = cryptoCurrency,
                            exchangeRates = exchangeRates,
                            currentExchangeRate = currentRate,
                            currentRate = currentRateNano
                        )
                    )
                }
            } catch (ex: Exception) {
                // Any exception in the block, including one from getFiatCurrency, becomes a
                // message here instead of ending the coroutine with an error.
                errorEvent.postValue(ex.message)
            }
        }
    }

    fun onShareClicked() {
        // Only records the analytics event with the source "receive_money".
        analytic.track(AnalyticEvent.ShareClicked("receive_money"))
    }

    /**
     * Only the exact code "SELLETIX" selects the SELLETIX address, and MNBTC selects the MNBTC
     * address. Every other code selects the BTC address.
     */
    fun setCryptoCurrency(newCryptoCurrencyCode: String) {
        viewModelScope.launch {
            // Only the address and the currency code change; balances and fiat values stay until
            // getBalanceData or the account collector updates them.
            val currentState = viewState.value
            val newCryptoCurrencyAddress =
                when (newCryptoCurrencyCode) {
                    "SELLETIX" -> {
                        currentState.selletixAddress
                    }

                    MNBTC.name -> {
                        currentState.menaAddress
                    }

                    else -> {
                        currentState.btcAddress
                    }
                }

            // An empty address leaves the whole state unchanged, including the current code.
            if (newCryptoCurrencyAddress.isNotEmpty()) {
                mutableViewState.emit(
                    currentState.copy(
                        cryptoAddress = newCryptoCurrencyAddress,
                        currentCryptoCurrency = newCryptoCurrencyCode
                    )
                )
            }
        }
    }

    fun setFiatCurrency(newCurrency: CurrencyEnum) {
        viewModelScope.launch {
            try {
            val currentState = viewState.value
            // The new currency is stored with the interactor before the rate lookup, so it stays
            // stored even when an exception skips the emit below.
            currentFiatCurrencyInteractor.setFiatCurrency(newCurrency)
            // This is the list stored by the last getBalanceData call, the chosen crypto's list,
            // or the default state's list if that call has not run.
            val exchangeRates = currentState.exchangeRates
            val selletixBalance = currentState.selletixBalance
            val menaBalance = currentState.menaBalance
            val btcBalance = currentState.btcBalance

            // Looks up the new fiat currency in the rates stored by the last getBalanceData call.
            // If none matches, currentRate!! throws, and the catch below posts the message.
            val currentRate = exchangeRates.firstOrNull { it.typeCurrency == newCurrency }
            // Example: balances 3, 5 and 0.1 at rate 2.0 become fiat balances 6.0, 10.0 and 0.2;
            // the 1.0 fallback never reaches an emit, because a missing rate throws at the null
            // check first.
            val rate = currentRate?.exchangeRate ?: 1.0
            val selletixFiatBalance = selletixBalance.toDouble() * rate
            val menaFiatBalance = menaBalance.toDouble() * rate
            val btcFiatBalance = btcBalance.toDouble() * rate

            // currentFiatBalance and currentRate are not in the copy and keep the values from the
            // last getBalanceData call.
            mutableViewState.emit(
                currentState.copy(
                    selletixBalance = selletixBalance,
                    selletixFiatBalance = BigDecimal(selletixFiatBalance),
                    menaBalance = menaBalance,
                    menaFiatBalance = BigDecimal(menaFiatBalance),
                    btcBalance = btcBalance,
                    btcFiatBalance = BigDecimal(btcFiatBalance),
                    currentFiatCurrency = newCurrency,
                    currentExchangeRate = currentRate!!,
                )
            )
            } catch (ex: Exception) {
                // Posts the message of any exception in the block, such as the failed null check,
                // and leaves the state as it was.
                errorEvent.postValue(ex.message)
            }
        }
    }
}
