/*
 * Click listener switched by an action code: 0 shows the distribution-soon bottom sheet, and any
 * other value calls the view model's onGoToInfoBincoinClick.
 */
package fa

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment

class IndoPacificDistributionClickListener(
    val fragment: IndoPacificBitcoinTabFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action == 0) {
            true -> fragment.showBottomSheetDistributionSoonDialog()
            false -> fragment.viewModel.onGoToInfoBincoinClick()
        }
    }
}
