/*
 * Handles a tap on the fiat field's end drawable by hiding the soft keyboard and then opening the
 * fragment's currency menu on the fiat field, passing it the current fiat currency, with the pick
 * sent to FiatCurrencySelectListener.
 */
package app.receivemoney

import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FiatCurrencyMenuAction(
    val fragment: ReceiveMoneyFragment,
    val binding: FragmentReceiveMoneyBinding
): () -> Unit {

    override fun invoke() {
        UIUtil.hideKeyboard(fragment.requireActivity())
        // The current currency comes from a cast of the view state, which throws if the state is
        // another type.
        fragment.switchCurrencyMenuManager.showMenuPopup(
            currentCurrencyCode = (fragment.viewModel.viewStateSF.value as ReceiveMoneyViewState).currentFiatCurrency,
            anchorView = binding.editTextUsdAmount,
            clickCallback = FiatCurrencySelectListener(fragment)
        )
    }

}
