/*
 * Holds one chat screen's state and turns user actions into use-case calls. On creation it loads
 * the contact's profile state, then gives the conversation id to the unread counter and starts
 * observing the profile; meanwhile it holds the Bluetooth link and loads the first page of
 * messages. prepareList builds the message rows off the main thread with BuildList, one build at a
 * time, and a search runs SearchMessages the same way while moveSearch steps through the hits.
 * Reply, draft and scroll requests reach the screen as ConversationEvent values and navigation
 * goes through navigationLD; onCleared releases the observer, the Bluetooth hold and the
 * interactor.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.observers.LiveDataObserver
import app.conversation.MarkConversationReadCoroutine
import app.conversation.MarkMessageReadCoroutine
import app.conversation.ObserveUserProfileCoroutine
import app.conversation.UserProfileStateCoroutine
import app.conversation.GenerateMediaCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.base.util.isEmoji
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.data.linkpreview.LinkLoader
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.UnreadMessageCountWithId
import me.solvotix.android.domain.model.toData
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.HoldBtConnectionInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.bluetooth.BtConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.FindMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetLastSolvotixUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.MuteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateMessageMediaUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.presentation.home.HomeRouter
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState
import observers.DispatchingObserver
import java.util.Calendar
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext

/**
 * Screen state of one conversation: the message rows, the toolbar state, search, reply and draft.
 * The split-out helpers (BuildList, SearchMessages, the app.conversation coroutines) read and
 * write the members below.
 */
