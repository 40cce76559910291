/*
 * Walks the messages tab in one test. It seeds two chats, mutes one through ConversationRepo,
 * opens home and switches to the tab. Once both rows are bound, it checks the unread counter and
 * the muted icon. It also checks that a view holder reused for a chat without a profile draws its
 * avatar as a fresh holder does. It then long-presses both rows, confirms the delete dialog and
 * waits until storage and the list are empty. The class asks for a 1600 dp tall screen, and Koin
 * is stopped after the test.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.presentation.Screens
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The messages tab: unread counts and the muted mark on each chat; select several, delete them through the dialog. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "h1600dp")
class ConversationsFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * Stops the Koin program the test started, so other test classes start their own.
     */
    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun listShowsUnreadAndMutedThenDeletesTheSelectedChats() {
        val anna = peer("anna", "hi", "there")
        val bob = peer("bob", "yo")
        // Mutes the second chat by its nickname before home opens, so the list is first drawn with
        // the muted state.
        runBlocking { koin<ConversationRepo>().muteConversation("bob", true) }
        val home = home()
        // Selecting page_2 on the bottom navigation opens the messages tab.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.page_2
        // Waits until exactly two rows are attached; the first lambda reports the child count,
        // adapter count and visibility if the wait fails.
        await({ home.findViewById<RecyclerView>(R.id.chatList)?.run { "$childCount ${adapter?.itemCount} $isShown" } }) { home.findViewById<RecyclerView>(R.id.chatList)?.childCount == 2 }
        val chats = home.findViewById<RecyclerView>(R.id.chatList)
        Screens.shot(home, "chats-list")
        // The fragment that owns the list, used later for its binding and adapter.
        val list = FragmentManager.findFragment<ConversationsFragment>(chats)
        // The two holders at positions 0 and 1; the order is not assumed, so rows are matched by
        // conversation id next.
        val rows = (0..1).map { chats.findViewHolderForAdapterPosition(it) as ConversationsAdapter.ConversationViewHolder }
        val annaRow = rows.single { it.item!!.conversation.id == anna.id }.itemView
        val bobRow = rows.single { it.item!!.conversation.id == bob.id }.itemView
        // The first chat was seeded with two messages, and its counter reads "2".
        assertEquals("2", annaRow.findViewById<TextView>(R.id.unreadMessagesCounter).text.toString())
        // Only the chat muted above is asserted to show the muted icon.
        assertEquals(View.VISIBLE, bobRow.findViewById<View>(R.id.imageViewMuted).visibility)
        // a row that showed a chat with a profile, then one without, looks as a new row of the latter does
        val adapter = chats.adapter as ConversationsAdapter
        // An avatar's look is its circle colour, its letter and the visibility of its first child.
        val look = { r: ConversationsAdapter.ConversationViewHolder -> r.itemView.findViewById<AvatarView>(R.id.userAvatar).run { listOf(getCircleColor(), letter, getChildAt(0).visibility) } }
        // A chat with id 99 and no profile, used for both holders below.
        val cleo = ConversationListItem(Conversation(99, "cleo"), null, null, 0, null, null)
        // Binds one holder to a chat with a profile and then to the one without, as a recycled row
        // would be.
        val recycled = adapter.createViewHolder(chats, 0).apply { bind(ConversationListItem(Conversation(98, "hana"), ProxProfile(nickname = "hana"), null, 0, null, null), false); bind(cleo, false) }
        assertEquals(look(adapter.createViewHolder(chats, 0).apply { bind(cleo, false) }), look(recycled))

        // Long presses on the contentLayout views put both rows in selection.
        annaRow.findViewById<View>(R.id.contentLayout).performLongClick()
        bobRow.findViewById<View>(R.id.contentLayout).performLongClick()
        // The delete button is shown only while rows are selected.
        await { list.binding!!.deleteChatBtn.isShown }
        Screens.shot(home, "chats-list-select")
        list.binding!!.deleteChatBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the dialog starts the deletion of both selected chats.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Storage must hold no conversation ids once both chats are gone.
        await { runBlocking { koin<ConversationRepo>().getConversationIds().isEmpty() } }
        await { list.adapter?.itemCount == 0 }
        // With no chats left, the list gives way to the empty container.
        assertTrue(list.binding!!.emptyContainer.isShown)
    }
}
