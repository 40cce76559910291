/*
 * Checks the messaging use cases that work on one conversation: adding service messages for a lost
 * Bluetooth or XMPP link, marking it read, muting it and deleting it. setUp starts Koin with
 * storageModule plus a module that wires the repositories and the di/ use-case definitions. It
 * then creates a conversation with "anna" that holds one incoming text. Each test fetches one use
 * case from koin and checks its effect through ConversationRepo, MessageRepo or the database's
 * message DAO. tearDown closes the database and stops Koin, so every test builds everything anew.
 */
package me.solvotix.android.domain.usecase.messaging

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.repo.ConversationDbRepo
import me.solvotix.android.data.repo.MessageDbRepo
import me.solvotix.android.di.AddXmppDisconnectedMessageFactory
import me.solvotix.android.di.ChatHistoryMemoryStorageDefinition
import me.solvotix.android.di.ChatHistoryRepoProvider
import me.solvotix.android.di.DeleteConversationUseCaseFactory
import me.solvotix.android.di.GetOrCreateConversationUseCaseFactory
import me.solvotix.android.di.KronosClockDefinition
import me.solvotix.android.di.MarkConversationAsReadFactory
import me.solvotix.android.di.MuteConversationUseCaseFactory
import me.solvotix.android.di.ProfilePrefsRepositoryDefinition
import me.solvotix.android.di.addBtDisconnectedMessageUseCaseFactory
import me.solvotix.android.di.conversationBroadcastManagerProvider
import me.solvotix.android.di.messageBroadcastManagerProvider
import me.solvotix.android.di.storageModule
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddBtDisconnectedMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddServiceMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddXmppDisconnectedMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MuteConversationUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The conversation jobs of the messaging use cases, built by their di/ definitions over the app
 * database: service notices for a lost BT or XMPP link, mark read, mute, delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ConversationJobsTest {

    /**
     * Declared lateinit because it exists only once setUp has started Koin.
     */
    private lateinit var koin: Koin
    /**
     * The conversation with "anna" that every test works on, created in setUp.
     */
    private lateinit var conversation: Conversation

    @Before
    fun setUp() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        koin = startKoin {
            androidContext(app)
            modules(storageModule, module {
                // Both repositories sit on the AppDatabase that storageModule provides and run on
                // Dispatchers.IO.
                factory<ConversationRepo> { ConversationDbRepo(get<AppDatabase>().conversationDao(), Dispatchers.IO) }
                factory<MessageRepo> { MessageDbRepo(get<AppDatabase>().messageDao(), Dispatchers.IO) }
                factory<ProfileRepository> { ProfilePrefsRepositoryDefinition(this, it) }
                // The chat history storage, repository, clock and broadcast managers are single,
                // so each use case built here gets the same instance. The use cases below are
                // factory and are built anew on each get.
                single { ChatHistoryMemoryStorageDefinition(this, it) }
                single { ChatHistoryRepoProvider.instance(this, it) as ChatHistoryRepo }
                single { KronosClockDefinition(this, it) }
                factory { GetUTCTimestampUseCase(get(), Dispatchers.IO) }
                single { messageBroadcastManagerProvider(this, it) }
                single { conversationBroadcastManagerProvider(this, it) }
                // Each factory passes the Koin scope and parameters on to a di/ definition, which
                // builds the use case that the tests fetch by type.
                factory { GetOrCreateConversationUseCaseFactory(this, it) }
                factory { addBtDisconnectedMessageUseCaseFactory(this, it) }
                factory { AddXmppDisconnectedMessageFactory(this, it) }
                factory { MarkConversationAsReadFactory(this, it) }
                factory { MuteConversationUseCaseFactory(this, it) }
                factory { DeleteConversationUseCaseFactory(this, it) }
            })
        }.koin
        // If no conversation comes back for "anna", the !! throws and setUp fails.
        conversation = koin.get<ConversationRepo>().getOrCreateConversationByNicknameType("anna")!!.conversation
        // This is the only message stored before each test, and the mark-read test expects no
        // unread messages once it has run.
        koin.get<MessageRepo>().createMessage(MessageWithLinks(Message(conversationId = conversation.id,
            type = MessageType.TEXT, incoming = true, date = 100L, text = "hi", sendType = ConversationType.XMPP), emptyList(), null))
        // The trailing Unit makes runBlocking, and so setUp, return Unit. Without it, setUp would
        // take the type of createMessage's result, and JUnit 4 runs only void @Before methods.
        Unit
    }

    @After
    fun tearDown() {
        // The database is reached through koin, so it is closed before Koin is stopped.
        koin.get<AppDatabase>().close()
        ProgramKoin.stop()
    }

    @Test
    fun lostLinksLeaveServiceMessagesInTheConversation() = runBlocking {
        val bt = koin.get<AddBtDisconnectedMessageUseCase>()
            .execute(AddServiceMessageUseCase.Input("anna", "", ConversationType.BLUETOOTH))
        val xmpp = koin.get<AddXmppDisconnectedMessageUseCase>()
            .execute(AddServiceMessageUseCase.Input("anna", "", ConversationType.XMPP))
        // Each Success carries the stored message, whose type shows which notice was written.
        assertEquals(MessageType.BT_DISCONNECTED, (bt as AddServiceMessageUseCase.Output.Success).message.message.type)
        assertEquals(MessageType.XMPP_DISCONNECTED, (xmpp as AddServiceMessageUseCase.Output.Success).message.message.type)
        // Three messages are expected: the text from setUp plus the two notices, read with a
        // window of 10 that holds them all.
        assertEquals(3, koin.get<MessageRepo>().getMessages(conversation.id, 0, 10).size)
    }

    @Test
    fun markReadLeavesNoUnreadMessages() = runBlocking {
        // Addresses the conversation by its id through the ConversationId input variant.
        koin.get<MarkConversationAsReadUseCase>().execute(MarkConversationAsReadUseCase.Input.ConversationId(conversation.id))
        assertTrue(koin.get<AppDatabase>().messageDao().getUnreadMessages(conversation.id, 0, 10).isEmpty())
    }

    @Test
    fun muteMarksTheConversationMuted() = runBlocking {
        // Mute is addressed by nickname while the check reads by id, so "anna" must resolve to the
        // conversation made in setUp.
        koin.get<MuteConversationUseCase>().execute(MuteConversationUseCase.Input("anna", true))
        assertTrue(koin.get<ConversationRepo>().getConversationById(conversation.id)!!.muted)
    }

    @Test
    fun deleteRemovesTheConversation() = runBlocking {
        koin.get<DeleteConversationUseCase>().execute(conversation)
        // Passes only if the lookup by id finds nothing after the delete.
        assertNull(koin.get<ConversationRepo>().getConversationById(conversation.id))
    }
}
