/*
 * Click handler where a clickType of 0 shows the course currency menu, passing it the clicked
 * view; every other value calls the view model's onGoToInfoBincoinClick.
 */
package solvotix.africanbitcoin.listeners

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment

class AfricanBitcoinViewClickListener(
    private val fragment: AfricanBitcoinTabFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.showCourseCurrencyMenu(view)
            }
            else -> {
                fragment.viewModel.onGoToInfoBincoinClick()
            }
        }
    }
}
