/*
 * Makes the binding's toolbar the activity's support action bar, turns on the fragment's options
 * menu, and adds a back icon only when the navigation arguments ask for one.
 */
package app.transactions

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment

class ToolbarSetup(
    private val fragment: TransactionDetailsFragment,
) : Function1<FragmentTransactionDetailsBinding, Unit> {

    /**
     * The cast requires the fragment to be hosted by HomeActivity, or it throws
     * ClassCastException.
     */
    override fun invoke(receiver: FragmentTransactionDetailsBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(receiver.toolbar)
        fragment.setHasOptionsMenu(true)
        if (fragment.args.showBackButton) {
            // If the flag is false, the toolbar keeps whatever navigation icon it had before.
            receiver.toolbar.navigationIcon = ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.ic_back
            )
        }
    }
}
