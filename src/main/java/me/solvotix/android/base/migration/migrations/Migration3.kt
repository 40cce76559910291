/*
 * Step 3 wipes all logs again, in the same fire-and-forget coroutine pattern as steps 1 and 2.
 */
package me.solvotix.android.base.migration.migrations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.migration.Migration
import me.solvotix.android.domain.repo.LogsRepo
import timber.log.Timber

/**
 * Just wipe logs.
 */
class Migration3(
    private val logsRepo: LogsRepo
) : Migration(3) {

    override fun migrate() {
        // Dispatchers.IO keeps the delete off the calling thread.
        GlobalScope.launch(Dispatchers.IO) {
            Timber.d("Applying migration #$version start...")
            logsRepo.deleteAll()
            Timber.d("Applying migration #$version done!")
        }
    }
}
