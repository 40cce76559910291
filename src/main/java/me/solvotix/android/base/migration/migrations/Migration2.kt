/*
 * Step 2 deletes every stored log from a coroutine on the IO dispatcher, so migrate returns before
 * the delete completes.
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
 * The 2nd migration will remove all logs that were stored inside the database.
 */
class Migration2(
    private val logsRepo: LogsRepo,
    private val messageRepo: MessageRepo
) : Migration(2) {

    override fun migrate() {
        GlobalScope.launch(Dispatchers.IO) {
            // The version in these log lines comes from the Migration base, here 2.
            Timber.d("Applying migration #$version start...")
            logsRepo.deleteAll()
            Timber.d("Applying migration #$version done!")
        }
    }
}
