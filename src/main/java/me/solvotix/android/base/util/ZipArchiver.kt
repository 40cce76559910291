/*
 * Compresses one file into a zip archive with a single entry, placed in the app's private files
 * directory and named with the current logs date. It returns the archive, or null on any error.
 */
package me.solvotix.android.base.util

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipArchiver(private val context: Context, private val dateHelper: DateHelper) {

    fun makeArchive(input: File): File? {
        var fileOutputStream: FileOutputStream? = null
        var fileInputStream: FileInputStream? = null
        return try {
            // FileOutputStream truncates an existing file, so a second archive whose name gets the
            // same getLogsDate text overwrites the first.
            val zipFileName = "Darxx-logs-${dateHelper.getLogsDate(Date())}.zip"
            val zipFile = context.getFileStreamPath(zipFileName)
            fileOutputStream = FileOutputStream(zipFile)
            val buffer = ByteArray(4096)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            val zipOutputStream = ZipOutputStream(bufferedOutputStream)
            fileInputStream = FileInputStream(input)
            val bufferedInputStream = BufferedInputStream(fileInputStream, buffer.size)

            val path = input.absolutePath
            // The entry name is the text after the last slash, so /data/x/app.log becomes app.log
            // and the archive holds no directories.
            val lastSlashIndex = input.absolutePath.lastIndexOf("/")
            val entry = ZipEntry(path.substring(lastSlashIndex + 1))

            zipOutputStream.putNextEntry(entry)
            var bytesRead: Int
            // Copies in chunks of up to 4096 bytes until read returns -1 at end of file.
            while (bufferedInputStream.read(buffer, 0, buffer.size).also {
                    bytesRead = it
                } != -1)
                zipOutputStream.write(buffer, 0, bytesRead)
            bufferedInputStream.close()
            // Closing the zip stream writes the zip's central directory and also closes the
            // buffered and file streams chained beneath it.
            zipOutputStream.close()

            zipFile
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } finally {
            // Closes the raw streams on every path, including after an exception, and runCatching
            // ignores errors from closing a stream that is already closed.
            runCatching { fileInputStream?.close() }
            runCatching { fileOutputStream?.close() }
        }
    }
}
