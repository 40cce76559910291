/*
 * Checks link handling in chat texts. A received text linking to a page served by an in-process
 * HTTP server shows that page's title and description, and makeStyledLinks gives its link span a
 * bold typeface. The server is a field, and JUnit makes a fresh instance per test, so each test
 * gets its own server, stopped after the test together with Koin.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyledLinks
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.openChat
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A received text with a link shows the linked page's title and description under it. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinkPreviewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /** A web page on loopback. */
    private val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/page") { exchange ->
            val html = """<html><head><title>Loopback page</title><meta name="description" content="A page served for the chat"></head><body>hi</body></html>"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // A fixed length, so the body is sent without chunking.
            exchange.sendResponseHeaders(200, html.size.toLong())
            // Closing the body ends the exchange.
            exchange.responseBody.use { it.write(html) }
        }
        start()
    }

    @After
    fun stop() {
        ProgramKoin.stop()
        // Stops at once, without waiting for open exchanges.
        page.stop(0)
    }

    @Test
    fun linkInATextShowsThePagePreview() {
        // The link uses the port the system picked when the server bound port 0.
        peer("anna", "look http://127.0.0.1:${page.address.port}/page")
        val messages = openChat("anna").findViewById<RecyclerView>(R.id.messagesList)
        // mediaTitle is looked up anywhere in the list, and must be visible with the page's title.
        await({ texts(messages) }) { messages.findViewById<TextView>(R.id.mediaTitle)?.let { it.isShown && it.text == "Loopback page" } == true }
        await({ texts(messages) }) { "A page served for the chat" in texts(messages) }
        Screens.shot(messages.context as android.app.Activity, "chats-link-preview")
    }

    @Test
    fun styledLinksTakeTheAskedTypeface() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.makeStyledLinks("look example.com", listOf("example.com"), {})
        // A copy of the view's paint, so updateDrawState changes only the copy checked below.
        val paint = TextPaint(view.paint)
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().updateDrawState(paint)
        assertEquals(Typeface.DEFAULT_BOLD, paint.typeface)
    }
}
