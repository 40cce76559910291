/*
 * Holds the chosen fiat currency in a StateFlow for observers and persists changes through the
 * currency repo.
 */
package me.solvotix.android.domain.usecase.wallet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.repo.WalletCurrencyRepo

class CurrentFiatCurrencyInteractor(
    private val walletCurrencyRepo: WalletCurrencyRepo,
)  {

    /**
     * Starts at USD and changes only through setFiatCurrency; it is not loaded from the repo, so
     * getFiatCurrency can differ from this flow until a set happens.
     */
    private val mutableFiatCurrencyFlow = MutableStateFlow(CurrencyEnum.USD)
    private val fiatCurrencyFlow: StateFlow<CurrencyEnum> = mutableFiatCurrencyFlow

    suspend fun getFiatCurrency(): CurrencyEnum {
        val fc = walletCurrencyRepo.getCurrentFiatCurrency()
        return fc
    }

    val fiatCurrencySF: StateFlow<CurrencyEnum>
        get() = fiatCurrencyFlow

    suspend fun setFiatCurrency(currency: CurrencyEnum) {
        // The flow is updated before the repo write, so observers see the new value even if
        // persisting then fails.
        mutableFiatCurrencyFlow.value = currency
        walletCurrencyRepo.setCurrentFiatCurrency(currency)
    }
}
