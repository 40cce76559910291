/*
 * Puts a registered user on HomeActivity under Robolectric and seeds the app's own repositories
 * for the UI tests. home sets the nickname, launches the program and builds HomeActivity from the
 * intent that launch started. peer and receive write a profile, a conversation and incoming texts
 * through the repositories Koin holds, each blocking until done. await pumps the main looper until
 * a condition holds, and openChat uses it to chain home, the messages tab and a tapped chat row.
 * koin reads Koin's global context, so that context must be started before any of these run.
 */
package me.solvotix.android.presentation.messaging

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.di.ProgramKoin
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home as a registered user reaches it (see HomeTest), and the app's own stores to seed it. */
object HomeFixture {
    /**
     * Reified, so the type argument alone picks the binding, as in koin<MessageRepo>().
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun home(): HomeActivity {
        koin<ProfileRepository>().nickname = "alice"
        // launch() yields the first activity. Its next started intent is the one HomeActivity is
        // built from, and setup() takes the new activity through create, start and resume.
        val start = ProgramKoin.launch().get()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    /** A peer with a stored profile and a conversation holding [incoming] unread texts. */
    fun peer(nickname: String, vararg incoming: String): Conversation = runBlocking {
        koin<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = nickname, version = 1))
        val conversation = koin<ConversationRepo>().getOrCreateConversationByNicknameType(nickname)!!.conversation
        // Dates run 1000, 1001 and on, so peer("anna", "a", "b") stores a before b, and both are
        // older than anything stamped with the current time.
        incoming.forEachIndexed { i, text -> receive(conversation, text, 1_000L + i) }
        conversation
    }

    fun receive(conversation: Conversation, text: String, date: Long = System.currentTimeMillis()) = runBlocking {
        koin<MessageRepo>().createMessage(MessageWithLinks(Message(conversationId = conversation.id, type = MessageType.TEXT,
            incoming = true, date = date, text = text, sendType = ConversationType.XMPP), emptyList(), null))!!
    }

    /** Runs the main looper until [ready] holds (Room and the view models work off the main thread). */
    fun await(what: () -> Any? = { null }, ready: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            Thread.sleep(20)
        }
        // Checks once more after the deadline, so a condition that turned true during the last
        // sleep still passes; otherwise the failure message shows what().
        assertTrue("timed out: ${what()}", ready())
    }

    /** Home, the messages tab, then [nickname]'s chat tapped in the list. */
    fun openChat(nickname: String): HomeActivity {
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.page_2
        // Re-queried on each poll, since the list may not exist yet. It is a substring match, so
        // "ann" would also find anna's row.
        val row = {
            home.findViewById<RecyclerView>(R.id.chatList)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { nickname in texts(it).joinToString() } }
        }
        await { row() != null }
        row()!!.findViewById<View>(R.id.contentLayout).performClick()
        await { home.destination() == R.id.conversationFragmentNew }
        return home
    }

    /**
     * Null while the nav host has no current destination.
     */
    fun HomeActivity.destination() = findNavController(R.id.my_nav_host_fragment).currentDestination?.id
}

/** Every text shown under [view]. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
