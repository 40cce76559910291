/*
 * Routes every list intention from the view holders to the view model. A request to expand or
 * collapse a date group first hands the group's index and the current recycler view to the auto
 * scroller.
 */
package lannerex.list.search

import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.OnSolvotixListIntentionListener
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention

class IntentionListener(private val solvotixListFragment: SolvotixListFragment) :
    OnSolvotixListIntentionListener {
    override fun onIntention(solvotixListIntention: SolvotixListIntention) {
        when (solvotixListIntention) {
            is SolvotixListIntention.ExpandOrCollapseDateGroup -> {
                // This runs before accept, so the index is recorded before the intention reaches
                // the view model; when binding is null, a null view is passed.
                solvotixListFragment.autoScroller.rememberGroupIndexToExpand(
                    solvotixListFragment.binding?.solvotixListRecyclerView,
                    solvotixListIntention.expandItemIndex
                )
            }
            else -> Unit
        }
        solvotixListFragment.viewModel.accept(solvotixListIntention)
    }
}
