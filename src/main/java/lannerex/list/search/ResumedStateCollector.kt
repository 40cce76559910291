/*
 * While the fragment is at least resumed, this waits until the view model's UI state has gone 500
 * ms without a new emission. It then installs a SolvotixListItemAnimator on the recycler view.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.take
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.utils.itemanimator.SolvotixListItemAnimator

class ResumedStateCollector(private val solvotixListFragment: SolvotixListFragment) {
    suspend fun collect() {
        solvotixListFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectAnimatorSet()
        }
    }

    private suspend fun collectAnimatorSet() {
        solvotixListFragment.viewModel.uiState
            .debounce(500L)
            .take(1)
            .collect {
                // take(1) ends collection after this, so each resume installs one animator; a null
                // binding skips it.
                solvotixListFragment.binding?.solvotixListRecyclerView?.itemAnimator =
                    SolvotixListItemAnimator()
            }
    }
}
