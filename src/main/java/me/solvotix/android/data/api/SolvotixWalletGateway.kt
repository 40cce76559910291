package me.solvotix.android.data.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import wallet.ssl.WalletHostnameVerifier

import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches a BTC exchange rate for one target currency. On every call, getExchangeRate builds a new
 * OkHttpClient through getClientForExchange and a new Retrofit instance, posts the request and
 * picks one rate from the reply. The Gson instance and the hostname verifier are the only state
 * shared across calls, and the verifier is set on each new client.
 */
object SolvotixWalletGateway {

    val gson: Gson = GsonBuilder().create()
    private val hostnameVerifier: HostnameVerifier = WalletHostnameVerifier.INSTANCE

    /**
     * Sets only the connect timeout, to one minute; read and write timeouts keep OkHttp's
     * defaults.
     */
    fun getClientForExchange(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .apply { hostnameVerifier(hostnameVerifier) }
            .build()

    suspend fun getExchangeRate(toCurrency: String): ExchangeRate? {
        // A network failure, an HTTP error thrown by the suspend call or a parse failure is
        // caught, printed and turned into null, and an empty list or a list with no positive price
        // also gives null. For example, rates [Kraken 0.0, X 27000.5] skip Kraken and return X
        // with currencyCode set to toCurrency.
        return try {
            val apiInterface = Retrofit.Builder()
                .baseUrl("https://wapi.gallelin.com/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClientForExchange())
                .build()
            val exchangeApi = apiInterface.create(ExchangeApi::class.java)

            val exchangeRequest = ExchangeRequest(version = 1, fromCurrency = "BTC", toCurrency = toCurrency)
            // Prefer a positive Kraken rate, otherwise take the first positive rate
            exchangeApi.getExchangeRate(exchangeRequest)
                .response
                .exchangeRates
                .run { firstOrNull { exchangeRate: ExchangeRate -> exchangeRate.name == "Kraken" && exchangeRate.price > 0.0 } ?: firstOrNull { exchangeRate: ExchangeRate -> exchangeRate.price > 0.0 } }
                ?.apply { currencyCode = toCurrency }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }
}
