package me.solvotix.android.presentation.messaging.conversationlist

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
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
        koin<ProfileRepository>().nickname = "alice"
        val start = ProgramKoin.launch().get()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val home = controller.get()
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look at this"))
        await({ home.destination() }) { home.destination() == R.id.shareTextConversationFragment }
        val chats = { home.findViewById<RecyclerView>(R.id.chatList) }
        await({ chats()?.let { texts(it) } }) { chats()?.let { texts(it).any { "anna" in it } } == true }
        val list = chats()
        (0 until list.childCount).map { list.getChildAt(it) }.single { v -> texts(v).any { "anna" in it } }
            .findViewById<View>(R.id.contentLayout).performClick()
        home.findViewById<View>(R.id.buttonSendViaXmpp).performClick()
        await {
            runBlocking { koin<MessageRepo>().getMessages(anna.id, 0, 10) }.any { !it.message.incoming && it.message.text == "look at this" }
        }
        await({ home.destination() }) { home.destination() == R.id.conversationFragmentNew }
    }
}
