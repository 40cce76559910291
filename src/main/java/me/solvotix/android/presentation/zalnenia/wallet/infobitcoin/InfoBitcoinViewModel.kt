/*
 * Loads one exchange rate when the view model is created and exposes it as a read-only state flow
 * whose starting value is EMPTY. It also posts navigation to the countries screen for a given
 * crypto currency and records share clicks in analytics.
 */
package me.solvotix.android.presentation.zalnenia.wallet.infobitcoin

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

class InfoBitcoinViewModel(
    private val analytic: Analytic,
    private val apiSELLETIXRateRepo: ApiSELLETIXRateRepo,
) : BaseViewModel() {

    data class SELLETIXViewState(
        val exchangeRate: String = "",
    )

    companion object{
        /**
         * Shared initial state: an empty rate string until the repository call returns.
         */
        val EMPTY = SELLETIXViewState()
    }

    private val mutableViewState = MutableStateFlow(EMPTY)
    /**
     * Read-only view of mutableViewState, so only this class can change the state.
     */
    private val viewState: StateFlow<SELLETIXViewState> get() = mutableViewState

    /**
     * Runs once per view model; if the repository call throws, the coroutine fails and the rate
     * stays empty.
     */
    init {
        viewModelScope.launch {
            // The current state is taken before the rate is requested
            mutableViewState.value = mutableViewState.value.copy(
                exchangeRate = apiSELLETIXRateRepo.getSELLETIXExchangeRate(),
            )
        }
    }

    fun getViewStateFlow(): StateFlow<SELLETIXViewState> = viewState

    fun onCountriesClick(cryptoCurrencyEnum: CryptoCurrencyEnum) {
        navigationLD.postValue(ZalneNiaRouter.InfoBitcoinToCountries(cryptoCurrencyEnum))
    }

    fun onShareClicked() {
        // The share event carries a fixed screen label, so all shares from this screen are grouped
        // under it.
        analytic.track(AnalyticEvent.ShareClicked("help_info_bitcoin"))
    }
}
