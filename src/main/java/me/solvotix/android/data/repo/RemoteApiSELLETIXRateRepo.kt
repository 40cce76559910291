/*
 * Supplies the exchange rate as the raw string stored under "selletix_exchange_rate_usd". It
 * refreshes Remote Config before reading.
 */
package me.solvotix.android.data.repo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import me.solvotix.android.domain.repo.ApiSELLETIXRateRepo
import timber.log.Timber

class RemoteApiSELLETIXRateRepo(
        private val remoteConfig: FirebaseRemoteConfig
) : ApiSELLETIXRateRepo {

    override suspend fun getSELLETIXExchangeRate(): String {

        try {
            // Suspends until the fetch-and-activate task finishes. Any failure is logged and
            // swallowed, so the read below still returns the previously active value instead of
            // throwing.
            remoteConfig.fetchAndActivate().await()
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Fetch remote config error")
        }

        return remoteConfig.getString(SELLETIX_EXCHANGE_RATE_USD_KEY)
    }

    companion object {
        const val SELLETIX_EXCHANGE_RATE_USD_KEY = "selletix_exchange_rate_usd"
    }
}
