/*
 * Checks the separate logs database that the storage module builds, and its clean-up down to the
 * newest 20000 entries. One entry is added through LogsDbRepo, then raw SQL fills the table past
 * the limit. cleanUp must trim it back, and the count and the oldest remaining line are checked.
 */
package me.solvotix.android.data.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.repo.LogsDbRepo
import me.solvotix.android.di.storageModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Logs in their own database, as the storage module creates it, with the clean-up to the newest 20000. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class LogsDatabaseTest {

    @Test
    fun logsWithCleanUp() = runBlocking {
        val koin = startKoin { androidContext(ApplicationProvider.getApplicationContext()); modules(storageModule) }.koin
        val db = koin.get<LogsDatabase>()
        val logs = LogsDbRepo(koin.get(), Dispatchers.IO)
        logs.addEntry("first")
        // The recursive CTE produces i = 1 to 20004 and inserts one row for each, with timestamp i
        // and message "line i".
        db.openHelper.writableDatabase.execSQL(
            "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 20004) " +
                "INSERT INTO logs (timestamp, message) SELECT i, 'line ' || i FROM n")
        // 1 entry from addEntry plus 20004 inserted rows gives 20005.
        assertEquals(20005, logs.getEntryCount())
        logs.cleanUp()
        assertEquals(20000, logs.getEntryCount())
        assertEquals("line 5", logs.getLogs(1, 0).single().message)
        db.close()
        ProgramKoin.stop()
    }
}
