/*
 * Routes a view click by a fixed type code: zero shows the fragment's distribution-soon bottom
 * sheet, and any other value goes to the view model's info action.
 */
package talsavia.support

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment

class BottomSheetClickListener(private val fragment: FrancoGermanBitcoinTabFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.showBottomSheetDistributionSoonDialog()
            else -> fragment.viewModel.onGoToInfoBincoinClick()
        }
    }
}
