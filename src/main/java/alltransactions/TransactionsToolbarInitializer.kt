/*
 * Makes the screen's toolbar the host activity's action bar, with a back icon and status bar
 * insets.
 */
package alltransactions

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentAllTransactionsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsFragment

class TransactionsToolbarInitializer(private val fragment: AllTransactionsFragment) :
    (FragmentAllTransactionsBinding) -> Unit {
    override fun invoke(binding: FragmentAllTransactionsBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        // Enables this fragment's options menu entries on the action bar.
        fragment.setHasOptionsMenu(true)
        binding.toolbar.apply {
            navigationIcon =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        }
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
