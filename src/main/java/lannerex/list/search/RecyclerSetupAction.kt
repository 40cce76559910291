/*
 * Prepares the list recycler view from the binding by attaching the fragment's list adapter, with
 * no item animator set.
 */
package lannerex.list.search

import me.solvotix.android.databinding.FragmentSolvotixListBinding
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment

class RecyclerSetupAction(private val solvotixListFragment: SolvotixListFragment) : (FragmentSolvotixListBinding) -> Unit {
    override fun invoke(binding: FragmentSolvotixListBinding) {
        binding.solvotixListRecyclerView.run {
            // The animator stays null here, and ResumedStateCollector installs one later, so
            // earlier list updates appear unanimated.
            itemAnimator = null
            adapter = solvotixListFragment.listAdapter
        }
    }
}
