/*
 * Backs a conversation list screen by passing through interactor LiveData streams and folding list
 * updates into one view state. It also keeps a set of items marked for deletion and turns share
 * requests into forwarding calls followed by a navigation event. In init the list observer is
 * registered with observeForever and the user's profile is loaded in a coroutine; onCleared
 * removes that observer. Until the profile load finishes, myProfile is null and the note helpers
 * return nothing. generateListShareConversationsId stores the resolved self conversation in
 * currentConversation, and navigationShareText reads it right after to pick the note destination.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.conversation.ConversationsListViewState
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteAllMessagesByConversationIDUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ForwardMessagesViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ForwardMessagesViaXmppUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.home.HomeRouter

class ConversationsViewModel(
    conversationsListInteractor: ConversationsListInteractor,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val forwardMessagesViaBTUseCase: ForwardMessagesViaBTUseCase,
    private val forwardMessagesViaXmppUseCase: ForwardMessagesViaXmppUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    whoseAroundInteractor: WhosAroundInteractor,
    xmppConversationStatusInteractor: XmppConversationStatusInteractor,
    unreadConversationsCountInteractor: UnreadConversationsCountInteractor,
    private val deleteAllMessagesByConversationIDUseCase: DeleteAllMessagesByConversationIDUseCase,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    /**
     * saveListPosition writes this into listPosition, not into the view state's lastPosition.
     */
    enum class ListPosition { AT_TOP, WITH_OFFSET }

    data class ConversationsViewState(
        val listState: ConversationsListViewState? = null,
        val lastPosition: ListPosition = ListPosition.AT_TOP
    )

    var myProfile: ProxProfile? = null
        private set

    /**
     * Reset to null at the start of every generateListShareConversationsId call. It is set only
     * when a -1 id was replaced by the real conversation with oneself.
     */
    private var currentConversation: Conversation? = null

    val whosAroundData: LiveData<List<WhosAround>> =
        whoseAroundInteractor.whosAroundData

    val scanStateLiveData: LiveData<BTScanner.State> =
        whoseAroundInteractor.scanStateLiveData

    val xmppConversationStatusLiveData: LiveData<ConversationStatus> =
        xmppConversationStatusInteractor.conversationStatusLiveData

    val conversationListItemLiveData: LiveData<ConversationsListViewState> =
        conversationsListInteractor.conversationListItemLiveData

    /**
     * Exposed as LiveData but built as a MutableLiveData holding an empty ArrayList. The methods
     * below cast it back, change the same list in place, then set it again so observers are
     * notified.
     */
    val conversationListItemFromDeleteLiveData: LiveData<MutableList<ConversationListItem>> =
        MutableLiveData<MutableList<ConversationListItem>>(ArrayList())

    internal var listPosition = ListPosition.AT_TOP

    internal val conversationsViewStateData = MutableLiveData(ConversationsViewState())
    val conversationsViewState: LiveData<ConversationsViewState> = conversationsViewStateData

    /**
     * Copies each emitted list state into the current view state, so lastPosition keeps its value.
     */
    private val conversationListObserver = Observer<ConversationsListViewState> { listState ->
        conversationsViewStateData.value = conversationsViewStateData.value?.copy(listState = listState)
    }

    /**
     * Emits the size of the conversation list from the interactor, or 0 when it is null; three
     * conversations give 3.
     */
    val unreadCountLD: LiveData<Int> = Transformations.map(unreadConversationsCountInteractor.conversationsLD) { conversations ->
        val unreadChats = conversations?.size ?: 0
        unreadChats
    }

    init {
        // Runs asynchronously, so myProfile stays null for a short time after construction.
        viewModelScope.launch {
            myProfile = profileInteractor.getMyProfile()
        }

        // observeForever needs no lifecycle owner, which is why onCleared must remove this
        // observer.
        conversationListItemLiveData.observeForever(conversationListObserver)
    }

    public override fun onCleared() {
        conversationListItemLiveData.removeObserver(conversationListObserver)
    }

    fun openConversation(conversationListItem: ConversationListItem) {
        // Clears the pending delete selection in place without setting the value again, so
        // observers are not notified of the change.
        conversationListItemFromDeleteLiveData.value?.clear()

        viewModelScope.launch {
            // Looks up the profile by the conversation's nickname. If the result or its profile is
            // null, no navigation happens. Bots go to the bot route, which takes no draft or note
            // flag.
            getProfileUseCase.execute(
                GetProfileUseCase.Input(
                    conversationListItem.conversation.nickname
                )
            )?.profile?.let {
                navigationLD.value = if (isBot(it)) {
                    HomeRouter.HomeToBotConversation(it)
                } else {
                    HomeRouter.HomeToConversation(
                        it,
                        conversationListItem.draft,
                        conversationListItem.isNote
                    )
                }
            }
        }
    }

    fun saveListPosition(position: ListPosition) {
        listPosition = position
    }

    /**
     * The resolved list always has the size of whom, because the -1 swap removes one id and adds
     * one. So the navigation check really compares whom's size with countMax.
     */
    fun shareMessagesViaBt(whom: List<Long>, ids: IntArray?, countMax: Int) {
        viewModelScope.launch {
            val conversationIds = generateListShareConversationsId(whom)
            forwardMessagesViaBTUseCase.execute(
                ForwardMessagesViaBTUseCase.Input(
                    conversationIds,
                    ids
                )
            )

            if (conversationIds.size == countMax)
                navigationShareText(conversationIds, countMax)
        }
    }

    /**
     * countMax defaults to whom.size, and unlike the Bluetooth path, navigation always follows the
     * forward.
     */
    fun shareMessagesViaXmpp(whom: List<Long>, ids: IntArray?, countMax: Int = whom.size) {
        viewModelScope.launch {
            val conversationIds = generateListShareConversationsId(whom)

            forwardMessagesViaXmppUseCase.execute(
                ForwardMessagesViaXmppUseCase.Input(
                    conversationIds,
                    ids
                )
            )
            navigationShareText(conversationIds, countMax)
        }
    }

    /**
     * With exactly one target it tries to open that conversation directly: first through the list
     * item whose id matches, then through the just-resolved self conversation using myProfile as a
     * note. In every other case it shows the share dialog.
     */
    private fun navigationShareText(ids: List<Long>, countMax: Int) {
        if (countMax == 1) {
            // Example: ids [-1] resolved to 42. If the current list holds an item with id 42 and a
            // profile, that item's draft and isNote are used.
            val item = conversationListItemLiveData.value?.list?.firstOrNull { it.conversation.id == ids.first() }
            if (item?.profile != null) {
                navigationWithOptionsLD.postValue(
                    HomeRouter.SelectConversationToConversationFragment(
                        item.profile,
                        item.draft,
                        item.isNote
                    )
                )
                return
            } else if (currentConversation != null) {
                myProfile?.let {
                    navigationWithOptionsLD.postValue(
                        HomeRouter.SelectConversationToConversationFragment(
                            it,
                            null,
                            true
                        )
                    )
                }
                return
            }
        }
        navigationWithOptionsLD.postValue(HomeRouter.ConversationsDialogShare)
    }

    // Replaces the virtual note conversation id (-1) with the id of the real conversation with oneself
    internal suspend fun generateListShareConversationsId(list: List<Long>): List<Long> {
        currentConversation = null
        val ids = list.toMutableList()
        // Only the first -1 is handled, and the list comes back unchanged when there is none or no
        // profile exists. For [7, -1] with the self conversation 42, the result is [7, 42]; if the
        // use case does not succeed, -1 stays.
        val value = ids.firstOrNull { id -> id == -1L } ?: return ids
        val myProfile = profileInteractor.getMyProfile() ?: return ids
        val dialog = getOrCreateConversationUseCase.execute(GetOrCreateConversationUseCase.Input(myProfile.nickname))
        if (dialog is GetOrCreateConversationUseCase.Output.Success) {
            currentConversation = dialog.conversation
            ids.remove(value)
            ids.add(dialog.conversation.id)
        }
        return ids
    }

    /**
     * Toggles the item: adds it if absent, removes it if present. contains and remove use the
     * item's equals.
     */
    fun addItemFromDelete(conversationListItem: ConversationListItem) {

        conversationListItemFromDeleteLiveData.value?.let {
            if (!it.contains(conversationListItem)) {
                it.add(conversationListItem)
            } else {
                it.remove(conversationListItem)
            }
            (conversationListItemFromDeleteLiveData as MutableLiveData<MutableList<ConversationListItem>>).value = it
        }
    }

    /**
     * Drops the item from the selection through postValue, then deletes its messages before the
     * conversation itself, in order within one coroutine.
     */
    fun deleteConversation(conversationListItem: ConversationListItem) {
        conversationListItemFromDeleteLiveData.value?.let {
            if (it.contains(conversationListItem)) {
                it.remove(conversationListItem)
            }
            (conversationListItemFromDeleteLiveData as MutableLiveData<MutableList<ConversationListItem>>).postValue(it)
        }

        viewModelScope.launch {
            deleteAllMessagesByConversationIDUseCase.execute(conversationListItem.conversation)
            deleteConversationUseCase.execute(conversationListItem.conversation)
        }
    }

    /**
     * The coroutine loops over the old list instance while the value is replaced by a new
     * ArrayList right away. Assigning a fresh list instead of calling clear() keeps the loop's
     * items intact.
     */
    fun deleteConversations() {
        conversationListItemFromDeleteLiveData.value?.let {
            if (it.size > 0) {
                viewModelScope.launch {

                    for (item: ConversationListItem in it) {
                        deleteAllMessagesByConversationIDUseCase.execute(item.conversation)
                        deleteConversationUseCase.execute(item.conversation)
                    }
                }
            }
            (conversationListItemFromDeleteLiveData as MutableLiveData<MutableList<ConversationListItem>>).value = ArrayList()
        }
    }

    /**
     * Builds an in-memory item for the notes conversation with id -1, the marker that
     * generateListShareConversationsId swaps for the real conversation with oneself. Returns null
     * until myProfile has loaded.
     */
    fun createVirtualNoteConversationListItem(): ConversationListItem? {
        return myProfile?.let {
            myProfile?.nickname?.let { Conversation(
                -1L,
                it
            ) }?.let { conversation ->
                ConversationListItem(
                    conversation,
                    myProfile,
                    null,
                    0,
                    null,
                    null,
                    true
                )
            }
        }
    }

}
