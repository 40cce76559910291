/*
 * Decides at startup which upgrade steps to run, using a version number kept in SharedPreferences.
 * checkMigrations treats an empty "ProfilePrefs" file as a fresh install and jumps straight to
 * version 4. Otherwise it runs each step whose version is above the stored one and at most 4, then
 * stores 4. The step list is built lazily, so the repositories and the use case are only handed to
 * steps when some step may run. Each migrate() only launches a coroutine, so the version is
 * written without waiting for the steps' work.
 */
package me.solvotix.android.base.migration

import android.content.Context
import android.content.SharedPreferences
import me.solvotix.android.base.extensions.intPref
import me.solvotix.android.base.migration.migrations.Migration1
import me.solvotix.android.base.migration.migrations.Migration2
import me.solvotix.android.base.migration.migrations.Migration3
import me.solvotix.android.base.migration.migrations.Migration4
import me.solvotix.android.domain.repo.LogsRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.wallet.CreateBtcAddressUseCase
import timber.log.Timber

class MigrationManager(
    context: Context,
    sharedPreferences: SharedPreferences,
    private val logsRepo: LogsRepo,
    private val messageRepo: MessageRepo,
    private val createBtcAddressUseCase: CreateBtcAddressUseCase
) {

    companion object {

        const val PREF_MIGRATION_VERSION = "solvotix_migration_version"
    }

    /**
     * Read and written through the intPref delegate on the key above, with 0 as the given default;
     * a stored 0 lets every step from 1 to 4 run.
     */
    private var version by sharedPreferences.intPref(PREF_MIGRATION_VERSION, 0)

    private val profilePrefs = context.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE)

    private val migrations: List<Migration> by lazy {
        listOf(
            Migration1(
                logsRepo = logsRepo,
                messageRepo = messageRepo
            ),
            Migration2(
                logsRepo = logsRepo,
                messageRepo = messageRepo
            ),
            Migration3(
                logsRepo = logsRepo
            ),
            Migration4(
                createBtcAddressUseCase = createBtcAddressUseCase
            )
        )
    }

    fun checkMigrations() {
        // An empty profile means a fresh install, so no migration is needed
        if (profilePrefs.all.isEmpty()) {
            Timber.d("checkMigrations(): fresh install!")
            // Marking a fresh install as 4 makes the branch below skip every step.
            version = 4
        }

        // Example: a stored version of 2 keeps steps 3 and 4. The upper bound of 5 drops any step
        // past 4, and the list order is the run order.
        if (version < 4) {
            val prevVersion = version
            Timber.d("checkMigrations(): $version -> 4")

            // Run only the migrations newer than the stored version
            migrations
                .filter { (prevVersion + 1) <= it.version && it.version < 5 }
                .forEach { it.migrate() }

            // If a migrate() throws before this line, the version stays old and the same steps run
            // again on the next check.
            version = 4
            Timber.d("checkMigrations(): done migrating to 4")
        } else {
            Timber.d("checkMigrations(): no migration needed, current version=$version")
        }
    }
}
