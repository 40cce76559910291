package me.solvotix.android.presentation.messaging.conversation

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.openChat
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A long chat opens on its newest messages; older ones come by scrolling up, or by a search that finds them. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ConversationHistoryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    private lateinit var home: HomeActivity
    private val messages get() = home.findViewById<RecyclerView>(R.id.messagesList)

    @After
    fun stop() = ProgramKoin.stop()

    /** anna's chat of [count] texts, [oldest] first, then m01, m02...; opened from the messages tab. */
    private fun openLongChat(oldest: String, count: Int) {
        peer("anna", oldest, *Array(count - 1) { "m%02d".format(it + 1) })
        home = openChat("anna")
        await({ texts(messages) }) { "m%02d".format(count - 1) in texts(messages) }
    }

    private fun loaded() = (messages.adapter as MessagesAdapter).currentList
        .filterIsInstance<MessageListItem.BaseMessageItem>().map { it.message.message.text }

    /** The chat holds two pages of 30 (the second one fetched ahead); reaching the oldest of them brings the next 30, and the list stays there. */
    @Test
    fun scrollingUpLoadsTheNextOlderPage() {
        openLongChat("m00", 100)
        await({ loaded().size }) { loaded().size == 60 }
        assertEquals("m40", loaded().last())
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } // a reader's pause before scrolling up
        messages.scrollToPosition(messages.adapter!!.itemCount - 1)
        // The list's scroll animations run on the clock, so it moves on while the page loads.
        await({ "${loaded().size} ${loaded().last()}" }) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "m10" in loaded() }
        // the list keeps its place among the old messages: it does not snap back to the newest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse("m99" in texts(messages))
        assertTrue("m40" in texts(messages))
    }

    @Test
    fun searchFindsAMessageBeyondTheLoadedPages() {
        openLongChat("apple pie", 70)
        home.findViewById<View>(R.id.imageViewMenu).performClick()
        home.pickFromMenu(R.string.chat_search)
        assertFalse("apple pie" in loaded())
        home.findViewById<EditText>(R.id.editTextSearch).apply { setText("apple") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await({ home.findViewById<TextView>(R.id.searchItemsCount).text }) {
            home.findViewById<TextView>(R.id.searchItemsCount).text == home.getString(R.string.chat_search_count_template, 1, 1)
        }
            Screens.shot(home, "chats-search")
        await({ texts(messages) }) { "apple pie" in texts(messages) }
    }
}
