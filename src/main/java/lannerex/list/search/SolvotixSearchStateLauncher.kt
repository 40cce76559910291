/*
 * Submits each search UI state from the view model to the list adapter while the fragment is
 * started.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment

suspend fun SolvotixSearchFragment.observeSearchState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        getSearchViewModel().uiState.collect {
            solvotixListAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }
}
