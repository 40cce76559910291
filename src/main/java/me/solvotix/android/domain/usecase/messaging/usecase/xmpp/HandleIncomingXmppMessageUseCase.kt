/*
 * Stores each incoming XMPP text message at most once per conversation and remote uuid, and makes
 * sure its sender has a stored profile first. insertMessage, the override of the base class hook,
 * claims the (conversation id, uuid) pair in a shared set under a mutex and checks the database
 * for an existing copy. It then builds the message outside the lock and releases the claim in a
 * finally block. Bot senders get a profile created or updated from user data parsed out of the
 * message. Other senders get their profile downloaded only when none is stored.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import android.graphics.Color
import androidx.work.WorkManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.HandleIncomingMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Handling incoming xmpp message. To prevent duplicated messages with same uuid (coming from server logic), use Input to insert message to DB
 */
class HandleIncomingXmppMessageUseCase(
    getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    messageBroadcastManager: MessageBroadcastManager,
    workManager: WorkManager,
    private val messageRepo: MessageRepo,
    linksExtractor: LinksExtractor,
    private val botMessageProcessor: BotMessageProcessor,
    private val getProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val sentryAnalytics: SentryAnalytics,
    chatHistoryRepo: ChatHistoryRepo
) : HandleIncomingMessageUseCase<HandleIncomingXmppMessageUseCase.Input>(
    ConversationType.ALL,
    getOrCreateConversationUseCase,
    messageBroadcastManager,
    workManager,
    linksExtractor,
    chatHistoryRepo
), KoinComponent {

    /**
     * Prevents inserting two messages with same uuid to same conversation
     */
    private val mutex = Mutex()

    /**
     * Contains pairs of conversation id and uuid which is currently processed
     */
    private val processingMessages: MutableSet<Pair<Long, String>> = hashSetOf()

    /**
     * Resolved from Koin on first access, which only happens when a non-bot sender has no stored
     * profile.
     */
    private val downloadProfileUseCase: DownloadAndSaveProfileFromServerUseCase by lazy{ get() }

    /**
     * Carries the remote uuid used for duplicate detection and the message date; TextInput is the
     * only subtype, so the when below has a single branch.
     */
    sealed class Input(
        nickname: String,
        val date: Long,
        val uuid: String
    ): HandleIncomingMessageUseCase.BaseInput(nickname) {
        /**
         * An empty replyId means the message is not a reply.
         */
        class TextInput(
            nickname: String,
            date: Long,
            uuid: String,
            val message: String,
            val replyId: String
        ): Input(nickname, date, uuid)
    }

    override suspend fun insertMessage(conversation: Conversation, input: Input): MessageWithLinks? {
        val conversationIdToXmppMessageId = conversation.id to input.uuid
        // Records whether this call added the key, so the finally block removes only its own claim
        // and never one held by a concurrent call that made this call return early.
        var claimed = false
        try {
            mutex.withLock {
                // Another coroutine is already inserting this pair, so this copy is dropped.
                if (processingMessages.contains(conversationIdToXmppMessageId)) {
                    Timber.d("Message with same UUID for conversation is already processing")
                    return null
                }
                // Already stored in this conversation, so the copy is reported and skipped instead
                // of inserted again.
                messageRepo.getMessage(conversation.id, input.uuid)?.let {
                    //Trying to add message with same uuid, skip it
                    sentryAnalytics.sendErrorToSentry(IllegalStateException("Trying to add message with same UUID to conversation"), "uuid: ${input.uuid}")
                    return null
                }
                // Claiming under the same lock as both checks makes check-and-claim atomic; the
                // slower work below runs unlocked, so other messages are not blocked by profile
                // lookups or downloads.
                claimed = processingMessages.add(conversationIdToXmppMessageId)
            }
            when(input) {
                is Input.TextInput -> {
                    // This one result decides both which profile path runs and whether the message
                    // is stored as bot JSON or plain text.
                    val isBotMessage = botMessageProcessor.isBotMessage(input.message)
                    if (isBotMessage) {
                        handleBotMessage(input.nickname, input.message)
                    } else {
                        handleUserMessage(input.nickname)
                    }
                    // The parent is looked up by its remote uuid in the same conversation; if it
                    // is not stored, parentMessageId falls back to 0 and no parent is attached.
                    val parentMessage = if(input.replyId.isNotEmpty()) {
                        messageRepo.getMessage(conversation.id, input.replyId)
                    } else {
                        null
                    }
                    // mediaReady is true only when the text has no links, so there is nothing left
                    // to fetch; the link list starts empty.
                    val message = MessageWithLinks(Message(
                        conversationId = conversation.id,
                        type = if (isBotMessage) MessageType.BOT_JSON_MESSAGE else MessageType.TEXT,
                        incoming = true,
                        date = input.date,
                        text = input.message,
                        remoteUuid = input.uuid,
                        mediaReady = linksExtractor.getLinks(input.message).isEmpty(),
                        parentMessageId = parentMessage?.message?.id ?: 0,
                        sendType = ConversationType.XMPP
                    ), mutableListOf(), parentMessage?.message)
                    // The claim stays held until createMessage returns; a duplicate arriving after
                    // the claim is released is caught by the database lookup instead.
                    return messageRepo.createMessage(message)
                }
            }
            return null
        } finally {
            // Runs on every exit path, including the early returns, where claimed is still false
            // and nothing is removed.
            mutex.withLock {
                if (claimed) processingMessages.remove(conversationIdToXmppMessageId)
            }
        }
    }

    /**
     * Creates the bot's profile from the user data in the bot message, or updates it when that data changed.
     */
    private suspend fun handleBotMessage(nickname: String, message: String?) {
        Timber.d("Message is from bot, let's check if user exists")
        val getUser = getProfileUseCase.execute(GetProfileUseCase.Input(nickname))
        // A null message is parsed as an empty string; userData is null when no user data is
        // found.
        val userData = botMessageProcessor.getUserData(message ?: "")
        // Falls back to a fixed default color when there is no user data or no color;
        // Color.parseColor throws on a string it cannot parse.
        val color = Color.parseColor(userData?.color ?: "#E917AE")
        if (getUser.profile == null) {
            Timber.d("Bot $nickname not exists in DB...let's create")
            val lastUpdated = System.currentTimeMillis()
            // A new bot profile starts at version 1, and any missing field is stored as an empty
            // string.
            val newUser = ProxProfile(
                nickname = nickname,
                version = 1,
                fullName = userData?.fullName ?: "",
                description = userData?.description ?: "",
                lastUpdated = lastUpdated,
                userColorHex = color,
                link = userData?.link ?: "",
                type = "bot"
            )
            createProfileUseCase.execute(CreateProfileUseCase.Input(newUser))
        } else {
            Timber.d("Bot $nickname exists in DB...let's check update")
            // Without parsed user data an existing bot profile is left untouched.
            if (userData == null) {
                Timber.d("UserData for bot $nickname is null!!")
                return
            }
            // When color, description, full name and link all match, nothing is written and the
            // version is not bumped.
            if (color == getUser.profile.userColorHex &&
                userData.description == getUser.profile.description &&
                userData.fullName == getUser.profile.fullName &&
                userData.link == getUser.profile.link) return
            // Each real change bumps the version by one, for example 3 becomes 4, while copy keeps
            // the other fields.
            val newVersion = getUser.profile.version + 1
            val newUser = getUser.profile.copy(
                version = newVersion,
                fullName = userData.fullName,
                description = userData.description,
                userColorHex = color,
                link = userData.link
            )
            updateProfileUseCase.execute(UpdateProfileUseCase.Input(newUser))
        }
    }

    /**
     * Downloads the sender's profile from the server if it is not stored yet.
     */
    private suspend fun handleUserMessage(nickname: String) {
        Timber.d("Message is not from bot, let's check if user exists")
        val user = getProfileUseCase.execute(GetProfileUseCase.Input(nickname))
        // Stored profiles are never refreshed here; only a missing one triggers a server download.
        if (user.profile == null) {
            Timber.d("User $nickname not exists in DB...let's create")
            downloadProfileUseCase.execute(DownloadAndSaveProfileFromServerUseCase.Input(nickname))
        }
    }
}
