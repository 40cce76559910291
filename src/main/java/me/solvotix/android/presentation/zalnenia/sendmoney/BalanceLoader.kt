/*
 * Reads one snapshot of send-screen data and writes it into the view model's state flow in a
 * single assignment. The currency string picks one of three branches (SELLETIX, MNBTC, or anything
 * else handled as BTC) for the change address, rate list, account index and spendable amount. Fee,
 * minimal amount, own address and fee priorities are carried over from the current state, or from
 * a fresh state when none exists yet. load reads the view model's use cases, interactors and
 * repository directly, so they must be ready before it runs.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import java.math.BigDecimal

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetBtcSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixSpendableAmountUseCase
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

import timber.log.Timber

/**
 * Loads the change address, spendable amount and fiat exchange data for the selected
 * crypto currency and publishes them as the view model's new state.
 */
class BalanceLoader(
    private val cryptoCurrency: String,
    private val viewModel: SendMoneyViewModel,
    private val initialBtcAmount: Float,
) {

    suspend fun load() {
        try {
            val changeAddress = when (cryptoCurrency) {
                // A non-success output becomes null through the safe cast, and the elvis below
                // turns it into an empty address; a success whose result is not a String throws
                // and ends in the catch.
                CryptoCurrencyEnum.SELLETIX.name -> (viewModel.getSelletixChangeAddressUseCase.execute(Unit) as? Output.Success)?.result as String?
                CryptoCurrencyEnum.MNBTC.name -> (viewModel.getMenaChangeAddressUseCase.execute(Unit) as? Output.Success)?.result as String?
                else -> (viewModel.getBtcChangeAddressUseCase.execute(Unit) as? Output.Success)?.result as String?
            } ?: ""

            viewModel.btcAddress = viewModel.profileInteractor.getBtcAddress() ?: ""

            val exchangeRates = when (cryptoCurrency) {
                CryptoCurrencyEnum.SELLETIX.name -> viewModel.accountInfoInteractor.exchangeSelletixRates
                CryptoCurrencyEnum.MNBTC.name -> viewModel.accountInfoInteractor.exchangeMenaRates
                else -> viewModel.accountInfoInteractor.exchangeBtcRates
            }

            // The carried-over fields come from here, so a first load uses the defaults of a new
            // state with only the fiat currency set.
            val initialState = viewModel.mutableViewStateSF.value ?: SendMoneyViewState(
                currentFiatCurrency = viewModel.currentFiatCurrencyInteractor.getFiatCurrency()
            )

            val currentCryptoBalance = initialState.currentCryptoBalance

            // Set inside whichever branch runs, so the state's accountId always matches the
            // account whose spendable amount was requested.
            var index = 0
            val spendableAmount = (when (cryptoCurrency) {
                CryptoCurrencyEnum.SELLETIX.name -> {
                    index = viewModel.walletSettingsRepo.getSELLETIXAccountIndex()
                    viewModel.getSelleTixSpendableAmountUseCase.execute(
                        GetSelleTixSpendableAmountUseCase.Input(
                            index,
                            initialState.feePerKbBtc
                        )
                    )
                }
                CryptoCurrencyEnum.MNBTC.name -> {
                    index = viewModel.walletSettingsRepo.getMENAAccountIndex()
                    viewModel.getMenaSpendableAmountUseCase.execute(
                        GetMenaSpendableAmountUseCase.Input(
                            index,
                            initialState.feePerKbBtc
                        )
                    )
                }
                else -> {
                    index = viewModel.walletSettingsRepo.getBTCAccountIndex()
                    viewModel.getBtcSpendableAmountUseCase.execute(
                        GetBtcSpendableAmountUseCase.Input(
                            index,
                            initialState.feePerKbBtc
                        )
                    )
                }
            } as? Output.Success)?.let {
                // The Long result is converted and wrapped in a BigDecimal; a failed output falls
                // back to the crypto balance already in the state.
                BigDecimal(fromSatoshiToSelleTix(it.result as Long))
            } ?: currentCryptoBalance

            Timber.i("getBalanceData() spendableAmount: $spendableAmount LOG_SEND_FUNDS")

            val currentCurrency = viewModel.currentFiatCurrencyInteractor.getFiatCurrency()
            val fiatRate = exchangeRates.firstOrNull { it.typeCurrency == currentCurrency }
            // With no matching rate the factor is 1.0, so a balance of 0.5 gives a fiat balance of
            // 0.5; a rate of 2.0 would give 1.0.
            val currentFiatExchangeRate = fiatRate?.exchangeRate ?: 1.0

            // Uses the balance carried over from the previous state, not the spendable amount
            // loaded above.
            val currentFiatBalance = currentCryptoBalance.multiply(BigDecimal(currentFiatExchangeRate))

            val fiatData = viewModel.fiatCurrencyDataFactory.create(
                currentCurrency,
                currentFiatBalance.toDouble()
            )

            val minimalAmount = initialState.minimalAmount
            // Exchange rate per satoshi-scaled unit
            val exchangeRate = BigDecimal(currentFiatExchangeRate * 1000000000).toDouble()

            // With no rate for the current currency the state holds none, and its readers use the
            // 1.0 fallback above.
            viewModel.mutableViewStateSF.value = SendMoneyViewState(
                currentCryptoBalance = currentCryptoBalance,
                currentFiatBalance = currentFiatBalance,
                currentFiatCurrency = currentCurrency,
                currentCryptoCurrency = cryptoCurrency,
                exchangeRates = exchangeRates,
                currentExchangeRate = fiatRate,
                buttonOneValue = fiatData.buttonOneValue,
                buttonTwoValue = fiatData.buttonTwoValue,
                minimalAmount = minimalAmount,
                feePerKbBtc = initialState.feePerKbBtc,
                spendableAmount = spendableAmount,
                myBtcAddress = initialState.myBtcAddress,
                changeAddress = changeAddress,
                accountId = index,
                satoshiRate = exchangeRate,
                feeWithPriorities = initialState.feeWithPriorities,
                activeNetworkFee = initialState.activeNetworkFee
            )

            if (initialBtcAmount > 0f) {
                // Going through the string keeps the Float's printed digits, so 0.1f posts 0.1
                // rather than the wider binary value of a direct widening.
                viewModel.initialBTCAmountEvent.postValue(initialBtcAmount.toString().toDouble())
            }

        } catch (e: Exception) {
            // Any exception before the state assignment leaves the previous state in place; the
            // posted message may be null.
            viewModel.errorEvent.postValue(e.message)
        }
    }
}
