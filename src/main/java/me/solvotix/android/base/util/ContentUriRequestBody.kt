/*
 * Streams the data behind a content URI as an OkHttp request body. The media type comes from the
 * ContentResolver, and is null if the resolver reports none or one that cannot be parsed. Each
 * writeTo call opens a new stream, and the length is left to RequestBody's default of unknown.
 */
package me.solvotix.android.base.util

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
        private val contentResolver: ContentResolver,
        private val contentUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? = contentResolver.getType(contentUri)?.toMediaTypeOrNull()

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(contentUri) ?: throw IOException("Couldn't open content URI for reading")
        // use closes the source even if the write throws.
        inputStream.source().use { source -> bufferedSink.writeAll(source) }
    }
}
