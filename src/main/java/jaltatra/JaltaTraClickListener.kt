/*
 * Handles clicks for two tab controls, chosen by whichButton. Value 0 opens a currency popup built
 * from the view model's rate list, balance and current rate, and the user's pick is sent back to
 * setCurrentCourseCurrency. Any other value triggers the rewards action.
 */
package jaltatra

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewState

internal class JaltaTraClickListener(
    private val fragment: JaltaTraTabFragment,
    private val whichButton: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (whichButton) {
            // Exchange rate popup anchored to the clicked view; any other value opens the rewards
            0 -> {
                with(fragment.viewModel) {
                    // Launched in the fragment's lifecycle scope, so the work is cancelled when
                    // the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        @Suppress("UNCHECKED_CAST")
                        val listCourseCurrencyData = listExhangeRatesFlow.value as List<CourseCurrencyData>
                        // With no rates loaded, the click does nothing.
                        if (listCourseCurrencyData.isNotEmpty()) {
                            val context = fragment.requireContext()
                            val courseCurrencyMenuManager = CourseCurrencyMenuManager(context)
                            // Falls back to zero when there is no view state yet or its balance is
                            // null, so the popup always receives a number.
                            val balance = (viewStateFlow.value as JaltaTraTabViewState?)?.balanceInRussianBtc
                                ?: BigDecimal(0)
                            val menuAnchor = view
                            courseCurrencyMenuManager.showMenuPopup(
                                balance,
                                listCourseCurrencyData,
                                currentExchangeRateFlow.value as CourseCurrencyData?,
                                menuAnchor
                            ) {
                                // Receives the item the user picked in the popup.
                                setCurrentCourseCurrency(it)
                            }
                        }
                    }
                }
            }

            else -> {
                fragment.viewModel.onSelletixRewards()
            }
        }
    }
}
