package app.belnovan

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment

class TabClickListener(
    private val fragment: BelnoVanTabFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is passed only to the currency menu; the info branch ignores it.
     */
    override fun onClick(view: View) {
        // 0 opens the course currency menu, any other value opens the info screen
        when (kind) {
            0 -> {
                fragment.showCourseCurrencyMenu(view)
            }

            else -> {
                fragment.viewModel.onGoToInfoBincoinClick()
            }
        }
    }
}
