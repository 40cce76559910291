/*
 * Sets up the receive-money screen's chrome: makes the binding's toolbar the action bar of the
 * hosting HomeActivity, enables the options menu, paints the status bar black and titles the
 * toolbar with the given text. The cast throws if another activity hosts the fragment.
 */
package app.receivemoney

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

class ReceiveMoneyToolbarSetup(
    private val fragment: ReceiveMoneyFragment,
    private val title: String
) : (FragmentReceiveMoneyBinding) -> Unit {
    override fun invoke(binding: FragmentReceiveMoneyBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        fragment.requireActivity().window.statusBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
        binding.toolbar.title = fragment.getString(R.string.receive_money_receive, title)
    }
}
