/*
 * Packs the text files of the log sender's source directory into a zip archive named after zipName
 * and placed inside that same directory. It returns the archive, or null when external storage
 * isn't mounted, when the source isn't a directory, or when zipping fails.
 */
package app.files

import android.os.Environment
import java.io.File
import java.io.IOException
import me.solvotix.android.base.util.LogsSender
import timber.log.Timber

internal class ZipDirectoryCoroutine(
    private val sender: LogsSender,
    private val zipName: String,
) {

    fun zipDirectory(): File? {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            Timber.i("zipDirectory(): storage is not writeable")
            return null
        }

        if (!sender.srcDir.isDirectory) {
            Timber.i("zipDirectory(): ${sender.srcDir} is not a directory")
            return null
        }

        val zipArchive = File(sender.srcDir, "$zipName.zip")

        // a failed archive is removed and no file is returned
        return try {
            // Only IOException is caught here; any other failure propagates.
            sender.zip(sender.srcDir, zipArchive, TextFileFilter)
            zipArchive
        } catch (e: IOException) {
            zipArchive.delete()
            null
        }
    }

}
