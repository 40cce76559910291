/*
 * Drives one bot chat screen. On creation it looks up or creates the conversation for the
 * profile's nickname, tells the notification manager it is open once that succeeds, and starts
 * loading the first page of messages. Both the interactor's messages and the page-loading flag
 * feed messageListItems, and each change rebuilds the display list through prepareList2. That
 * rebuild also turns the poll in the newest message into answer buttons in viewState. Tapping an
 * answer sends a bot JSON message, while read marks, closing and profile navigation are passed on
 * to the use case, manager and router.
 */
package me.solvotix.android.presentation.messaging.bots

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toData
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.presentation.home.HomeRouter
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor
import observers.CallbackObserver
import timber.log.Timber
import java.util.LinkedList

class BotConversationViewModel(
    internal val profile: ProxProfile,
    private val allMessagesInteractor: AllMessagesInteractor,
    internal val botMessageProcessor: BotMessageProcessor,
    internal val sendNewXmppMessageUseCase: SendNewXmppMessageUseCase,
    private val notifyMessageReadUseCase: NotifyMessageReadUseCase,
    private val messageNotificationManager: MessageNotificationManager,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase
) : BaseViewModel() {

    /**
     * Becomes true just before a page load starts and false after it completes, so the list shows
     * a progress row only while a page is in flight.
     */
    val nextPageLoading: LiveData<Boolean>
        get() = _nextPageLoading
    private val _nextPageLoading = MutableLiveData<Boolean>()

    val canLoadMoreMessages = allMessagesInteractor.getCanLoadNextPageLiveData()
    internal val messagesLiveData = allMessagesInteractor.getMessagesLiveData()

    /**
     * Holds the running page load so that loadMessages ignores calls made while it is still
     * active.
     */
    private var loadJob: Job? = null

    val viewStateLD: LiveData<BotConversationViewState>
        get() = viewState
    /**
     * Starts with no answer buttons, and prepareList2 replaces it completely on every rebuild.
     */
    private val viewState = MutableLiveData(BotConversationViewState())


    /**
     * Is a MediatorLiveData so it can take both sources. prepareList2 casts it to MutableLiveData
     * to post the built list. The messages go through CallbackObserver, which also greets the bot
     * while the chat is empty.
     */
    val messageListItems: LiveData<List<BotMessageListItem>> = MediatorLiveData<List<BotMessageListItem>>().also {
        it.addSource(messagesLiveData, CallbackObserver(this))
        // Rebuilds with the current messages whenever the loading flag flips, so the progress row
        // appears or disappears without any new message; with no messages yet the list stays empty
        // and gets no progress row.
        it.addSource(_nextPageLoading) { isLoading ->
            prepareList2(messagesLiveData.value ?: emptyList(), isLoading)
        }
    }

    init {
        // Runs alongside loadMessages below; a result other than Success leaves the notification
        // manager untouched.
        viewModelScope.launch {
            val botNickname = profile.nickname
            val result = getOrCreateConversationUseCase.execute(
                GetOrCreateConversationUseCase.Input(nickname = botNickname)
            )
            if (result is GetOrCreateConversationUseCase.Output.Success) {
                messageNotificationManager.onConversationOpened(result.conversation.id)
            }
        }
        loadMessages()
    }

    /**
     * Treats index 0 as the newest message and walks the list from oldest to newest, inserting
     * each item at the front, so the output is newest-first with the oldest date header at the
     * tail.
     */
    fun prepareList2(list: List<MessageWithLinksData>, showProgress: Boolean) {
        Timber.d("prepareList() rawList: ${list.size}")
        // Only the message at index 0 is checked for a poll, and a null text is checked as an
        // empty string.
        val lastMessage = list.getOrNull(0)?.message?.text ?: ""
        val poll = botMessageProcessor.getPollOrNull(lastMessage)
        // With no poll the state resets to its defaults, which hides any earlier answer buttons.
        viewState.value = if (poll == null) {
            BotConversationViewState()
        } else {
            BotConversationViewState(
                answerButtonsVisible = poll.answers.isNotEmpty(),
                answers = poll.answers.map {
                    BotConversationViewState.BotAnswer(
                        title = it.title,
                        id = it.id,
                        nextMessageId = it.nextMessageId
                    )
                }
            )
        }
        val finalList = LinkedList<BotMessageListItem>()
        if (list.isNotEmpty()) {
            finalList.add(BotMessageListItem.DateItem(list.last().message.date))
        }
        // The first message walked only seeds lastDate, because its header was already added
        // above.
        var lastDate: Number? = null
        list.asReversed().forEach {
            // A new header needs a gap above 86,400,000 ms: with the last header at 1,000,000,000,
            // a message at 1,086,400,001 gets one, but a message at 1,086,400,000 does not.
            if (lastDate == null) {
                lastDate = it.message.date
            } else if (it.message.date - lastDate!!.toLong() > 86_400_000) {
                // more than one day since the last date header
                finalList.add(0, BotMessageListItem.DateItem(it.message.date))
                lastDate = it.message.date
            }
            // Only BOT_JSON_MESSAGE messages become rows; other types add nothing themselves,
            // though they can still add a date header above.
            when (it.message.type) {
                MessageType.BOT_JSON_MESSAGE -> {

                    // When the processor gives no text, this message is skipped and the walk
                    // continues with the next one.
                    val messageText = botMessageProcessor.getTextMessage(it.message.text ?: "") ?: return@forEach

                    // "Hello there" (11 characters, no newline) becomes a single-line row; 16 or
                    // more characters, or any newline, gives a multiline row.
                    if (messageText.length > 15 || messageText.contains("\n")) {
                        finalList.add(
                            0,
                            BotMessageListItem.MessageMultilineItem(it, messageText)
                        )
                    } else {
                        finalList.add(
                            0,
                            BotMessageListItem.MessageSingleLineItem(it, messageText)
                        )
                    }

                }
                else -> {
                    /*no-op*/
                }
            }
        }
        // The progress row goes at the tail, the oldest end, where the next page will appear.
        if (list.isNotEmpty() && showProgress) {
            finalList.add(BotMessageListItem.ProgressItem)
        }
        Timber.i("final list: $finalList CHECKUSHKA")
        (messageListItems as MutableLiveData<List<BotMessageListItem>>).postValue(finalList.toList())

    }

    /**
     * The conversation list is set up before the page is requested, and the flag brackets only the
     * wait for that page.
     */
    fun loadMessages() {
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch {
            allMessagesInteractor.initConversationList()
            _nextPageLoading.value = true
            val result = allMessagesInteractor.loadNextPageAsync()
            result.await()
            _nextPageLoading.value = false
        }
    }

    fun messageRead(message: MessageWithLinksData) {
        // Already-read messages send no read notice.
        if (!message.message.read) {
            viewModelScope.launch {
                val conversationNickname = profile.nickname
                notifyMessageReadUseCase.execute(
                    NotifyMessageReadUseCase.Input(
                        nickname = conversationNickname,
                        message = message.toData()
                    )
                )
            }
        }
    }

    fun onConversationClosed() {
        messageNotificationManager.onConversationClosed()
    }

    fun onOpenProfileClicked() {
        viewModelScope.launch {
            // The profile screen reads these two keys to find the nickname and tint its toolbar.
            val navigationData = Bundle().apply {
                putString("userProfileNickName", profile.nickname)
                putInt("toolbarColor", profile.userColorHex)
            }
            // The bundle is set on the route object itself before that route is posted to
            // navigationLD.
            navigationLD.value = HomeRouter.BotConversationToCytaDex.apply {
                bundle = navigationData
            }
        }
    }

    fun onPollAnswerClicked(answer: BotConversationViewState.BotAnswer) {
        viewModelScope.launch {
            // The processor turns the chosen answer into the message text, which is sent to the
            // bot's nickname as a BOT_JSON_MESSAGE.
            sendNewXmppMessageUseCase.execute(SendNewMessageUseCase.Input.TextInput(
                nickname = profile.nickname,
                type = MessageType.BOT_JSON_MESSAGE,
                messageText = botMessageProcessor.buildPollAnswer(answer)
            ))
        }
    }

    companion object

}
