/*
 * Manages JPEG files in the app's private "images" directory: writing them from bitmaps or raw
 * bytes, deleting temporary and superseded per-user files, hashing content with MD5, and exposing
 * files as FileProvider URIs. createImageFile is the shared step behind tempFileUriString,
 * createFileFromBitmap and createFile, while getImageFile builds the same path without touching
 * disk. Reads go through the content resolver, either as raw bytes or as a bitmap decoded in two
 * passes over one URI. getSaveUri separately inserts a row into the shared MediaStore image
 * collection.
 */
package me.solvotix.android.data.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.floor

import timber.log.Timber

class ProxFileManager(private val appContext: Context) {
    companion object {
        const val TMP_PREFIX = "tmp"
        const val MAX_BT_AVATAR_BYTES = 1048576L
        const val MAX_FULL_AVATAR_BYTES = 5242880L
        /**
         * Bounds used by getBitmapFromUri to pick a downsampling factor.
         */
        const val MAX_IMAGE_WIDTH = 2560f
        const val MAX_IMAGE_HEIGHT = 1440f
    }

    @WorkerThread
    fun cleanOldUserFiles(nickname: String) {
        val imagePath = File(appContext.filesDir, "images")
        if (!imagePath.exists()) {
            return
        }

        // Every file name in the directory is split on "_" and needs at least two parts; matching
        // files also need an integer third part, read as a version.
        val userFiles = imagePath.listFiles().filter { file ->
            val split = file.nameWithoutExtension.split("_")
            split[1] == nickname
        }

        // Example: bob's files "x_bob_1" and "x_bob_3" give a maximum of 3, so only "x_bob_1" is
        // deleted. With no matching files the method returns here.
        val maxVersion = userFiles.maxOfOrNull { file ->
            file.nameWithoutExtension.split("_")[2].toInt()
        } ?: return

        userFiles.forEach { file ->
            if (file.nameWithoutExtension.split("_")[2].toInt() < maxVersion) {
                file.delete()
            }
        }
    }

    @WorkerThread
    fun calculateFileHash(file: File): String {
        return file.inputStream().use {
            calculateHash(it)
        }
    }

    @WorkerThread
    fun calculateHash(inputStream: InputStream): String {
        val md5 = MessageDigest.getInstance("MD5")
        val buff = ByteArray(8192)
        var read = 0
        // Reads 8192-byte chunks until read reports no more bytes, feeding only the filled part of
        // the buffer to the digest.
        do {
            read = inputStream.read(buff, 0, buff.size)
            if (read > 0) {
                md5.update(buff, 0, read)
            }
        } while (read > 0)
        val result = md5.digest()
        // The signum of 1 keeps the 16-byte digest positive, but toString(16) drops leading zeros,
        // so a digest starting with byte 0x0f yields 31 characters.
        var hash = BigInteger(1, result).toString(16)
        val zerosCount = 32 - hash.length

        // Left-pads to the 32 hex characters of a full MD5 digest.
        if (zerosCount > 0) {
            val zeros = CharArray(zerosCount) { '0' }
            hash = String(zeros) + hash
        }
        return hash
    }

    @WorkerThread
    fun cleanUpTempFiles() {
        val imagePath = File(appContext.filesDir, "images")
        if (!imagePath.exists()) {
            return
        }
        // Matches the "tmp_<millis>" names produced by tempFileUriString.
        imagePath.listFiles().filter {
            it.nameWithoutExtension.startsWith(TMP_PREFIX)
        }.forEach {
            it.delete()
        }
    }

    @WorkerThread
    fun tempFileUriString(): String {
        // Creates an empty file now so that FileProvider can map it to a content URI.
        val tempFile: File = createImageFile(
            appContext,
            "${TMP_PREFIX}_${System.currentTimeMillis()}"
        )
        return uriForFile(appContext, tempFile)
    }

