/*
 * Loads a link preview from a page served on loopback by the JDK's HttpServer, using the program's
 * LinkLoader and LinkParser. The page sets both a title tag and Open Graph tags, and the
 * assertions show which ones win. The Instagram API that the parser's use case needs is also
 * pointed at the same loopback server, so nothing leaves the machine.
 */
package me.solvotix.android.data.linkpreview

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.api.InstagramApi
import me.solvotix.android.data.repo.InstagramRepoImpl
import me.solvotix.android.domain.usecase.InstagramGetUserPictureUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Link preview of a page served on loopback. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class LinkLoaderTest {

    @Test
    fun previewOfPage() = runBlocking {
        // The page has both <title>Doc</title> and og:title; the expected title "Hello page" shows
        // og:title wins. Its image URL contains an &amp; entity.
        val page = """<html><head><title>Doc</title><meta property="og:title" content="Hello page">
            <meta name="description" content="A page"><meta property="og:image" content="http://img/x.png?a=1&amp;b=2"></head></html>"""
        // Port 0 makes the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/page") { ex ->
                val bytes = page.toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html")
                // The body length is sent in the headers, then the exchange is closed to finish
                // the response.
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.write(bytes); ex.close()
            }
            start()
        }
        val client = OkHttpClient()
        val instagram = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").client(client).build()
            .create(InstagramApi::class.java)
        val loader = LinkLoader(client, LinkParser(InstagramGetUserPictureUseCase(InstagramRepoImpl(instagram, Gson(), Dispatchers.IO))))
        val link = loader.loadLinkData("http://127.0.0.1:${server.address.port}/page")!!
        // The server is stopped with no delay once the page has been loaded.
        server.stop(0)
        assertEquals("Hello page", link.title)
        assertEquals("A page", link.description)
        // The &amp; entity from the page is decoded to a plain & in the image URL.
        assertEquals("http://img/x.png?a=1&b=2", link.imageUrl)
        assertEquals("www.127.0.0.1", link.url)
    }
}
