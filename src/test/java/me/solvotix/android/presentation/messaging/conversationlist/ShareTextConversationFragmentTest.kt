/*
 * Checks text shared into the app with ACTION_SEND. One test launches the program, hands over to
 * HomeActivity and delivers the share intent to the running activity. It waits for the chat picker
 * and checks that a recycled row's avatar matches a fresh one. It then chooses the seeded chat,
 * sends, and expects an outgoing message with the shared text in storage and a conversation screen
 * open. Koin is stopped after the test.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Text shared from another app: home offers the chats, the chosen one gets the text and opens. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ShareTextConversationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun sharedTextGoesToTheChosenChat() {
        val anna = peer("anna", "hi")
        // A stored nickname sets the launcher up for home; the next line takes the activity it
        // started.
        koin<ProfileRepository>().nickname = "alice"
        val start = ProgramKoin.launch().get()
        // Builds home from the intent the launcher started, so home opens as it does after the
        // launcher.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val home = controller.get()
        // newIntent delivers the share to the running home rather than starting a new activity.
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look at this"))
        // Home reacts to the shared text by moving to the share-text picker.
        await({ home.destination() }) { home.destination() == R.id.shareTextConversationFragment }
        val chats = { home.findViewById<RecyclerView>(R.id.chatList) }
        // The condition stays false until the picker's list exists and a row names the seeded
        // chat.
        await({ chats()?.let { texts(it) } }) { chats()?.let { texts(it).any { "anna" in it } } == true }
        val list = chats()
        // a row that showed a chat with a profile, then one without, looks as a new row of the latter does
        val adapter = list.adapter as SelectConversationAdapter
        // An avatar's look is its circle colour, its letter and the visibility of its first child.
        val look = { r: SelectConversationAdapter.ConversationViewHolder -> r.itemView.findViewById<AvatarView>(R.id.userAvatar).run { listOf(getCircleColor(), letter, getChildAt(0).visibility) } }
        val bob = ConversationListItem(Conversation(99, "bob"), null, null, 0, null, null)
        // One holder is bound first to a chat with a profile and then to one without, as a
        // recycled row would be.
        val recycled = adapter.createViewHolder(list, 0).apply { bind(ConversationListItem(Conversation(98, "hana"), ProxProfile(nickname = "hana"), null, 0, null, null)); bind(bob) }
        assertEquals(look(adapter.createViewHolder(list, 0).apply { bind(bob) }), look(recycled))
        (0 until list.childCount).map { list.getChildAt(it) }.single { v -> texts(v).any { "anna" in it } }
            .findViewById<View>(R.id.contentLayout).performClick()
        // The picked chat opens with the shared text ready, and the send button sends it over
        // XMPP.
        home.findViewById<View>(R.id.buttonSendViaXmpp).performClick()
        await {
            // The shared text must be stored as an outgoing message in the chosen chat.
            runBlocking { koin<MessageRepo>().getMessages(anna.id, 0, 10) }.any { !it.message.incoming && it.message.text == "look at this" }
        }
        // After sending, the app is left on the conversation screen.
        await({ home.destination() }) { home.destination() == R.id.conversationFragmentNew }
    }
}