    @WorkerThread
    fun createFileFromBitmap(
        context: Context,
        fileName: String,
        srcBmp: Bitmap,
        quality: Int,
        storageSize: Long
    ): File {
        val file = createImageFile(context, fileName)
        // Runs after createImageFile, so the empty file already exists when the exception is
        // thrown; freeSpace reports the whole partition.
        if (file.freeSpace < storageSize) {
            throw FileSystemException(file, reason = "Not enough space")
        }
        FileOutputStream(file).use {
            srcBmp.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        return file
    }

    @WorkerThread
    fun createFile(
        context: Context,
        fileName: String,
        srcFileBytes: ByteArray,
        storageSize: Long
    ): File {
        val file = createImageFile(context, fileName)
        if (file.freeSpace < storageSize) {
            throw FileSystemException(file, reason = "Not enough space")
        }
        file.writeBytes(srcFileBytes)
        return file
    }

    @WorkerThread
    fun createImageFile(context: Context, name: String): File {
        val path = File(context.filesDir, "images")
        // mkdir creates only the last directory level, which is enough because filesDir is the
        // parent.
        if (!path.exists()) {
            path.mkdir()
        }
        val file = File(path, "$name.jpg")
        // createNewFile leaves an existing file in place, so a repeated name reuses that file and
        // the later write overwrites it.
        file.createNewFile()
        return file
    }

    @WorkerThread
    fun readFileByUri(
        uri: String
    ): ByteArray? {
        // A parse error, a failed open or a read error all return null, as does a null stream.
        return runCatching {
            appContext.contentResolver.openInputStream(Uri.parse(uri))?.use {
                it.readBytes()
            }
        }.getOrNull()
    }

    fun getImageFile(context: Context, name: String): File {
        return File(File(context.filesDir, "images"), "$name.jpg")
    }

    fun getBitmapFromUri(uri: Uri): Bitmap? {
        var inSampleSize = 1
        appContext.contentResolver.openInputStream(uri).use { stream ->
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded; the stream is consumed, so it is reopened below.
            BitmapFactory.decodeStream(stream, null, options)
            if (options.outHeight > MAX_IMAGE_HEIGHT ||
                options.outWidth > MAX_IMAGE_WIDTH
            ) {
                // The larger of the two floored ratios wins. Example: 5120x2880 gives 2 and 2, so
                // 2. For 3000x1000, width gives 1 and height gives 0, so the factor stays 1.
                inSampleSize = floor(options.outHeight / MAX_IMAGE_HEIGHT).toInt()
                    .coerceAtLeast(floor(options.outWidth / MAX_IMAGE_WIDTH).toInt())
            }
        }
        return appContext.contentResolver.openInputStream(uri).use { stream ->
            val options = BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
            }

            BitmapFactory.decodeStream(stream, null, options)
        }
    }

    fun getSaveUri(context: Context): Uri? {
        val time = System.currentTimeMillis()
        val df = SimpleDateFormat("yyyyMMdd_HHmmss")
        val date = df.format(Date(time))
        val cnl: ContentResolver = context.contentResolver
        ///Get saving directory
        val sdCard: File = Environment.getExternalStorageDirectory()
        // When external storage is not writable, fileUri stays empty and the path below becomes
        // "/" plus the filename.
        val isWritable: Boolean = sdCard.canWrite()
        var fileUri = ""
        val fileDir: File? = if (isWritable) File(sdCard.path + "/simplecropview") else null

        if (fileDir != null) {
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            if (fileDir.canWrite()) {
                fileUri = fileDir.path
            }
        }
        ///Saving as JPEG
        val outputFormat = Bitmap.CompressFormat.JPEG
        val path = fileUri
        val filename = "scv" + date + "." + when (outputFormat) {
            Bitmap.CompressFormat.JPEG -> "jpeg"
            else -> "png"
        }
        // Used only to add SIZE when a file already exists there; the inserted MediaStore row does
        // not take this path.
        val sdImageMainDirectory = File("$path/$filename")
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, date)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(
            MediaStore.Images.Media.MIME_TYPE,
            "image/" + when (outputFormat) {
                Bitmap.CompressFormat.JPEG -> "jpeg"
                else -> "png"
            }
        )
        // MediaStore date columns hold seconds, hence the division of milliseconds by 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time / 1000)
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time / 1000)
        if (sdImageMainDirectory.exists()) {
            values.put(MediaStore.Images.ImageColumns.SIZE, sdImageMainDirectory.length())
        }
        // Returns null when the resolver does not create the row.
        val saveUri: Uri? =
            cnl.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        Timber.i("SaveUri = $saveUri")
        return saveUri
    }


    /**
     * getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
     * for this authority.
     */
    fun uriForFile(context: Context, file: File): String =
        FileProvider.getUriForFile(context, "me.solvotix.android.provider", file).toString()

}
