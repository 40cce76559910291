/*
 * Holds the help screen's state and click actions. The state flow starts at EMPTY and is filled
 * once with the exchange rate from the rate repository, fetched in viewModelScope. The country
 * click posts a navigation route, and the share click only sends an analytics event.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.repo.ApiSELLETIXRateRepo
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter

class HelpSelletixViewModel(
    private val analytics: Analytic,
    private val rateRepository: ApiSELLETIXRateRepo,
) : BaseViewModel() {

    val viewStateFlow: StateFlow<HelpSelletixViewModel.SELLETIXViewState>
    private val mutableViewStateFlow: MutableStateFlow<HelpSelletixViewModel.SELLETIXViewState> =
        MutableStateFlow(EMPTY)

    init {
        viewStateFlow = mutableViewStateFlow
        // The fetch runs once per ViewModel instance and is cancelled with viewModelScope when the
        // ViewModel is cleared. copy replaces only exchangeRate and keeps any other state fields.
        viewModelScope.launch {
            mutableViewStateFlow.value = mutableViewStateFlow.value.copy(
                exchangeRate = rateRepository.getSELLETIXExchangeRate()
            )
        }
    }

    fun onCountriesClick() {
        navigationLD.postValue(
            ZalneNiaRouter.SelletixRewardToCountries(
                CryptoCurrencyEnum.SELLETIX
            )
        )
    }

    fun onShareClicked() {
        analytics.track(AnalyticEvent.ShareClicked("help_selletix"))
    }

    data class SELLETIXViewState(
        val exchangeRate: String = "",
    )

    companion object {
        val EMPTY = SELLETIXViewState("")
    }
}