class ConversationViewModel(
    userProfile: ProxProfile,
    val getUserProfileByNameUseCase: GetUserProfileByNameUseCase,
    private val messagesInteractor: AllMessagesInteractor,
    private val sendNewBtMessageUseCase: SendNewBtMessageUseCase,
    resendBtMessageUseCase: ResendBtMessageUseCase,
    btConversationStatusInteractor: BtConversationStatusInteractor,
    private val notifyMessageRead: NotifyMessageReadUseCase,
    val markConversationAsRead: MarkConversationAsReadUseCase,
    private val updateMediaUseCase: UpdateMessageMediaUseCase,
    private val sendNewXmppMessageUseCase: SendNewXmppMessageUseCase,
    resendXmppMessageUseCase: ResendXmppMessageUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val muteConversationUseCase: MuteConversationUseCase,
    getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    xmppConversationStatusInteractor: XmppConversationStatusInteractor,
    private val getLastSolvotixUseCase: GetLastSolvotixUseCase,
    findMessagesUseCase: FindMessagesUseCase,
    getProfileUseCase: GetProfileUseCase,
    private val resendBtMessagesUseCase: ResendBtMessagesUseCase,
    private val resendXmppMessagesUseCase: ResendXmppMessagesUseCase,
    private val bgContext: CoroutineContext,
    val uiContext: CoroutineContext,
    private val holdBtConnectionInteractor: HoldBtConnectionInteractor,
    val linksExtractor: LinksExtractor,
    val linkLoader: LinkLoader,
    private val analytic: Analytic,
    private val chatHistoryRepo: ChatHistoryRepo,
    val profileInteractor: ProfileInteractor,
    private val draftInteractor: DraftInteractor,
    private val deleteConversationUseCase: DeleteConversationUseCase
) : BaseViewModel() {

    /** Value for one search run: totalFound hits, the 1-based current one and its message id. */
    data class SearchViewState(val totalFound: Int, val currentMessageIndex: Int, val messageId: Long)

    // One-off screen instructions posted to conversationEvents.
    sealed class ConversationEvent {
        class ShowReplyView(val nickname: String, val message: String?) : ConversationEvent()
        object HideReplyView : ConversationEvent()
        /**
         * Shows a stored draft's text and, when found among the loaded messages, its reply target.
         */
        class ShowDraftMessage(val text: String?, val replyMessage: MessageWithLinksData?) : ConversationEvent()
        class UpdateDraftMessage(val draft: Draft?) : ConversationEvent()
        /**
         * The flag in disappearHighlight asks for the highlight to fade; onRepliedMessageClick
         * always sends true.
         */
        class ScrollToMessage(val messageId: Long, val disappearHighlight: Boolean) : ConversationEvent()
    }

    // The profile the screen was opened with; it never changes, unlike contactProfile.
    val profile: ProxProfile = userProfile
    // Starts as the opening profile; it is a var so that profile updates can replace it.
    var contactProfile: ProxProfile = userProfile
    var myProfile: ProxProfile? = null
    var conversation: Conversation? = null

    // Constructor use cases kept as public members next to the others.
    val getProfile = getProfileUseCase
    val findMessages = findMessagesUseCase
    val resendXmpp = resendXmppMessageUseCase
    val resendBtMessage = resendBtMessageUseCase
    val getOrCreateConversation = getOrCreateConversationUseCase

    // Paired with profileObserver; onCleared removes the observer from this LiveData.
    var profileLiveData: LiveData<ProxProfile?>? = null
    var profileObserver: Observer<Any?>? = null

    val mutableViewState = MutableLiveData<UserProfileViewState>()
    val viewStateLD: LiveData<UserProfileViewState> = mutableViewState

    // Starts from the opening profile's avatar, so the toolbar has a picture before any update
    // arrives.
    val avatarModelMutable = MutableLiveData<ProfileAvatarModel>(userProfile.toAvatarModel())
    val avatarModelLD: LiveData<ProfileAvatarModel> = avatarModelMutable

    val btConversationStatusLiveData = btConversationStatusInteractor.conversationStatusLiveData
    val xmppConversationStatusLiveData = xmppConversationStatusInteractor.conversationStatusLiveData

    // Shared lock on the message data.
    val messagesMutex = Mutex()
    val messagesLiveData: LiveData<List<MessageWithLinksData>> = messagesInteractor.getMessagesLiveData()
    val canLoadMoreMessages: LiveData<Boolean> = messagesInteractor.getCanLoadNextPageLiveData()

    private val nextPageLoadingMutable = MutableLiveData<Boolean>()
    val nextPageLoading: LiveData<Boolean> = nextPageLoadingMutable

    /** Rebuilt when the messages change, and once more when no further page can be loaded. */
    val messageListItems: LiveData<List<MessageListItem>> = MediatorLiveData<List<MessageListItem>>().also {
        // Two sources feed the rebuilt list: the messages themselves and the can-load-more flag.
        it.addSource(messagesLiveData, LiveDataObserver(this))
        it.addSource(canLoadMoreMessages, DispatchingObserver(this))
    }

    val mutableSearchViewState = MutableLiveData<SearchViewState>()
    val searchViewStateLD: LiveData<SearchViewState> = mutableSearchViewState
    // Null before any search; moveSearch does nothing while it is null or empty.
    var foundMessages: List<MessageWithLinksData>? = null
    // 0-based position in foundMessages; published 1-based in SearchViewState.
    private var foundIndex = 0

    private val conversationEvents = MutableLiveData<ConversationEvent>()
    val conversationEventsLD: LiveData<ConversationEvent> = conversationEvents

    // Set once the conversation is known; switchMap then follows that conversation's unread count,
    // and until then the counter emits nothing.
    private val conversationId = MutableLiveData<Long>()
    val unreadMessagesCounter: LiveData<UnreadMessageCountWithId> =
        Transformations.switchMap(conversationId) { messagesInteractor.getConversationUnreadMessagesCountLiveData(it) }

    // Message id to scroll to once it appears; -1 means none.
    var pendingScrollMessageId: Long = -1
    // Worked out by prepareList on each rebuild; null when no incoming message is unread.
    var firstUnreadMessageId: Long? = null
    private var replyMessage: MessageWithLinksData? = null
    // loadJob stops a second page load from starting while one runs; buildJob and searchJob are
    // cancelled when a newer one starts.
    private var loadJob: Job? = null
    private var buildJob: Job? = null
    private var searchJob: Job? = null

    // The order matters: the profile state has to be loaded before conversation is read. If it is
    // still null, the unread counter stays without a source.
    init {
        viewModelScope.launch {
            UserProfileStateCoroutine.loadUserProfileState(this@ConversationViewModel, userProfile)
            conversation?.let { conversationId.value = it.id }
            ObserveUserProfileCoroutine.observeUserProfile(this@ConversationViewModel)
        }
        // Held until onCleared calls release.
        holdBtConnectionInteractor.connect(true)
        // The first page loads without the progress indicator.
        loadMessages(false)
    }

    /** Start of the day (local time) of the given time in milliseconds. */
    fun getDate(time: Long): Long = Calendar.getInstance().apply {
        // Calendar uses the default time zone; for example, 14:35 local on a day gives that day's
        // 00:00:00.000 local.
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun prepareList(list: List<MessageWithLinksData>, canLoadMore: Boolean) {
        // Takes the last incoming unread message in the list's order.
        firstUnreadMessageId = list.lastOrNull { it.message.incoming && !it.message.read }?.message?.id
        // Cancels a build still running, so an older list cannot overwrite a newer one.
        buildJob?.cancel()
        buildJob = viewModelScope.launch(bgContext) {
            BuildList(list, this@ConversationViewModel, canLoadMore).invoke(this)
        }
    }

    /** Adds the row for one text message at the head of the list being built. */
    fun prepareTextMessage(list: LinkedList<MessageListItem>, item: MessageWithLinksData) {
        // Missing text counts as empty. Outgoing rows use myProfile, which is null until it has
        // been loaded.
        val text = item.message.text.orEmpty()
        val author = if (item.message.incoming) contactProfile else myProfile
        val links = linksExtractor.getLinks(text)
        // Link media is generated in the background only when the text has links, no links are
        // stored for the message, and its media is not marked ready.
        if (links.isNotEmpty() && item.links.isEmpty() && !item.message.isMediaReady) {
            viewModelScope.launch(bgContext) { GenerateMediaCoroutine(this@ConversationViewModel, item).invoke() }
        }
        // Prepended, so the list builder walks messages in the opposite order to the result.
        list.addFirst(
            when {
                // Stored links win over every text check.
                item.links.isNotEmpty() -> MessageListItem.MessageMediaItem(item, author)
                isEmoji(text) -> MessageListItem.MessageEmojiItem(item)
                // Over 15 characters or any line break makes a row multiline. For example, "see
                // you at nine" (15 characters) stays single-line, and "see you tomorrow!" (17
                // characters) does not.
                text.length > 15 || text.contains("\n") -> MessageListItem.MessageMultilineItem(item, author)
                else -> MessageListItem.MessageSingleLineItem(item, author)
            }
        )
    }

    fun loadMessages(showProgress: Boolean) {
        // A second call while a load is running is ignored.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            // The conversation list is initialised before every page request, not only the first.
            messagesInteractor.initConversationList()
            // The progress flag is on only when the caller asks for it, and it is cleared once the
            // page has loaded.
            nextPageLoadingMutable.value = showProgress
            messagesInteractor.loadNextPageAsync().await()
            nextPageLoadingMutable.value = false
        }
    }

    // The marking work runs in MarkMessageReadCoroutine with this view model.
    fun markMessagesAsRead(position: Int) {
        viewModelScope.launch { MarkMessageReadCoroutine.markMessageRead(this@ConversationViewModel, position) }
    }

    // The marking work runs in MarkConversationReadCoroutine with this view model.
    fun markConversationMessagesAsRead(offset: Int) {
        viewModelScope.launch { MarkConversationReadCoroutine.markConversationRead(this@ConversationViewModel) }
    }

    fun messageRead(message: MessageWithLinksData) {
        // Already-read messages send nothing.
        if (!message.message.read) viewModelScope.launch {
            notifyMessageRead.execute(NotifyMessageReadUseCase.Input(contactProfile.nickname, message.toData()))
        }
    }

    fun resetPendingScroll() {
        pendingScrollMessageId = -1
    }

    fun searchMessageInHistory(messageId: Long) {
        viewModelScope.launch {
            // Only a message that the history search found is queued for scrolling.
            if (messagesInteractor.searchMessageInHistoryAsync(messageId).await()) {
                pendingScrollMessageId = messageId
            }
        }
    }

    fun findMessages(query: String) {
        // Starting a search cancels the previous one, so stale hits do not replace newer ones.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(bgContext) { SearchMessages(query, this@ConversationViewModel).invoke() }
    }

    /** Starts a new search run at the first hit. */
    fun checkFoundMessages() {
        // After this, onSearchNextMessage moves to index 1 (shown as hit 2), and
        // onSearchPreviousMessage wraps to the last hit.
        foundIndex = 0
    }

    fun onSearchNextMessage() = moveSearch(1)

    fun onSearchPreviousMessage() = moveSearch(-1)

    private fun moveSearch(step: Int) {
        val found = foundMessages ?: return
        if (found.isEmpty()) return
        // Adding the size keeps the index non-negative before the modulo. For example, 5 hits at
        // index 0 stepping -1 gives (0 - 1 + 5) % 5 = 4.
        foundIndex = (foundIndex + step + found.size) % found.size
        // Publishes the count, the 1-based position and the message id to scroll to.
        mutableSearchViewState.value = SearchViewState(found.size, foundIndex + 1, found[foundIndex].message.id)
    }

    fun sendNewMessage(text: String, type: ConversationType) {
        // The reply target is read before hideReplyView clears it.
        val reply = replyMessage
        hideReplyView()
        viewModelScope.launch {
            val input = SendNewMessageUseCase.Input.TextInput(contactProfile.nickname, text, reply)
            // Bluetooth conversations send over Bluetooth, and every other type goes through XMPP,
            // each with its own analytics event.
            if (type == ConversationType.BLUETOOTH) {
                sendNewBtMessageUseCase.execute(input)
                analytic.track(AnalyticEvent.SentBtMessage)
            } else {
                sendNewXmppMessageUseCase.execute(input)
                analytic.track(AnalyticEvent.SentInternetMessage)
            }
        }
    }

    /** Shows the "XMPP disconnected" row at the newest end of the chat. */
    fun sendXmppDisconnectedMessage(text: String) = showDisconnectedItem(MessageListItem.XmppDisconnectedItem)

    /** Shows the "Bluetooth disconnected" row at the newest end of the chat. */
    fun sendBtDisconnectedMessage(text: String) = showDisconnectedItem(MessageListItem.BtDisconnectedItem)

    // Adds the row at the head of the current list.
    private fun showDisconnectedItem(item: MessageListItem) {
        val current = messageListItems.value.orEmpty()
        // The check skips the insert when the same row is already first, so repeated calls do not
        // stack it.
        if (current.firstOrNull() != item) {
            (messageListItems as MutableLiveData<List<MessageListItem>>).value = listOf(item) + current
        }
    }

    fun resendMessage(message: MessageWithLinksData) {
        // ResendMessage works out how the message is sent again.
        viewModelScope.launch { ResendMessage(message, this@ConversationViewModel).invoke() }
    }

    fun resendMessageBluetooth(message: MessageWithLinksData) {
        // Suspends until the Bluetooth resend finishes.
        viewModelScope.launch { resendBtMessage.execute(message.toData()).await() }
    }

    fun resendXmppMessages() {
        // Does nothing until a conversation is known.
        val id = conversation?.id ?: return
        viewModelScope.launch { resendXmppMessagesUseCase.execute(ResendMessagesUseCase.Input(id, contactProfile.nickname)) }
    }

    fun resendBtMessages() {
        // Does nothing until a conversation is known.
        val id = conversation?.id ?: return
        viewModelScope.launch { resendBtMessagesUseCase.execute(ResendMessagesUseCase.Input(id, contactProfile.nickname)) }
    }

    fun updateMessageMedia(message: MessageWithLinksData) {
        viewModelScope.launch {
            // The update is addressed by the contact's nickname.
            updateMediaUseCase.execute(UpdateMessageMediaUseCase.Input(contactProfile.nickname, message.toData()))
        }
    }

    fun messageDelete(message: MessageWithLinksData) {
        viewModelScope.launch { deleteMessageUseCase.execute(message) }
    }

    fun deleteItems(messages: List<MessageWithLinksData>) {
        viewModelScope.launch { deleteMessagesUseCase.execute(messages) }
    }

    fun deleteConversation() {
        // Does nothing without a loaded conversation.
        val conversation = conversation ?: return
        viewModelScope.launch { deleteConversationUseCase.execute(conversation) }
    }

    fun onMessageReplySelected(message: MessageWithLinksData) {
        // Kept until the message is sent or the reply view is hidden, and stored with drafts.
        replyMessage = message
        // An outgoing message shows the user's own nickname, or an empty one before myProfile has
        // loaded.
        val nickname = if (message.message.incoming) contactProfile.nickname else myProfile?.nickname.orEmpty()
        conversationEvents.value = ConversationEvent.ShowReplyView(nickname, message.message.text)
    }

    fun hideReplyView() {
        replyMessage = null
        conversationEvents.value = ConversationEvent.HideReplyView
    }

    fun onRepliedMessageClick(message: MessageWithLinksData) {
        // Messages that do not reply to anything are ignored.
        val parentId = message.parentMessage?.id ?: return
        conversationEvents.value = ConversationEvent.ScrollToMessage(parentId, true)
    }

    fun initDraftMessage(nickname: String) {
        viewModelScope.launch {
            // A contact with no stored draft leaves the input as it is.
            val draft = draftInteractor.getDraft(nickname) ?: return@launch
            // The reply target is found only among the messages already loaded; otherwise it is
            // null.
            val reply = messagesLiveData.value?.firstOrNull { it.message.id == draft.replyMessageId }
            // The two events are posted in order: first the text and reply are shown, then the
            // draft is stored in the event.
            conversationEvents.value = ConversationEvent.ShowDraftMessage(draft.text, reply)
            conversationEvents.value = ConversationEvent.UpdateDraftMessage(draft)
        }
    }

    fun updateDraft(text: String) = updateDraftInternal(text)

    // Does nothing before the conversation is known.
    fun updateDraftInternal(text: String) {
        val id = conversation?.id ?: return
        // Without a reply, the draft stores REPLY_MESSAGE_UNSET_ID.
        val draft = Draft(
            conversationId = id,
            nickname = contactProfile.nickname,
            text = text,
            replyMessageId = replyMessage?.message?.id ?: Draft.REPLY_MESSAGE_UNSET_ID
        )
        // Stored first, then echoed to the screen.
        draftInteractor.updateDraft(draft)
        conversationEvents.value = ConversationEvent.UpdateDraftMessage(draft)
    }

    fun onMuteClicked() {
        // Needs a loaded view state, and the flag flips only after the use case returns. The new
        // state is copied from the state read here.
        val state = viewStateLD.value ?: return
        viewModelScope.launch {
            muteConversationUseCase.execute(MuteConversationUseCase.Input(contactProfile.nickname, !state.muted))
            mutableViewState.value = state.copy(muted = !state.muted)
        }
    }

    fun onBlockedClicked() {
        // Needs a loaded view state. The blocked flag flips after the update returns, copied from
        // the state read here.
        val state = viewStateLD.value ?: return
        viewModelScope.launch {
            profileInteractor.updateBlocked(contactProfile.nickname, !state.blocked)
            mutableViewState.value = state.copy(blocked = !state.blocked)
        }
    }

    fun onOpenProfileClicked() {
        // Passes the contact's nickname and colour to the profile screen in a Bundle.
        navigationLD.value = HomeRouter.ConversationToUserProfile.apply {
            bundle = Bundle().apply {
                putString("userProfileNickName", contactProfile.nickname)
                putInt("toolbarColor", contactProfile.userColorHex)
            }
        }
    }

    fun onSendBtcClicked() {
        // The support screen gets the colour, nickname and three addresses from the loaded view
        // state, and nothing happens without one.
        val state = viewStateLD.value ?: return
        navigationLD.value = HomeRouter.ConversationToSupport(
            state.colorId, state.nickname, state.btcAddress, state.selletixAddress, state.menaAddress
        )
    }

    fun onShareClicked() {
        analytic.track(AnalyticEvent.ShareClicked("conversation"))
    }

    // The ids are the selected messages for the forward screen.
    fun openSelectConversationDialog(ids: IntArray) {
        navigationLD.value = HomeRouter.SelectConversation(ids)
    }

    /** Stores the contact's profile as it changes (see TaggedObserver). */
    suspend fun updateContactProfile(profile: ProxProfile) {
        // Uses the same loader as init.
        UserProfileStateCoroutine.loadUserProfileState(this, profile)
    }

    override fun onCleared() {
        // The profile observer is removed before the Bluetooth hold and the interactor are
        // released.
        profileObserver?.let { profileLiveData?.removeObserver(it) }
        holdBtConnectionInteractor.release()
        messagesInteractor.release()
        super.onCleared()
    }
}
