/*
 * Chooses whether the list fragment shows its recycler view or its empty-message layout, applied
 * to a binding when invoked as a function. If the permission list is empty, the fragment's content
 * state picks one of the two; otherwise both views are hidden.
 */
package lannerex.list.search

import androidx.core.view.isVisible
import me.solvotix.android.databinding.FragmentSolvotixListBinding
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker

class SolvotixListVisibilityLambda(
    private val permissions: List<PermissionChecker.Permission>,
    private val listFragment: SolvotixListFragment
) : (FragmentSolvotixListBinding) -> Unit {
    override fun invoke(binding: FragmentSolvotixListBinding) {
        // For example, an empty permission list with state SolvotixList shows only the recycler
        // view; any other state shows only the empty message.
        if (permissions.isEmpty()) {
            val hasPermission =
                listFragment.contentVisibility == SolvotixListFragment.ContentVisibilityState.SolvotixList
            binding.emptyMessageLayout.isVisible = !hasPermission
            binding.solvotixListRecyclerView.isVisible = hasPermission
        } else {
            binding.emptyMessageLayout.isVisible = false
            binding.solvotixListRecyclerView.isVisible = false
        }
    }
}
