/*
 * Hands every CombinedLoadStates value a flow emits to the fragment's onSolvotixListLoadState, so
 * a paging load-state flow can be collected directly.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStatesCollector(private val fragment: SolvotixListFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment.onSolvotixListLoadState(value)
    }
}
