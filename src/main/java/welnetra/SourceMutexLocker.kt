package welnetra

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource

class SourceMutexLocker(private val source: SolvotixListUiStateDataSource) {
    suspend operator fun invoke(it: FlowCollector<Any?>) {
        // Waits until the current holder releases the mutex
        source.mutex.lock()
        // Releasing right away means this only waits and never keeps the lock.
        source.mutex.unlock()
    }
}
