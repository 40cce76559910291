/*
 * Republishes the view model's whosAround list to whosAroundMutable about once a second and logs
 * its size, until the given scope is cancelled.
 */
package app.presentation.whosaround

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel
import timber.log.Timber

class WhosAroundPollingCoroutine(private val viewModel: WhosAroundViewModel) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            Timber.d("Gotcha post new users....size: ${viewModel.whosAround.size}")
            viewModel.whosAroundMutable.value = viewModel.whosAround
            // If cancellation happens during this wait, it ends the loop by throwing.
            delay(1000)
        }
    }
}
