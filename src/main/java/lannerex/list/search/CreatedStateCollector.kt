package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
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
        solvotixListFragment.viewModel.uiState.collect { uiState ->
            uiState.apply {
                // On each state the empty message is updated before the list data is submitted.
                solvotixListFragment.showEmptyMessage(nickname)
                solvotixListFragment.listAdapter.submitData(solvotixListItems)
            }
        }
    }
}
