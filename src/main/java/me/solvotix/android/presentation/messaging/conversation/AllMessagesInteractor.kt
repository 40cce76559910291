/*
 * Keeps an in-memory list of messages for one profile's conversation, ordered newest first, and
 * publishes every change to LiveData and the chat history repo. All changes go through an actor
 * that reads an unlimited channel one command at a time on the computation context. Paging,
 * broadcasts, deletes, history search and cache fills therefore never overlap on the shared
 * messages list or the canLoadNextPage flag. Public async methods only enqueue a command and
 * return a CompletableDeferred that the actor completes. initConversationList must succeed before
 * broadcasts arrive or history search can succeed, and release stops both.
 */
package me.solvotix.android.presentation.messaging.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.UnreadMessageCountWithId
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import timber.log.Timber

class AllMessagesInteractor(
    private val profile: ProxProfile,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val messageRepo: MessageRepo,
    private val chatHistoryRepo: ChatHistoryRepo,
    computation: CoroutineContext,
    ui: CoroutineContext
) {
    /**
     * Commands whose caller needs an answer carry a CompletableDeferred, and the actor completes
     * it after handling that command.
     */
    sealed class Command {
        class HandleMessageCommand(val message: MessageWithLinks) : Command()
        class LoadPageCommand(
            val initSize: Int,
            val result: CompletableDeferred<List<MessageWithLinksData>>
        ) : Command()
        class HandleDeleteCommand(val message: MessageWithLinks) : Command()
        class FindAndLoadMessagesForId(val messageId: Long, val result: CompletableDeferred<Boolean>) : Command()
        class FillMessagesByCache(val messages: List<MessageWithLinksData>) : Command()
    }

    /**
     * Stays null until initConversationList gets a Success; while null, findAndLoadMessagesForId
     * always answers false.
     */
    private var conversation: Conversation? = null

    private val scope = SupervisorCoroutineScope(ui)

    private val messagesLiveData = MutableLiveData<List<MessageWithLinksData>>()

    private val canLoadNextPageLiveData = MutableLiveData<Boolean>()

    /**
     * Turns false once a page comes back shorter than requested. While it is true, insertMessage
     * drops messages older than everything loaded, because a later page will fetch them anyway.
     */
    private var canLoadNextPage: Boolean = true

    /**
     * Replaced only through setMessages, inside actor commands; getMessageCount reads it from any
     * caller.
     */
    private var messages: List<MessageWithLinksData> = emptyList()

    /**
     * Logs any exception thrown while the actor handles a command.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }

    // Commands are handled one at a time, in the order they were sent
    private val commandChannel: SendChannel<Command> = scope.actor<Command>(
        context = computation + exceptionHandler,
        capacity = Channel.UNLIMITED
    ) {
        // The loop runs until the channel is closed or the scope is cancelled.
        for (command in channel) {
            Timber.d("Start handling command ${command::class.java.simpleName}")
            when (command) {
                is Command.HandleMessageCommand -> handleMessageBroadcast(command.message)
                is Command.LoadPageCommand -> loadNextPageInternal(command.initSize, command.result)
                is Command.HandleDeleteCommand -> handleMessageDelete(command.message)
                is Command.FindAndLoadMessagesForId -> findAndLoadMessagesForId(command.messageId, command.result)
                is Command.FillMessagesByCache -> setMessages(command.messages)
            }
        }
    }

    /**
     * Looks the message up by id. A known id with the same date is replaced in place, keeping its
     * position. A changed date removes it and reinserts it so the newest-first order holds. An
     * unknown id goes through insertMessage, which may drop it.
     */
    private fun handleMessageBroadcast(message: MessageWithLinks) {
        Timber.i("Handling message broadcast $message")
        val newMessages = messages.toMutableList()
        val index = newMessages.indexOfFirst { it.message.id == message.message.id }
        if (index == -1) {
            insertMessage(newMessages, message)
        } else {
            val messageLinks = newMessages[index]
            if (messageLinks.message.date == message.message.date) {
                Timber.d("handleMessageBroadcast() Dates are equals")
                newMessages[index] = message.toDomain()
            } else {
                Timber.d("handleMessageBroadcast() Dates are not equal")
                newMessages.removeAt(index)
                insertMessage(newMessages, message)
            }
        }
        setMessages(newMessages)
    }

    /**
     * Removes the message if it is present. Even when it is absent, any loaded reply pointing at
     * it still loses its parent reference.
     */
    private fun handleMessageDelete(message: MessageWithLinks) {
        Timber.i("Handling message delete $message")
        val newMessages = messages.toMutableList()
        val index = newMessages.indexOfFirst { it.message.id == message.message.id }
        if (index != -1) {
            newMessages.removeAt(index)
        }

        // For example, deleting id 5 turns every reply whose parentMessage.id is 5 into a copy
        // with parentMessage set to null.
        val hasChildren = newMessages.any { it.parentMessage?.id == message.message.id }
        val updatedMessages = if (hasChildren) {
            newMessages.map {
                if (it.parentMessage?.id == message.message.id) {
                    it.copy(parentMessage = null)
                } else {
                    it
                }
            }
        } else {
            newMessages
        }
        setMessages(updatedMessages)
    }

    private suspend fun loadMessagesFromRepo(offset: Int, limit: Int): List<MessageWithLinks> {
        return messageRepo.getMessages(profile.nickname, offset, limit)
    }

    /**
     * The page size is initSize when positive, otherwise 30 for an empty list and 50 after that.
     * For example, with 30 loaded and initSize 0, it asks for offset 30 and limit 50. If only 20
     * rows come back, canLoadNextPage becomes false.
     */
    private suspend fun loadNextPageInternal(initSize: Int, result: CompletableDeferred<List<MessageWithLinksData>>) {
        Timber.d("loadNextPageInternal() start loading (initSize: $initSize, offset: ${getMessageCount()})")
        if (!canLoadNextPage) {
            Timber.d("loadNextPageInternal() cannot load next page")
            // The deferred is completed with an empty list so that callers awaiting it do not hang
            // once the history is exhausted.
            result.complete(emptyList())
            return
        }

        val size = if (initSize > 0) {
            initSize
        } else if (getMessageCount() == 0) {
            30
        } else {
            50
        }
        val offset = getMessageCount()
        val messagesNext = loadMessagesFromRepo(offset, size).map { it.toDomain() }
        // A short page means the repo has nothing older, so no further page is requested.
        canLoadNextPage = messagesNext.size == size
        canLoadNextPageLiveData.postValue(canLoadNextPage)
        setMessages(messages + messagesNext)

        result.complete(messagesNext)
    }


    /**
     * Walks the newest-first list and inserts before the first message with an older date. For
     * example, with dates 10, 8 and 5, a message dated 9 goes at index 1. A message older than all
     * loaded ones is appended only when the full history is loaded; otherwise it is silently
     * skipped.
     */
    private fun insertMessage(messages: MutableList<MessageWithLinksData>, message: MessageWithLinks) {
        if (messages.isNotEmpty()) {
            for ((index, messageLinks) in messages.withIndex()) {
                if (messageLinks.message.date < message.message.date) {
                    messages.add(index, message.toDomain())
                    Timber.d("insertMessage() inserted at $index")
                    return
                }
            }
            if (!canLoadNextPage) {
                messages.add(message.toDomain())
                Timber.d("insertMessage() inserted at the end, because canLoadNextPage false")
            }
        } else {
            if (!canLoadNextPage) {
                messages.add(message.toDomain())
                Timber.d("insertMessage() inserted at the end, because empty")
            }
        }
    }

    /**
     * Uses postValue because it runs on the computation context rather than the main thread. Every
     * change also rewrites the profile's chat history with the full list.
     */
    private fun setMessages(messages: List<MessageWithLinksData>) {
        this.messages = messages
        messagesLiveData.postValue(messages)

        chatHistoryRepo.updateChatHistory(profile.nickname, messages)
    }

    /**
     * Replaces the whole list through the actor, so it is ordered with pending pages. It leaves
     * canLoadNextPage untouched.
     */
    fun fillMessagesByCacheAsync(messages: List<MessageWithLinksData>) {
        Timber.d("fillMessagesByCacheAsync (count: ${messages.size})")
        commandChannel.trySend(Command.FillMessagesByCache(messages))
    }

    /**
     * Answers whether messageId can be shown. An id larger than the oldest loaded message's id
     * counts as already present without checking the list. Otherwise it fetches the range from the
     * oldest loaded id to the target and appends it only if the target is in it.
     */
    private suspend fun findAndLoadMessagesForId(messageId: Long, result: CompletableDeferred<Boolean>) {
        val conv = conversation ?: run {
            result.complete(false)
            return
        }
        val lastMessage = messages.lastOrNull()?.message ?: run {
            result.complete(false)
            return
        }
        if (lastMessage.id < messageId) {
            result.complete(true)
            return
        }
        // The fetched rows are appended after the current list, so they are expected to be older
        // than everything already loaded.
        val messagesAll = messageRepo.getMessageByMessageId(conv.id, lastMessage.id, messageId)
        val messageExist = messagesAll.any { it.message.id == messageId }
        Timber.d("findAndLoadMessagesForId() messageExist: $messageExist")
        if (messageExist) {
            setMessages(this.messages + messagesAll.map { it.toDomain() })
            result.complete(true)
        } else {
            result.complete(false)
        }
    }

    fun getConversationUnreadMessagesCountLiveData(conversationId: Long): LiveData<UnreadMessageCountWithId> {
        return messageRepo.getUnreadMessageCountWithIdLive(conversationId)
    }

    suspend fun getMessageById(id: Long): MessageWithLinks? {
        return messageRepo.getMessage(id)
    }

    /**
     * Runs at most once successfully. If the use case returns anything other than Success,
     * conversation stays null, no listener is registered, and a later call tries again.
     */
    suspend fun initConversationList() {
        if (conversation != null) {
            return
        }
        conversation = (getOrCreateConversationUseCase.execute(
            GetOrCreateConversationUseCase.Input(
                profile.nickname
            )
        ) as? GetOrCreateConversationUseCase.Output.Success)?.conversation

        conversation?.let { messageBroadcastManager.registerForConversationMessages(it.id, messageListener) }
    }

    /**
     * Only enqueues the command, and the returned deferred completes once the actor reaches it.
     * The default of 30 matches the first-page size.
     */
    fun loadNextPageAsync(initSize: Int = 30): Deferred<List<MessageWithLinksData>> {
        Timber.d("loadNextPageAsync() schedule loading")
        val result = CompletableDeferred<List<MessageWithLinksData>>()
        commandChannel.trySend(Command.LoadPageCommand(initSize, result))
        return result
    }

    /**
     * Unregisters the broadcast listener, then cancels the scope, which ends the actor so queued
     * commands are no longer handled.
     */
    fun release() {
        Timber.d("RELEASE!!")
        conversation?.let { messageBroadcastManager.unregister(it.id) }
        scope.cancel()
    }

    /**
     * Enqueues the search behind any pending commands, so it sees the list as they leave it.
     */
    fun searchMessageInHistoryAsync(messageId: Long): Deferred<Boolean> {
        Timber.d("searchMessageInHistory(messageId=$messageId)")
        val result = CompletableDeferred<Boolean>()
        commandChannel.trySend(Command.FindAndLoadMessagesForId(messageId, result))
        return result
    }

    fun getCanLoadNextPageLiveData(): LiveData<Boolean> {
        return canLoadNextPageLiveData
    }

    fun getMessagesLiveData(): LiveData<List<MessageWithLinksData>> {
        return messagesLiveData
    }

    fun getMessageCount(): Int {
        return messages.size
    }

    /**
     * Broadcasts are queued only while the scope is active, so nothing is sent after release.
     * Created and updated messages share HandleMessageCommand, which decides between replacing and
     * inserting by id.
     */
    private val messageListener = object : MessageBroadcastManager.MessageListener {

        override fun onMessageCreated(message: MessageWithLinks) {
            if (scope.isActive) {
                commandChannel.trySend(Command.HandleMessageCommand(message))
            }
        }

        override fun onMessageDeleted(message: MessageWithLinks) {
            if (scope.isActive) {
                commandChannel.trySend(Command.HandleDeleteCommand(message))
            }
        }

        override fun onMessageUpdated(message: MessageWithLinks) {
            if (scope.isActive) {
                commandChannel.trySend(Command.HandleMessageCommand(message))
            }
        }
    }

    companion object
}
