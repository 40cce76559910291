/*
 * Decides whether the device is in a distribution country in three steps. currentCountry takes the
 * cached location and reads the country name from the first geocoder address. countriesArray picks
 * the coin's string-array resource, and isAllowCountriesDistribution checks the name against that
 * array. No cached location, no geocoder, no address or a failed lookup all give false.
 */
package me.solvotix.android.domain.usecase

import android.content.Context
import android.location.Geocoder
import me.solvotix.android.R
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import timber.log.Timber
import java.io.IOException

/**
 * Whether a coin's distribution runs in the country the device is in (the country of the last
 * known location, by the platform geocoder, against the coin's country list).
 */
class AllowedCountriesDistributionInteractor(
    private val context: Context,
    private val locationProvider: LocationProvider
) {

    fun isAllowCountriesDistribution(cryptoCurrency: CryptoCurrencyEnum): Boolean {
        val country = currentCountry() ?: return false
        // The match ignores case but is otherwise exact, so the array entries must be spelled as
        // the geocoder reports country names.
        return context.resources.getStringArray(countriesArray(cryptoCurrency)).any { it.equals(country, ignoreCase = true) }
    }

    /**
     * Same check, fixed to the AFBTC country list.
     */
    fun isUidierCountry(): Boolean = isAllowCountriesDistribution(CryptoCurrencyEnum.AFBTC)

    /**
     * Any coin without its own branch falls back to the selletix_countries array.
     */
    private fun countriesArray(cryptoCurrency: CryptoCurrencyEnum): Int = when (cryptoCurrency) {
        CryptoCurrencyEnum.AMBTC -> R.array.ambtc_countries
        CryptoCurrencyEnum.EUBTC -> R.array.eubtc_countries
        CryptoCurrencyEnum.LABTC -> R.array.labtc_countries
        CryptoCurrencyEnum.AFBTC -> R.array.afbtc_countries
        CryptoCurrencyEnum.CNBTC -> R.array.cnbtc_countries
        CryptoCurrencyEnum.IPBTC -> R.array.ipbtc_countries
        CryptoCurrencyEnum.MNBTC -> R.array.mnbtc_countries
        else -> R.array.selletix_countries
    }

    private fun currentCountry(): String? {
        val location = locationProvider.getCachedLocation() ?: return null
        // Without a geocoder backend on the device this returns null, so the answer is false
        // rather than an exception.
        if (!Geocoder.isPresent()) return null
        return try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.countryName
        } catch (e: IOException) {
            // An I/O failure during the lookup is logged and treated as an unknown country.
            Timber.w(e, "Country lookup failed")
            null
        }
    }
}
