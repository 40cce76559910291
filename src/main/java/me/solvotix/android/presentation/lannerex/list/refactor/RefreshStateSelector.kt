/*
 * Picks the refresh LoadState out of combined paging load states, as a reusable selector function.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(states: CombinedLoadStates): LoadState {
        return states.refresh
    }
}
