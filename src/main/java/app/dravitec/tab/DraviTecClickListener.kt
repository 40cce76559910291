/*
 * Routes clicks on the tab by an integer kind: only CLICK_SHOW_CURRENCY_MENU (0) opens the
 * currency menu anchored to the clicked view, and every other kind goes to the view model's info
 * action.
 */
package app.dravitec.tab

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment

class DraviTecClickListener(
    private val fragment: DraviTecTabFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            CLICK_SHOW_CURRENCY_MENU -> {
                fragment.showCourseCurrencyMenu(view)
            }

            else -> {
                // Any value other than 0 falls here.
                fragment.viewModel.onGoToInfoBincoinClick()
            }
        }
    }

    companion object {
        const val CLICK_SHOW_CURRENCY_MENU = 0
    }
}
