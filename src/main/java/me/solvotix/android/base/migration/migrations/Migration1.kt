/*
 * Step 1 deletes disconnected messages and then all logs, on a background IO coroutine, and
 * returns to the caller as soon as it is launched.
 */
package me.solvotix.android.base.migration.migrations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.migration.Migration
import me.solvotix.android.domain.repo.LogsRepo
import me.solvotix.android.domain.repo.MessageRepo
import timber.log.Timber

/**
 * The 1st migration deletes the messages having the disconnected status and then wipes all logs.
 */
class Migration1(
    private val logsRepo: LogsRepo,
    private val messageRepo: MessageRepo
) : Migration(1) {

    override fun migrate() {
        // GlobalScope ties the work to no lifecycle, so it keeps running after checkMigrations
        // returns; the two deletes run in order inside it.
        GlobalScope.launch(Dispatchers.IO) {
            Timber.d("Applying migration #$version start...")
            messageRepo.deleteDisconnectedMessages()
            logsRepo.deleteAll()
            Timber.d("Applying migration #$version done!")
        }
    }
}
