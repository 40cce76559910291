/*
 * Fetches a URL over HTTP/1.1 and turns the response into a Link. Image responses become a bare
 * image link, other successful bodies go to LinkParser, and any failure yields null.
 */
package me.solvotix.android.data.linkpreview

import android.util.Log
import java.io.IOException
import java.net.URL
import java.util.Locale
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await

class LinkLoader constructor(private val okHttpClient: OkHttpClient,
                             private val parser: LinkParser) {

	suspend fun loadLinkData(inputUrl: String): Link? {
		try {
			// Only the parser gets this lowercased copy; the request uses inputUrl as given.
			val url = URL(inputUrl.toLowerCase(Locale.getDefault()))
			val request = Request.Builder()
					.url(inputUrl)
					.build()
			val httpClient = okHttpClient.newBuilder().protocols(listOf(Protocol.HTTP_1_1)).build()
			val call = httpClient.newCall(request)
			val response = call.await()
			response.use { if (response.isSuccessful) {
				val body = response.body
				val contentType = body?.contentType()
				// Image responses skip parsing, and url, imageUrl and rawLink all hold inputUrl.
				if (contentType?.type == "image") {
					return Link("", "", inputUrl, inputUrl, "", inputUrl)
				}
				val htmlBody = response.body ?: return null
				try {
					return parser.getLinkData(url, htmlBody.string())
				} catch (e: IOException) {
					Timber.d(Log.getStackTraceString(e))
				}
			} }
		} catch (e: Throwable) {
			Timber.e(e)
		}
		return null
	}
}
