/*
 * Click listener switched by an action code: 0 passes the clicked view to showCourseCurrencyMenu,
 * and any other value calls the view model's onGoToInfoBincoinClick.
 */
package fa

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment

class IndoPacificActionClickListener(
    val fragment: IndoPacificBitcoinTabFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action == 0) {
            true -> fragment.showCourseCurrencyMenu(view)
            false -> fragment.viewModel.onGoToInfoBincoinClick()
        }
    }
}
