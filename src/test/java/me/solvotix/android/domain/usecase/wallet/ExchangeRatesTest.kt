/*
 * Fills the exchange gateway with two exchanges' BTC prices and one fiat table, and sets a
 * SELLETIX USD rate through a system property. It then starts the program and reads the rate lists
 * of the three rate use cases. rates turns each list into a map from currency to rate. tearDown
 * stops Koin, stops the gateway and clears the property, so none of them reaches the next test.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.walletcore.ExchangeGateway

/** BTC rates from the exchange gateway (its stand-in), SELLETIX and MENA rates crossed from them, in each fiat currency. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ExchangeRatesTest {
    /**
     * Built at construction, and JUnit makes a new instance for each test, so each test gets its
     * own gateway.
     */
    private val gateway = ExchangeGateway.start()

    @After
    fun tearDown() {
        ProgramKoin.stop()
        gateway.stop()
        System.clearProperty("remoteconfig.selletix_exchange_rate_usd")
    }

    private suspend fun rates(useCase: UseCase<Unit, Output<List<CourseCurrencyData>>>) =
        (useCase.execute(Unit) as Output.Success).result.associate { it.typeCurrency to it.exchangeRate }

    @Test
    fun ratesForEachCoinInEachFiatCurrency() = runBlocking {
        // Both exchanges share this fiat-per-USD table, so the fiat rates follow the same ratios
        // whichever exchange's price is used.
        val perUsd = mutableMapOf("RUB" to 90.0, "EUR" to 0.9, "CNY" to 7.2, "AED" to 3.67)
        gateway.exchanges["Bitstamp"] = ExchangeGateway.Exchange("Bitstamp", 61000.0, perUsd)
        gateway.exchanges["Kraken"] = ExchangeGateway.Exchange("Kraken", 60000.0, perUsd)
        gateway.install()
        System.setProperty("remoteconfig.selletix_exchange_rate_usd", "92.7")
        val koin = ProgramKoin.start()

        val btc = rates(koin.get<GetBtcExchangeRatesUseCase>())
        assertEquals(CurrencyEnum.values().toSet(), btc.keys)
        // The expected 60 000 is the lower of the two prices, 60 000 against 61 000.
        assertEquals(60000.0, btc[CurrencyEnum.USD]!!, 1e-6) // Kraken's price is preferred
        // RUB is the USD price times 90 RUB per USD, which gives 5 400 000.
        assertEquals(60000.0 * 90, btc[CurrencyEnum.RUB]!!, 1e-3)
        // After the use case has run, the interactor's exchangeBtcRates must hold the same rates
        // in the same order.
        assertEquals(btc.values.toList(), koin.get<AccountInfoInteractor>().exchangeBtcRates.map { it.exchangeRate })

        val selletix = rates(koin.get<GetSelleTixExchangeRatesUseCase>())
        assertEquals(92.7, selletix[CurrencyEnum.USD]!!, 1e-9)
        // SELLETIX scales its 92.7 USD rate by the same table: 90 × 92.7 = 8343 RUB, and 3.67 ×
        // 92.7 = 340.209 AED.
        assertEquals(90.0 * 92.7, selletix[CurrencyEnum.RUB]!!, 1e-6)
        assertEquals(3.67 * 92.7, selletix[CurrencyEnum.AED]!!, 1e-6)

        val mena = rates(koin.get<GetMenaExchangeRatesUseCase>())
        assertEquals(1278.0, mena[CurrencyEnum.USD]!!, 1e-9)
        // MENA's EUR rate is its 1278 USD rate times 0.9, which gives 1150.2.
        assertEquals(0.9 * 1278, mena[CurrencyEnum.EUR]!!, 1e-6)
    }
}
