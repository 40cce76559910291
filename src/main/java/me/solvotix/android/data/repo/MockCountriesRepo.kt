/*
 * Returns the country names for a crypto currency, read from a string array resource chosen per
 * currency. Resources come from Lingver's locale resources, so the names follow the language set
 * in the app rather than the system locale. The result is always wrapped in Output.Success, and
 * there is no error path.
 */
package me.solvotix.android.data.repo

import android.content.Context
import com.yariksoffice.lingver.Lingver
import me.solvotix.android.R
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.repo.CountriesRepo
import me.solvotix.android.domain.usecase.Output

class MockCountriesRepo(
    val context: Context
) : CountriesRepo {
    /**
     * Each call reads the array from resources again, with nothing cached, so a locale change made
     * between calls shows up in the next result.
     */
    override suspend fun getCountries(cce: CryptoCurrencyEnum): Output<List<String>> {
        // Currencies not matched below fall back to the SELLETIX list rather than an empty list or an
        // error.
        val list: List<String> = when (cce) {
            CryptoCurrencyEnum.SELLETIX -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.selletix_countries).toList()
            CryptoCurrencyEnum.AMBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.ambtc_countries).toList()
            CryptoCurrencyEnum.EUBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.eubtc_countries).toList()
            CryptoCurrencyEnum.LABTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.labtc_countries).toList()
            CryptoCurrencyEnum.AFBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.afbtc_countries).toList()
            CryptoCurrencyEnum.CNBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.cnbtc_countries).toList()
            CryptoCurrencyEnum.IPBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.ipbtc_countries).toList()
            CryptoCurrencyEnum.MNBTC -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.mnbtc_countries).toList()
            else -> Lingver.getInstance().getLocaleResources(context)
                .getStringArray(R.array.selletix_countries).toList()
        }

        // Success is returned even when the chosen array is empty.
        return Output.Success(list)
    }



}
