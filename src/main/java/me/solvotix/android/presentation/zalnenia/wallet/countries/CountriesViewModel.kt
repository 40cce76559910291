/*
 * Fetches country names for a currency through GetCountriesUseCase and publishes them in a private
 * MutableLiveData. The fragment only sees that data through the read-only listCountriesLD.
 */
package me.solvotix.android.presentation.zalnenia.wallet.countries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetCountriesUseCase

class CountriesViewModel(private val getCountriesUseCase: GetCountriesUseCase)
    : BaseViewModel() {

    private val mutableListCountries = MutableLiveData<List<String>>()
    val listCountriesLD: LiveData<List<String>> = mutableListCountries

    fun initListCountries(cryptoCurrencyEnum: CryptoCurrencyEnum) {
        viewModelScope.launch {
            // Any output other than Output.Success ends the coroutine without posting, so
            // observers keep whatever list they last received.
            val res = getCountriesUseCase.execute(cryptoCurrencyEnum) as? Output.Success<*> ?: return@launch
            val countries = res.result as List<String>

            // postValue hands the list to the main thread, where the fragment's observer submits
            // it to the adapter.
            mutableListCountries.postValue(countries)
        }
    }
}
