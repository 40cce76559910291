/*
 * Stores Link objects on disk with Java serialization, in an LRU cache capped at 10 MB. The
 * constructor opens the cache. If opening fails, the cache stays null, get returns null and put
 * does nothing. put writes one serialized Link into entry value 0 and then commits. get reads that
 * value back. Read and write errors are logged and not rethrown, so callers only ever see a null
 * result.
 */
package me.solvotix.android.data.linkpreview

import android.content.Context
import android.os.Environment
import android.util.Log
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import timber.log.Timber

class Cache(context: Context) {

    private var diskCache: DiskLruCache?

    init {
        diskCache = try {
            DiskLruCache.open(getCacheFile(context, "LinkPreviewCache"), 1, 1, 10 * 1024 * 1024.toLong())
        } catch (e: IOException) {
            Log.getStackTraceString(e)
            null
        }
    }

    private fun getCacheFile(context: Context, uniqueName: String): File {
        // Uses the external cache directory when media is mounted or storage is built in,
        // otherwise the internal one.
        val cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            context.externalCacheDir?.path
        } else {
            context.cacheDir.path
        }
        return File(cachePath + File.separator + uniqueName)
    }

    fun get(url: String?): Link? {
        var link: Link? = null
        val diskCache = diskCache
            ?: return null

        try {
            val snapshot = diskCache.get(url)
            snapshot.use {
                ObjectInputStream(it.getInputStream(0)).use { ois -> link = ois.readObject() as Link }
            }
        } catch (e: ClassNotFoundException) {
            Timber.d(Log.getStackTraceString(e))
        } catch (e: IOException) {
            Timber.d(Log.getStackTraceString(e))
        } catch (e: NullPointerException) {
            Timber.d(Log.getStackTraceString(e))
        }

        return link
    }

    // Keeps only characters allowed in DiskLruCache keys, capped at 60 characters
    fun getCacheKey(url: String): String? {
        val builder = StringBuilder(url.replace("[^a-z0-9_-]+".toRegex(), ""))
        builder.setLength(if (builder.length <= 60) builder.length else 60)
        return builder.toString()
    }

    fun put(url: String?, link: Link?) {
        try {
            // edit returns null while another edit of the same key is open, and then nothing is
            // written.
            val editor = diskCache?.edit(url) ?: return
            try {
                editor.newOutputStream(0).use { out ->
                    ObjectOutputStream(out).use { oos -> oos.writeObject(link) }
                }
            } catch (e: IOException) {
                // Aborting drops the partial entry, and rethrowing skips commit so the outer catch
                // logs the error.
                editor.abort()
                throw e
            }
            editor.commit()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
