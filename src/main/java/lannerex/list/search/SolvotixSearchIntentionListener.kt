/*
 * Passes list intentions from the search screen's rows to its view model, first letting the
 * auto-scroller record which date group an expand-or-collapse intention targets.
 */
package lannerex.list.search

import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.OnSolvotixListIntentionListener
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention

class SolvotixSearchIntentionListener(
    private val searchFragment: SolvotixSearchFragment
) : OnSolvotixListIntentionListener {
    override fun onIntention(intention: SolvotixListIntention) {
        val fragment = searchFragment

        // The index is recorded before the view model handles the intention; the binding may be
        // null here and is passed on as is.
        if (intention is SolvotixListIntention.ExpandOrCollapseDateGroup) {
            fragment.solvotixListAutoScroller.rememberGroupIndexToExpand(
                fragment.binding?.solvotixListRecyclerView,
                intention.expandItemIndex
            )
        }

        fragment.getSearchViewModel().accept(intention)
    }
}
