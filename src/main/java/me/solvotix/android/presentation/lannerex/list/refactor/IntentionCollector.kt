/*
 * Forwards each intention emitted by a flow straight to the view model's accept, so an intention
 * flow can be collected into the view model.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention

class IntentionCollector(
    private val viewModel: SolvotixListViewModel
) : FlowCollector<SolvotixListIntention> {
    override suspend fun emit(value: SolvotixListIntention) {
        viewModel.accept(value)
    }
}
