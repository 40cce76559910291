/*
 * Drives the search screen's empty state and autoscroll from the list adapter's paging load states
 * while the fragment is at least started. Each time the lifecycle reaches STARTED, collect starts
 * a fresh LoadStateCollector, and it cancels that collector when the lifecycle drops below
 * STARTED. Every CombinedLoadStates emission goes to LoadStateEmitter, which updates the
 * fragment's binding and autoscroller.
 */
package lannerex.list.search

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment

class LoadStateLifecycleCollector(
    private val fragment: SolvotixSearchFragment
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadStateCollector(fragment).collect()
        }
    }

    class LoadStateCollector(
        private val fragment: SolvotixSearchFragment
    ) {

        suspend fun collect() {
            fragment.solvotixListAdapter.loadStateFlow.collect(LoadStateEmitter(fragment))
        }

        class LoadStateEmitter(
            private val fragment: SolvotixSearchFragment
        ) : FlowCollector<CombinedLoadStates> {

            override suspend fun emit(value: CombinedLoadStates) {
                // The list counts as empty only when the source refresh is NotLoading (neither
                // Loading nor Error) and the adapter holds three items or fewer. For example, a
                // settled refresh with 3 items shows the empty text, and one with 4 shows the
                // list.
                val isEmpty: Boolean = value.source.refresh is LoadState.NotLoading
                        && fragment.solvotixListAdapter.itemCount <= 3
                fragment.binding?.apply {
                    emptyDataTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    solvotixListRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                }
                if (!isEmpty) {
                    fragment.solvotixListAutoScroller.launchAutoscrollIfNeeded(
                        fragment.lifecycleScope,
                        WeakReference(
                            fragment.binding?.solvotixListRecyclerView
                        )
                    )
                } else {
                    fragment.solvotixListAutoScroller.resetGroupIndexToExpand()
                }
            }
        }
    }
}
