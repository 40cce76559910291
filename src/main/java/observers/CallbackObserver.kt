/*
 * A single Observer implementation reacts to LiveData values in a different way depending on an
 * integer tag. The tag is fixed by whichever secondary constructor built the observer. Each
 * constructor pairs one target type with one tag, and onChanged casts both the target and the
 * incoming value to the types that branch expects. A mismatched value type therefore fails at
 * runtime with a cast exception. Depending on the branch, the observer writes derived values into
 * view-model fields, binds views through withBinding and binder objects, or starts side effects
 * such as Bluetooth connections, coroutines or navigation.
 */
package observers

import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.bot.BotHelloMessageSender

import app.conversation.ConversationToolbarBinder

import app.zalnenia.binding.AvatarBinder

import app.zalnenia.photo.MyPhotoUpdate

import app.lannerex.ToolbarColorApplier

import headline.SolvotixTabBinder

import mivilix.Capitalizer

import kotlinx.coroutines.launch

import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.SolvotixFragment
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toInputFiatString
import me.solvotix.android.base.ui.view.FloatActionCounterButton
import me.solvotix.android.base.util.MainViewModel
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.connection.ServerConnection
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.UnreadMessageCountWithId
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.messaging.interactor.HoldBtConnectionInteractor
import me.solvotix.android.presentation.messaging.bots.BotAnswerClickListener
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment
import me.solvotix.android.presentation.messaging.bots.BotConversationViewModel
import me.solvotix.android.presentation.messaging.bots.BotConversationViewState
import me.solvotix.android.presentation.messaging.conversation.ConnectionStatusManager
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState

import timber.log.Timber

import java.math.BigDecimal

/**
 * Observer shared by several screens; [kind] selects how [target] reacts to a new value.
 */
