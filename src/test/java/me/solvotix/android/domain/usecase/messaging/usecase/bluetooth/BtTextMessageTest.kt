/*
 * Sends texts from alice to bob over the Bluetooth link of a Phones pair. It checks both the
 * delivery status alice sees and the texts bob stores. The test first loads bob's profile on
 * alice's side and waits until bob has stored alice's. It then sends once, blocks alice on bob's
 * side and sends again. The send helper drives a send to its final status, and texts lists bob's
 * stored texts.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import android.app.Application
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.Phones
import me.solvotix.android.data.bluetooth.ownProfile
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.LoadProfileInput
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Alice writes to bob over the Bluetooth link: the text arrives, is stored in bob's conversation
 * with alice and answered Ok, so alice's copy turns delivered. Once bob blocks alice, her next
 * text is still answered Ok but dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BtTextMessageTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun textArrivesStoredAndAnsweredOkButNotFromABlockedProfile() {
        val phones = Phones()
        phones.bob.ownProfile(ProxProfile(nickname = "bob", version = 1, fullName = "Bob B"))
        // Loading bob's profile happens before any text is sent, so the two phones have each
        // other's profiles.
        phones.run { phones.alice.get<LoadProfileViaBTUseCase>().execute(LoadProfileInput("bob", useExistingConnection = false)) }
        // Waits through pump until bob has stored alice's profile, which updateBlocked below works
        // on.
        pump { runBlocking { phones.bob.get<ProfileDataRepo>().getProfileByNickname("alice") } != null }

        assertEquals(MessageDeliveredStatus.DELIVERED, phones.send("hello bob"))
        assertEquals(listOf("hello bob"), phones.bob.texts("alice"))

        runBlocking { phones.bob.get<ProfileDataRepo>().updateBlocked("alice", true) }
        // Delivery still reads DELIVERED after the block, while the unchanged list below shows the
        // second text was not stored.
        assertEquals(MessageDeliveredStatus.DELIVERED, phones.send("hello again"))
        assertEquals(listOf("hello bob"), phones.bob.texts("alice"))
    }

    /**
     * Passes tick = 100 to Phones.run. The casts throw and fail the test unless the send was
     * Created and its result was Success.
     */
    private fun Phones.send(text: String): MessageDeliveredStatus? = run(tick = 100) {
        val created = alice.get<SendNewBtMessageUseCase>().execute(SendNewMessageUseCase.Input.TextInput("bob", text))
        // sendResult is awaited so the status comes from the finished send, not from the freshly
        // created message.
        val sent = (created as SendNewMessageUseCase.Output.Created).sendResult.await()
        (sent as SendMessageUseCase.Output.Success).message.message.deliveredStatus
    }

    /**
     * Lists the texts of the first 10 messages in each of this phone's conversations with the
     * nickname.
     */
    private fun Koin.texts(nickname: String) = runBlocking {
        get<ConversationRepo>().getConversationsByNickname(nickname)
            .flatMap { get<MessageRepo>().getMessages(it.id, 0, 10) }.map { it.message.text }
    }
}
