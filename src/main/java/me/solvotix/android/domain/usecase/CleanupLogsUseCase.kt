/*
 * Cleans up log rows through LogsRepo and logs the row count that cleanUp returns, between start
 * and finish debug lines.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.LogsRepo
import timber.log.Timber

class CleanupLogsUseCase(
    private val logsRepo: LogsRepo
) : UseCase<Unit, Unit>() {

    override suspend fun execute(input: Unit) {
        Timber.d("start()")
        val count = logsRepo.cleanUp()
        Timber.d("finish(); deleted $count rows")
    }
}