class CallbackObserver private constructor(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {

    /**
     * Tag 21 has no case of its own in onChanged, so the else branch handles it by copying each
     * nullable Boolean into this mediator unchanged.
     */
    constructor(liveData: MediatorLiveData<Boolean>) : this(21, liveData)

    constructor(fragment: FullScreenDialogFragment<*>) : this(0, fragment)

    constructor(fragment: SolvotixFragment) : this(1, fragment)

    constructor(viewModel: MainViewModel) : this(2, viewModel)

    constructor(connector: BTConnector) : this(3, connector)

    constructor(binding: FragmentBackupVerificationBinding) : this(5, binding)

    /**
     * Tags need not follow declaration order here; onChanged only relies on each tag being paired
     * with one target type.
     */
    constructor(interactor: HoldBtConnectionInteractor) : this(4, interactor)

    constructor(fragment: BotConversationFragment) : this(6, fragment)

    constructor(viewModel: BotConversationViewModel) : this(7, viewModel)

    constructor(fragment: ConversationFragment) : this(8, fragment)

    constructor(manager: ConversationRecyclerManager) : this(9, manager)

    constructor(fragment: ShareTextConversationFragment) : this(10, fragment)

    constructor(fragment: ZalneNiaFragment) : this(11, fragment)

    constructor(fragment: MyPhotoFragment) : this(12, fragment)

    constructor(fragment: SolvotixTabFragment) : this(13, fragment)

    constructor(fragment: SendMoneyFragment) : this(14, fragment)

    constructor(fragment: CountriesFragment) : this(15, fragment)

    constructor(viewModel: LatinBitcoinTabViewModel) : this(16, viewModel)

    constructor(viewModel: JaltaTraTabViewModel) : this(17, viewModel)

    constructor(fragment: RestoreFragment) : this(18, fragment)

    constructor(fragment: LannerexMapFragment) : this(19, fragment)

    constructor(fragment: UserProfileFragment) : this(20, fragment)

    /**
     * The value arrives untyped. Casts to generic lists only check that it is a List, and a null
     * value reaching a branch with a non-null cast throws.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val b = target as FullScreenDialogFragment<*>
                // The emitted value is ignored, so any emission, null included, shows the
                // connection error.
                b.showConnectionError()
            }
            1 -> {
                val b = target as SolvotixFragment
                val e = t as ProxError.GeneralError
                // When the error carries no exception, null is passed on as the message.
                b.showGeneralError(e.exception?.message)
            }
            2 -> {
                val b = target as MainViewModel
                val data = t as DistributionData
                // The distribution counts are re-wrapped as balance data; for example, current 3
                // and needed 10 become LannerexBalanceData(3, 10).
                b.mutableLannerexBalanceDataLD.value =
                    LannerexBalanceData(data.currentProxxingsCount, data.neededProxxingsCount)
            }
            3 -> {
                val b = target as BTConnector
                val connection = t as ServerConnection
                Timber.i("onConnectionCreated(): ${connection.address}")
                // Each new server connection gets its own protocol connection.
                val protocolConnection = b.createProtocolConnection(connection)
                Timber.d("onConnectionCreated(): listening to connection state ")
                // observeForever has no lifecycle owner, so nothing in this branch ever detaches
                // this observer.
                protocolConnection.connectionState
                    .observeForever(b.ConnectionObserver(protocolConnection))
            }
            4 -> {
                val b = target as HoldBtConnectionInteractor
                val devices = t as List<BTDevice>
                // The peer counts as around while a device with its nickname is discovered
                val peerFound = devices.firstOrNull { it.nickname == b.profile.nickname } != null
                // Only a change in presence acts; repeated scans with the same result do nothing.
                // On false to true, a connection starts only if there is no connectedResult yet.
                // On true to false, any pending connectJob is cancelled.
                if (peerFound != b.isPeerAround) {
                    b.isPeerAround = peerFound
                    if (peerFound) {
                        if (b.connectedResult == null) {
                            b.connect(false)
                        }
                    } else {
                        b.connectJob?.cancel()
                    }
                }
            }
            5 -> {
                val b = target as FragmentBackupVerificationBinding
                val word = t as String?
                b.wordInput.setText(word)
            }
            6 -> {
                val b = target as BotConversationFragment
                val data = t as BotConversationViewState
                // When the binding is null, the state is dropped; otherwise the chips are refilled
                // and given a fresh click listener on every state.
                b.binding?.chipGroupCustom?.let { chipGroup ->
                    chipGroup.visibility = if (data.answerButtonsVisible) View.VISIBLE else View.GONE
                    chipGroup.setItems(data.answers)
                    chipGroup.setOnClickAnswerListener(BotAnswerClickListener(b))
                }
            }
            7 -> {
                val b = target as BotConversationViewModel
                val list = t as List<MessageWithLinksData>
                Timber.d("sendHelloMessageIfNeed()...${b.messagesLiveData.value?.size}")
                // A hello-message attempt is launched on every list emission. The log reports the
                // size of messagesLiveData rather than the incoming list.
                b.viewModelScope.launch { BotHelloMessageSender(b).sendHelloMessage() }
                // A missing nextPageLoading value is treated as not loading.
                b.prepareList2(list, b.nextPageLoading.value ?: false)
            }
            8 -> {
                val b = target as ConversationFragment
                val state = t as UserProfileViewState
                val nickname = state.nickname
                val headline = state.headline
                val muted = state.muted
                b.withBinding(ConversationToolbarBinder(b, headline, nickname, muted))
                // The status manager is created at most once per fragment instance and never for
                // note conversations.
                if (b.connectionStatusManager == null && !b.isNote) {
                    b.connectionStatusManager =
                        ConnectionStatusManager(b, b.viewModel, b.btStateChecker)
                }
                val draft = b.draft
                if (draft != null) {
                    // The Bluetooth send button is hidden when the draft replies to a message or
                    // the conversation is a note. For example, a replyMessageId of 0 outside a
                    // note shows it.
                    b.binding?.buttonSendViaBt?.visibility =
                        if (draft.replyMessageId != 0L || b.isNote) View.GONE else View.VISIBLE
                    b.showDraftMessage(draft.text, null)
                }
                // On every state, the conversation's notification is cleared and the message
                // notification is told the conversation is open.
                b.notificationHelper.hideNotification(
                    b.notificationHelper.getConversationNotificationId(state.conversationId)
                )
                b.getMessageNotification().onConversationOpened(state.conversationId)
                b.connectionStatusManager?.setViewState(state)
                b.recyclerManager?.blockedProfileMode(state.blocked)
                b.recyclerManager?.setupUnreadCounter()
            }
            9 -> {
                val b = target as ConversationRecyclerManager
                val model = t as UnreadMessageCountWithId?
                b.fragment.view!!.findViewById<FloatActionCounterButton>(R.id.floatButton)
                    .setCount(model?.unreadCount ?: 0)
            }
            10 -> {
                val b = target as ShareTextConversationFragment
                // Any emission navigates up, whatever the value.
                b.findNavController().navigateUp()
            }
            11 -> {
                val b = target as ZalneNiaFragment
                val data = t as ProxProfile?
                Timber.d("myProfileLD observer -> $data")
                // The avatar source is chosen in a fixed order. The full URL is used only while
                // online, then the full URI, then the Bluetooth URI, then an empty string. For
                // example, offline with a fullAvatarUri set, that URI is used.
                val avatarUrl = (if (b.zalneNiaViewModel.hasInternetConnection()) data?.fullAvatarUrl else null)
                    ?: data?.fullAvatarUri
                    ?: data?.btAvatarUri
                    ?: ""
                // -1 stands in when no current color has been emitted yet.
                val color = b.solvotixSharedViewModel.currentColorLD.value ?: -1
                // Takes at most one leading character of the nickname, so a missing or empty
                // nickname yields an empty letter.
                val firstLetter = Capitalizer.capitalize((data?.nickname ?: "").take(1))
                b.withBinding(AvatarBinder(color, b, avatarUrl, firstLetter))
            }
            12 -> {
                val b = target as MyPhotoFragment
                val data = t as String?
                if (data != null) {
                    b.withBinding(MyPhotoUpdate(b, data))
                }
            }
            13 -> {
                val b = target as SolvotixTabFragment
                val data = t as EditSolvotixViewState
                b.withBinding(SolvotixTabBinder(data, b))
                // Every new state replaces the backup-date observer of this view lifecycle; it is
                // dropped when the view lifecycle is destroyed.
                val backUpDateLD = b.viewModel.getLastBackUpDateLD()
                backUpDateLD.removeObservers(b.viewLifecycleOwner)
                backUpDateLD.observe(b.viewLifecycleOwner, DispatchingObserver(b))
            }
            14 -> {
                val b = target as SendMoneyFragment
                val data = t as Double?
                if (data != null) {
                    // Without a known exchange rate, 1.0 is used, so the fiat field then repeats
                    // the BTC amount.
                    val exchangeRate = b.viewModel.viewStateSF.value?.currentExchangeRate?.exchangeRate ?: 1.0
                    val btcText = toBtcString(data)
                    b.binding?.editTextBtcAmount?.setText(btcText)
                    // BigDecimal of a Double keeps its exact binary expansion. For example, 0.5 at
                    // rate 40000 gives 20000, which toInputFiatString then formats.
                    val fiatAmount = BigDecimal(data * exchangeRate)
                    b.binding?.editTextUsdAmount?.setText(fiatAmount.toInputFiatString())
                }
            }
            15 -> {
                val b = target as CountriesFragment
                // The item type is not known here; any list is handed to the adapter as is
                val data = t as List<Nothing>?
                b.countriesAdapter.submitList(data)
            }
            16 -> {
                val b = target as LatinBitcoinTabViewModel
                val data = t as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $data DISTRIBUTION")
                // Same count mapping as tag 2, plus the registered flag from the distribution
                // data.
                b.lannerexBalance.value = LannerexBalanceHolder(
                    data.registered,
                    LannerexBalanceData(data.currentProxxingsCount, data.neededProxxingsCount)
                )
            }
            17 -> {
                val b = target as JaltaTraTabViewModel
                val data = t as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $data DISTRIBUTION")
                // Same mapping as tag 16, but into the holder class of the jaltatra package, which
                // shares its name with the one imported for tag 16.
                b.lannerexBalanceState.value =
                    me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder(
                        data.registered,
                        LannerexBalanceData(data.currentProxxingsCount, data.neededProxxingsCount)
                    )
            }
            18 -> {
                val b = target as RestoreFragment
                val data = t as Boolean
                // Only true clears the word input; false leaves its text untouched.
                if (data) {
                    b.binding?.wordInput?.setText("")
                }
            }
            19 -> {
                val b = target as LannerexMapFragment
                val data = t as Int
                // The emitted Int is handed to ToolbarColorApplier as is.
                b.withBinding(ToolbarColorApplier(data, b))
            }
            20 -> {
                val b = target as UserProfileFragment
                val avatarModel = t as ProfileAvatarModel?
                b.profileManager.showPhoto(b, b.viewModel, avatarModel, b.avatarProvider)
            }
            else -> {
                // Handles tag 21 and any other tag not matched above, so any unknown tag also
                // casts the target to a Boolean mediator.
                val b = target as MediatorLiveData<Boolean>
                val k = t as Boolean?
                b.value = k
            }
        }
    }
}
