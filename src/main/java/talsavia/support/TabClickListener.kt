/*
 * Dispatches a click by fixed type code: zero opens the course-currency menu anchored at the
 * clicked view, and any other value calls the view model's info action.
 */
package talsavia.support

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment

class TabClickListener(private val fragment: FrancoGermanBitcoinTabFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.showCourseCurrencyMenu(v)
            else -> fragment.viewModel.onGoToInfoBincoinClick()
        }
    }
}
