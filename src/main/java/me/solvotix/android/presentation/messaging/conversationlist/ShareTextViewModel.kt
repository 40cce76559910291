/*
 * Supports the share-text screen by exposing conversation, nearby-device, scan-state and XMPP
 * status LiveData taken from the interactors, and by sending a text to the chosen conversations
 * over Bluetooth or XMPP. Each send first swaps the placeholder note id -1 for the id of a real
 * note conversation. It then runs the matching share use case and posts a route on
 * navigationWithOptionsLD. The user's profile is loaded once in init and is read when the
 * placeholder note row is built.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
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
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaXmppUseCase
import me.solvotix.android.presentation.home.HomeRouter

class ShareTextViewModel(
    conversationsListInteractor: ConversationsListInteractor,
    private val shareMessagesViaBTUseCase: ShareMessagesViaBTUseCase,
    private val shareMessagesViaXmppUseCase: ShareMessagesViaXmppUseCase,
    whosAroundInteractor: WhosAroundInteractor,
    xmppConversationStatusInteractor: XmppConversationStatusInteractor,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    val conversationListItemLiveData: LiveData<ConversationsListViewState> =
        conversationsListInteractor.conversationListItemLiveData

    val closeFragmentEvent = LiveEvent<Boolean>()

    val whosAroundData: LiveData<List<WhosAround>> = whosAroundInteractor.whosAroundData
    val scanStateLiveData: LiveData<BTScanner.State> = whosAroundInteractor.scanStateLiveData

    val xmppConversationStatusLiveData: LiveData<ConversationStatus> =
        xmppConversationStatusInteractor.conversationStatusLiveData

    /**
     * Stays null until the profile load started in init finishes, so any read made before that
     * sees no profile.
     */
    var myProfile: ProxProfile? = null
        private set

    init {
        viewModelScope.launch {
            myProfile = profileInteractor.getMyProfile()
        }
    }

    /**
     * Builds a placeholder note row with conversation id -1 from the user's nickname. It returns
     * null if the profile has not loaded yet or has no nickname. generateListShareConversationsId
     * later replaces the -1 id.
     */
    fun createVirtualNoteConversationListItem(): ConversationListItem? {
        val entity = myProfile?.nickname?.let {
            Conversation(-1, it)
        }
        return entity?.run {
            ConversationListItem(this, myProfile, null, 0, null, null, true)
        }
    }

    // Replaces the virtual note conversation id (-1) with the id of the real note conversation
    suspend fun generateListShareConversationsId(ids: List<Long>): List<Long> {
        // Copies the ids so that the caller's list is never changed.
        val list = ids.toMutableList()
        val isContainVirtualId = list.firstOrNull { it == -1L }
        // If the ids contain no -1, or there is no stored profile (next line), the ids come back
        // unchanged.
        val virtualId = isContainVirtualId ?: return list
        val myProfile = profileInteractor.getMyProfile() ?: return list
        // Gets or creates the conversation for the user's own nickname, which serves as the note
        // conversation.
        val operationResult = getOrCreateConversationUseCase.execute(
            GetOrCreateConversationUseCase.Input(myProfile.nickname)
        )
        // On any other output the -1 stays in the list. Otherwise the first -1 is removed and the
        // real id is added at the end, so [5, -1, 9] with note id 42 becomes [5, 9, 42].
        if (operationResult is GetOrCreateConversationUseCase.Output.Success) {
            list.remove(virtualId)
            list.add(operationResult.conversation.id)
        }
        return list
    }

    /**
     * Sends the text over Bluetooth, then navigates only when the number of resolved ids equals
     * fragmentId. In every other case no route is posted.
     */
    fun shareMessagesViaBt(whom: List<Long>, text: String, fragmentId: Int) {
        viewModelScope.launch {
            val list = generateListShareConversationsId(whom)

            shareMessagesViaBTUseCase.execute(
                ShareMessagesViaBTUseCase.Input(list, text)
            )

            // For example, two ids with fragmentId 2 navigate, but two ids with fragmentId 1 do
            // not.
            if (list.size == fragmentId) {
                navigationShareText(list, fragmentId)
            }
        }
    }

    /**
     * Sends the text over XMPP and always navigates afterwards. fragmentId defaults to the number
     * of ids given, so by default a single recipient gets the direct-conversation check.
     */
    fun shareMessagesViaXmpp(
        whom: List<Long>, text: String, fragmentId: Int = whom.size
    ) {
        viewModelScope.launch {
            val list = generateListShareConversationsId(whom)

            shareMessagesViaXmppUseCase.execute(
                ShareMessagesViaXmppUseCase.Input(list, text)
            )

            navigationShareText(list, fragmentId)
        }
    }

    /**
     * Picks the next screen. fragmentId 1 tries to open the conversation of the first id, and
     * every other case, or a failed lookup, falls back to the conversations dialog.
     */
    private fun navigationShareText(list: List<Long>, fragmentId: Int) {
        if (fragmentId == 1) {
            // Searches the list value the LiveData currently holds. If there is no value or no
            // matching row, item is null.
            val item = conversationListItemLiveData.value?.list?.find {
                it.conversation.id == list.first()
            }

            val profile = item?.profile
            // Rows without a profile and bot profiles are never opened directly. The route carries
            // the row's draft and its note flag.
            if (item != null && profile != null && !isBot(profile)) {
                navigationWithOptionsLD.postValue(
                    HomeRouter.ShareTextConversationToConversation(
                        profile,
                        item.draft,
                        item.isNote
                    )
                )
                // Returning here keeps the dialog route below from also being posted.
                return
            }
        }
        navigationWithOptionsLD.postValue(HomeRouter.ConversationsDialog)
    }
}
