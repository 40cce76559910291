/*
 * Exports stored log entries as a shared archive. exportLogs reads at most MAX_LOGS_COUNT rows, in
 * pages of LOGS_PER_REQUEST, on the io dispatcher. It writes each entry's message as one line to a
 * text file in the app's private files directory and hands that file to zipArchiver. It then finds
 * the app's FileProvider entry among the package's declared providers, builds an ACTION_SEND
 * intent for the archive URI, grants read access to each app that can receive it, and starts a
 * chooser.
 */
package me.solvotix.android.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.google.android.gms.common.internal.Preconditions
import java.io.OutputStreamWriter
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.LogEntry
import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.domain.repo.LogsRepo
import timber.log.Timber

/**
 * Class to export logs from the database and share them as an archive
 */
class DBLogsExporter(
    private val context: Context,
    private val logsRepo: LogsRepo,
    private val zipArchiver: ZipArchiver,
    private val dateHelper: DateHelper,
    private val profileRepository: ProfilePrefsRepository,
    private val io: CoroutineDispatcher
) {

    companion object {
        /**
         * Page size for each getLogs call, and also the divisor in the round count below.
         */
        const val LOGS_PER_REQUEST = 5000
        /**
         * Upper bound on rows read per export; offsets past this count are never requested.
         */
        const val MAX_LOGS_COUNT = 4 * LOGS_PER_REQUEST // 20000
        /**
         * Matched against the provider class names declared by the package to find the authority
         * that getUriForFile needs.
         */
        const val FILE_PROVIDER = "androidx.core.content.FileProvider"
    }

    /**
     * Sharing log entries from database as an archive
     * @param activity -> application activity
     */
    suspend fun exportLogs(activity: Activity) {
        Timber.d("exportLogs() NO_DATA_ISSUE")
        // The name joins the getLogsDate timestamp and the profile nickname, so two exports in the
        // same second by the same nickname target the same file.
        val fileName = "Darxx-${dateHelper.getLogsDate(Date())}_${profileRepository.nickname}_.txt"
        val logEntryEntries = mutableListOf<LogEntry>()
        // Rounds are the capped row count divided by the page size, rounded up so the
        // remainder gets its own request. For example, 12000 rows gives 3 requests and
        // the last one returns 2000 rows.
        val workRounds = (min(logsRepo.getEntryCount(), MAX_LOGS_COUNT) + LOGS_PER_REQUEST - 1) / LOGS_PER_REQUEST
        // Advances by the number of rows actually returned, so each request starts right after the
        // rows already collected.
        var offset = 0

        // Fetch logs in chunks on the IO dispatcher
        withContext(io) {
            repeat(workRounds) {
                val firstPartLogs = logsRepo.getLogs(LOGS_PER_REQUEST, offset)
                offset += firstPartLogs.size
                logEntryEntries += firstPartLogs
                Timber.d("Fetched ${firstPartLogs.size} entries, total: ${logEntryEntries.size}, offset: $offset")
            }
        }

        // The name is resolved inside the app's private files directory.
        val responseFile = context.getFileStreamPath(fileName)

        // outputStream replaces any earlier file of that name, and use closes the writer and its
        // stream even if a write throws.
        OutputStreamWriter(responseFile.outputStream()).use { responseWriter ->
            logEntryEntries.forEach { logEntry ->
                responseWriter.write(logEntry.message)
                responseWriter.write("\n")
            }
        }
        if (responseFile != null) {
            // A null archive ends the export with no chooser, and the plain text file stays in
            // place.
            val archive = zipArchiver.makeArchive(responseFile) ?: return
            with(context) {
                // Throws at once if the context has no package manager.
                val manager = Preconditions.checkNotNull(packageManager)
                //Using provider tag from manifest
                val providers = manager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
                    .providers

                // A chooser is started for every declared provider whose class is FileProvider, so
                // a single such entry gives a single share sheet.
                for (providerTag in providers) {
                    if (providerTag.name == FILE_PROVIDER) {
                        val authority = providerTag.authority
                        // getting file uri from provider
                        val uri = FileProvider.getUriForFile(this, authority, archive)
                        // Creating sharing intent
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                            .setDataAndType(uri, activity.contentResolver.getType(uri))
                        // Subject and body text use the same string resource.
                        sharingIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            resources.getString(R.string.connection_logs)
                        )
                        sharingIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            resources.getString(R.string.connection_logs)
                        )
                        // EXTRA_STREAM carries the content URI from which receiving apps read the
                        // archive.
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        // Finding suitable apps to share file
                        val resInfoList = manager.queryIntentActivities(
                            sharingIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        // Adding permissions to all suitable apps
                        for (resolveInfo in resInfoList) {
                            // The intent sets no grant flag, so each package resolved with
                            // MATCH_DEFAULT_ONLY gets an explicit read grant for the URI.
                            activity.grantUriPermission(
                                resolveInfo.activityInfo.packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        // Starting chooser
                        activity.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                context.resources.getString(R.string.share)
                            )
                        )
                    }
                }
            }
        }
    }
}
