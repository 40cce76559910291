package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment

class CreatedStateCollector(private val solvotixListFragment: SolvotixListFragment) {
    suspend fun collect() {
        // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
        // drops below it.
        solvotixListFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectUiState()
        }
    }

    private suspend fun collectUiState() {
        // submitData suspends while its list is shown, so a newer state (e.g. a group opened) has
        // to replace it: collectLatest cancels the previous one.
        solvotixListFragment.viewModel.uiState.collectLatest { uiState ->
            uiState.apply {
                // On each state the empty message is updated before the list data is submitted.
                solvotixListFragment.showEmptyMessage(nickname)
                solvotixListFragment.listAdapter.submitData(solvotixListItems)
            }
        }
    }
}
