/*
 * Packs the log directory into a zip in the app cache and offers it in a share chooser as an email
 * attachment. send builds a dated name, zipDirectory writes the archive on the IO dispatcher
 * through zip and zipFileRecursively, and FileProvider turns the file into a content URI for the
 * intent. send returns false when the directory is missing, no app accepts the intent, or the
 * provider rejects the file.
 */
package me.solvotix.android.base.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogsSender(private val context: Context, internal val srcDir: File, private val dateHelper: DateHelper) {

    companion object

    private suspend fun zipDirectory(zipName: String): File? = withContext(Dispatchers.IO) {
        if (!srcDir.exists()) return@withContext null
        val zipFile = File(context.cacheDir, "$zipName.zip")
        // Excludes the archive itself, which would otherwise be picked up while it is being
        // written if the cache directory lay inside srcDir.
        zip(srcDir, zipFile) { it != zipFile }
        zipFile
    }

    internal fun zip(src: File, dest: File, filter: (File) -> Boolean) {
        ZipOutputStream(FileOutputStream(dest)).use { zip ->
            zipFileRecursively(src, src.name, filter, zip)
        }
    }

    /**
     * Entry names start from the source directory's name, so a file app.txt under a directory logs
     * becomes the entry "logs/app.txt".
     */
    fun zipFileRecursively(file: File, knownDuplicateName: String, filter: (File) -> Boolean, zip: ZipOutputStream) {
        val canonicalPath = file.canonicalPath
        val destDirCanonicalPath = srcDir.canonicalPath

        // Security check
        if (!canonicalPath.startsWith(destDirCanonicalPath)) {
            throw SecurityException("Unsafe zip file path!")
        }

        when {

            file.isDirectory -> {
                val folderEntry = ZipEntry("$knownDuplicateName/")
                zip.putNextEntry(folderEntry)

                // listFiles returns null on an I/O error, which is treated as an empty directory.
                val files = file.listFiles(FileFilter(filter)) ?: emptyArray()
                for (childFile in files) {
                    zipFileRecursively(childFile, "$knownDuplicateName/${childFile.name}", filter, zip)
                }
            }
            else -> {
                val fileEntry = ZipEntry(knownDuplicateName)
                zip.putNextEntry(fileEntry)

                file.inputStream().use { inputStream -> inputStream.copyTo(zip) }
            }
        }
    }

    suspend fun send(chooserTitle: String, subject: String, recipient: String, zipPrefix: String): Boolean {
        try {
            val zipName = "${zipPrefix}${dateHelper.getLogsDate(Date())}"
            val logsZipFile = zipDirectory(zipName) ?: return false
            // The authority must match the provider declared for this package; getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths, which
            // yields false below.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", logsZipFile)
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/zip"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                this.context.startActivity(Intent.createChooser(intent, chooserTitle).apply {
                    // Needed because the context may not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                return true
            }
            return false
        } catch (e: IllegalArgumentException) {
            return false
        }
    }
}
