/*
 * Builds the conversation list screen state by merging stored conversation views with the live
 * Bluetooth device list. A MediatorLiveData rebuilds the items whenever conversation views change.
 * On device changes it rebuilds only after conversation views have arrived once, so device updates
 * never produce a list without conversation data. buildConversationItems drops bot profiles,
 * merges views that share a profile nickname, keeps only items with something to show, and sorts
 * them newest first with the injected comparator.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.conversation.ConversationsListViewState
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository

class ConversationsListInteractor(
    conversationRepo: ConversationRepo,
    deviceRepo: BTDeviceRepository,
    private val profileRepo: ProfileRepository,
    private val comparator: ConversationListItemsComparator
) {
    internal val conversationViewListLive: LiveData<List<ConversationView>> =
        conversationRepo.getConversationViewListLive()

    internal val devicesLive: LiveData<List<BTDevice>> = deviceRepo.devicesData

    /**
     * Becomes true on the first conversation-view emission and never resets. Every published state
     * therefore carries true.
     */
    internal var loaded = false

    val conversationListItemLiveData: LiveData<ConversationsListViewState> = MediatorLiveData<ConversationsListViewState>().apply {
        addSource(conversationViewListLive) { conversationViews ->
            loaded = true
            value = ConversationsListViewState(buildConversationItems(conversationViews, devicesLive.value), loaded)
        }
        // Device emissions before any conversation data are ignored. The next conversation
        // emission picks up devicesLive.value anyway.
        addSource(devicesLive) { devices ->
            if (loaded) {
                value = ConversationsListViewState(buildConversationItems(conversationViewListLive.value, devices), loaded)
            }
        }
    }

    internal fun buildConversationItems(
        conversationViews: List<ConversationView>?,
        devices: List<BTDevice>?
    ): List<ConversationListItem> {
        // With null input, no items are built and an empty list is returned.
        val conversationViews: List<ConversationView>? = conversationViews
            ?.filter { !isBot(it.profile) }

        // Keyed by profile nickname, so several views of one profile collapse into one item. Views
        // with a null profile are skipped below and never reach the map.
        val conversationListItems: HashMap<String?, ConversationListItem> = hashMapOf()
        conversationViews?.forEach { conversationView ->
            val cItem = conversationListItems[conversationView.profile?.nickname]

            conversationView.profile?.apply {
                // Null while no device list has arrived. Otherwise it is true only if a nearby
                // device has this profile's nickname.
                val isOnline: Boolean? = devices?.any { it.nickname == this.nickname }
                val myNickname = profileRepo.nickname
                val conversationListItem = if(cItem != null) {
                    val unreadMessageCount =
                        cItem.unreadMessageCount + conversationView.unreadMessageCount
                    // A missing date counts as the current time. Example: existing message at 100
                    // and new at 300 means the new view's message is kept. Unread counts add up,
                    // and draft and isNote come from the latest view.
                    val cItemMsgDate = conversationView.message?.date ?: System.currentTimeMillis()
                    val milliseconds = cItem.message?.date ?: System.currentTimeMillis()
                    cItem.copy(
                        message = if (cItemMsgDate > milliseconds) conversationView.message else cItem.message,
                        unreadMessageCount = unreadMessageCount,
                        isBtReachable = isOnline,
                        draft = conversationView.draft,
                        isNote = myNickname == conversationView.conversation.nickname
                    )
                }
                else {
                    ConversationListItem(
                        conversation = conversationView.conversation,
                        profile = conversationView.profile,
                        message = conversationView.message,
                        unreadMessageCount = conversationView.unreadMessageCount,
                        isBtReachable = isOnline,
                        draft = conversationView.draft,
                        isNote = myNickname == conversationView.conversation.nickname
                    )
                }

                val message: Message? = conversationListItem.message
                // && binds tighter than ||, so the type check applies only to the message. The
                // item is kept if it has unread messages, a draft, is a note, or has a TEXT, FILE
                // or BOT_JSON_MESSAGE message. A rejected merge leaves the earlier stored item in
                // place.
                if (conversationListItem.unreadMessageCount > 0
                    || conversationListItem.draft != null
                    || conversationListItem.isNote
                    || message != null
                    &&
                    (
                        message.type == MessageType.TEXT
                        || message.type == MessageType.FILE
                        || message.type == MessageType.BOT_JSON_MESSAGE
                    )
                ) {
                    conversationListItems[
                        this.nickname
                    ] = conversationListItem
                }
            }
        }

        // The comparator sorts ascending, so reversing puts the latest activity first. Items with
        // equal times keep HashMap iteration order.
        return conversationListItems.values
            .sortedWith(comparator)
            .reversed()
    }
}
