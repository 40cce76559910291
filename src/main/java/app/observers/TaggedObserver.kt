/*
 * Routes many LiveData subscriptions through one observer class whose `onChanged` switches on an
 * integer tag. Each public constructor fixes that tag and pairs an owner with a target.
 * `onChanged` casts owner, target and the emitted value back to the types that constructor
 * accepted, then runs that tag's branch. Tags 0–5 feed or update a `MediatorLiveData` from an
 * interactor, connection or session object. Tags 6–11 render view state into a fragment's view
 * binding. Tag 12, built only from a `GoogleMap`, falls to the `else` branch and redraws the map.
 */
package app.observers

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import app.lannerex.MapLocationBinder
import app.transactions.TransactionClickListener
import app.transactions.TransactionCopyListener
import me.solvotix.android.R
import me.solvotix.android.base.SessionState
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.base.ui.ext.findFirstVisibleItemPosition
import me.solvotix.android.data.bluetooth.connection.ServerConnection
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.bluetooth.models.ReceivedData
import me.solvotix.android.data.conversation.ConversationsListViewState
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.databinding.FragmentAllTransactionsBinding
import me.solvotix.android.databinding.FragmentBackupWordsBinding
import me.solvotix.android.databinding.FragmentBottomNavigationBinding
import me.solvotix.android.databinding.FragmentConversationsBinding
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.bluetooth.BtConversationStatusInteractor
import me.solvotix.android.presentation.backup.words.BackupWordsFragment
import me.solvotix.android.presentation.backup.words.BackupWordsViewState
import me.solvotix.android.presentation.home.bottom.BottomNavigationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsViewModel
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionViewState
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment
import timber.log.Timber

/**
 * Shared observer; each constructor sets the tag that selects what [onChanged] does.
 */
class TaggedObserver private constructor(
    val tag: Int,
    val owner: Any,
    val target: Any,
) : Observer<Any?> {

    /**
     * Tag 4: the observed value is a list of `BTDevice`, and the target mediator receives a
     * freshly built `ConversationsListViewState`.
     */
    constructor(target: MediatorLiveData<*>, owner: ConversationsListInteractor) : this(4, owner, target)

    /**
     * Tag 5: the observed value is a set of strings, combined with the owner's current device
     * data.
     */
    constructor(target: MediatorLiveData<*>, owner: BtConversationStatusInteractor) : this(5, owner, target)

    /**
     * Tag 12 has no explicit branch; it is the only constructor tag outside 0–11, so it alone
     * reaches `else` in `onChanged`.
     */
    constructor(owner: GoogleMap, target: LannerexMapFragment) : this(12, owner, target)

    /**
     * Tag 0: the observed value is the set of active activity classes; the target mediator is
     * recalculated from it.
     */
    constructor(owner: SessionWatcher, target: MediatorLiveData<*>) : this(0, owner, target)

    /**
     * Tag 1: forwards only data received from this connection's own device address.
     */
    constructor(owner: ServerConnection, target: MediatorLiveData<*>) : this(1, owner, target)

    /**
     * Tag 2: the observed value is a Boolean stored as `appVisible` before requirements are
     * republished.
     */
    constructor(owner: OpenFireSessionManager, target: MediatorLiveData<*>) : this(2, owner, target)

    constructor(owner: FragmentAllTransactionsBinding, target: AllTransactionsFragment) : this(10, owner, target)

    constructor(owner: FragmentBackupWordsBinding, target: BackupWordsFragment) : this(6, owner, target)

    constructor(owner: FragmentBottomNavigationBinding, target: BottomNavigationFragment) : this(7, owner, target)

    constructor(owner: FragmentConversationsBinding, target: ConversationsFragment) : this(8, owner, target)

    constructor(owner: FragmentReceiveMoneyBinding, target: ReceiveMoneyFragment) : this(9, owner, target)

    constructor(owner: FragmentTransactionDetailsBinding, target: TransactionDetailsFragment) : this(11, owner, target)

    /**
     * Tag 3: the observed value is the list of nearby devices; the target mediator receives them
     * joined with stored profiles.
     */
    constructor(owner: WhosAroundInteractor, target: MediatorLiveData<*>) : this(3, owner, target)

    /**
     * Generic type arguments are erased, so casts like `Set<Class<out Activity>>` check only the
     * outer type; the suppression silences those warnings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The bare `owner as X` and `target as X` statements smart-cast those `val` properties for
        // the rest of each branch. A wrong pairing throws `ClassCastException` here rather than
        // being ignored.
        when (tag) {
            0 -> {
                owner as SessionWatcher
                val message = value as Set<Class<out Activity>>
                // `Set` equality compares contents, so a new set instance with the same classes is
                // ignored and no state update follows.
                if (owner.activeActivities != message) {
                    Timber.i("Activity set changed $message")
                    owner.activeActivities = message
                    // Runs after `activeActivities` is assigned, so the recalculation reads the
                    // new set.
                    SessionWatcher.updateSessionState(target as MediatorLiveData<Boolean>, owner)
                }
            }
            1 -> {
                owner as ServerConnection
                // With a null message the left side is null, so the target only receives null if
                // the device address is also null.
                val message = value as ReceivedData?
                if (message?.address == owner.device.address) {
                    (target as MediatorLiveData<Any?>).value = message?.data
                }
            }
            2 -> {
                owner as OpenFireSessionManager
                val message = value as Boolean
                // Only a changed value is recorded and published; repeated identical emissions
                // leave the mediator untouched.
                if (owner.appVisible != message) {
                    owner.analytics.addBreadcrumbs("targetConnectionStateLiveData: Internet connection changed: $message")
                    owner.appVisible = message
                    OpenFireSessionManager.publishRequirements(target as MediatorLiveData<Boolean>, owner)
                }
            }
            // Three cases for the set of device nicknames. (1) The set is unchanged and profiles
            // are loaded: combine now. (2) The set is unchanged and a profile query exists but has
            // not emitted: do nothing, and that query's observer combines later. (3) Otherwise:
            // replace the profile query.
            3 -> {
                owner as WhosAroundInteractor
                target as MediatorLiveData<*>
                (value as List<BTDevice>).let { devices ->
                    val allNicknames = devices.map { device -> device.nickname }.toSet()
                    // Example: the stored names are {"a","b"}, the new devices have nicknames "a"
                    // and "b", and the profiles value is non-null, so the result is rebuilt
                    // without a new query.
                    if (owner.btDeviceNames == allNicknames && owner.profilesLiveData?.value != null) {
                        owner.combineDevicesWithProfiles(
                            devices,
                            owner.profilesLiveData!!.value!!,
                            target as MediatorLiveData<List<WhosAround>>,
                        )
                    } else if (!(owner.btDeviceNames == allNicknames && owner.profilesLiveData != null
                                && owner.profilesLiveData?.value == null)
                    ) {
                        // Reached when the nickname set changed, or when no profile query exists
                        // yet.
                        owner.btDeviceNames = allNicknames
                        // The old query is detached first so its observer no longer writes
                        // combinations for the previous nickname set into the target.
                        owner.profilesLiveData?.let { target.removeSource(it) }
                        // The new query is keyed by exactly the nickname set just stored, which
                        // later emissions compare against.
                        owner.profilesLiveData = owner.profileDB.profilesByNicknamesLive(owner.btDeviceNames)
                        // The added observer captures this emission's `devices` list and combines
                        // it with every profile list the query emits.
                        target.addSource(
                            owner.profilesLiveData!!,
                            Observer<List<ProxProfile>> { profiles ->
                                owner.combineDevicesWithProfiles(devices, profiles, target as MediatorLiveData<List<WhosAround>>)
                            }
                        )
                    }
                }
            }
            // Tag 4 pairs the emitted device list with whatever `conversationViewListLive`
            // currently holds, which may be null. `fullyLoaded` reflects `owner.loaded` at the
            // moment of this emission.
            4 -> {
                owner as ConversationsListInteractor
                (target as MediatorLiveData<Any?>).value = ConversationsListViewState(
                    list = owner.buildConversationItems(
                        owner.conversationViewListLive.value,
                        value as List<BTDevice>
                    ),
                    fullyLoaded = owner.loaded
                )
            }

            // Tag 5 reads `devicesData.value` at emission time rather than observing it, so only
            // changes to the string set trigger a new status.
            5 -> {
                owner as BtConversationStatusInteractor
                (target as MediatorLiveData<Any?>).value =
                    owner.resolveStatus(owner.devicesData.value, value as HashSet<String>)
            }

            // Tag 6 shows one backup word and its progress position.
            6 -> {
                owner as FragmentBackupWordsBinding
                target as BackupWordsFragment
                value as BackupWordsViewState
                owner.word.setText(value.word)
                owner.indicators.changeCurrentProgress(value.wordProgress)
                // Example: at `wordProgress` 11 the button reads the proceed string; at any other
                // value it reads the next string.
                owner.buttonNext.setText(
                    target.resources.getString(
                        if (value.wordProgress == 11) R.string.onboarding_backup_words_proceed
                        else R.string.onboarding_backup_words_next
                    )
                )
            }
            7 -> {
                owner as FragmentBottomNavigationBinding
                target as BottomNavigationFragment
                // A null count is treated as 0 below, so the badge is hidden.
                value as Int?
                Timber.d("unreadCountLD: $value")
                if ((value ?: 0) > 0) {
                    // The badge for `page_2` is created on first use and its vertical offset is
                    // reapplied on every positive count.
                    owner.bottomNavigationView.getOrCreateBadge(R.id.page_2).apply {
                        verticalOffset = target.resources.getDimension(R.dimen.chat_unread_counter_margin).toInt()
                        isVisible = true
                    }
                } else {
                    // Hiding keeps the badge object, so a later positive count reuses it.
                    owner.bottomNavigationView.getOrCreateBadge(R.id.page_2)?.run {
                        isVisible = false
                    }
                }
            }
            8 -> {
                owner as FragmentConversationsBinding
                target as ConversationsFragment
                value as ConversationsViewModel.ConversationsViewState
                Timber.d("conversationsViewState observe: $value")
                // A null `listState` leaves every view as it was.
                value.listState?.let { list ->
                    owner.emptyContainer.isVisible = list.isEmptyVisible
                    owner.chatList.isVisible = list.isChatListVisible
                    // Lists that are not fully loaded only change visibility; the adapter keeps
                    // its previous contents.
                    if (list.fullyLoaded) {
                        // Scrolling is considered only when the head conversation's nickname
                        // differs from the head remembered by the previous emission.
                        val scrolToTop =
                            target.pendingItem?.conversation?.nickname != list.list.firstOrNull()?.conversation?.nickname
                        target.adapter?.submitList(list.list)
                        // Example: the previous head was "x" and the new head is "y". With the
                        // first visible position at 0, it scrolls. With position -1 (nothing laid
                        // out), it scrolls only if the saved position is `AT_TOP`.
                        if (scrolToTop && (target.binding?.chatList?.findFirstVisibleItemPosition() == 0 ||
                                    (target.binding?.chatList?.findFirstVisibleItemPosition() == -1
                                            && value.lastPosition == ConversationsViewModel.ListPosition.AT_TOP))
                        ) target.scrollRecyclerView()
                        // Stored after the comparison, so the next emission compares against this
                        // list's head.
                        target.pendingItem = list.list.firstOrNull()
                    }
                }
            }
            9 -> {
                owner as FragmentReceiveMoneyBinding
                target as ReceiveMoneyFragment
                // A null bitmap clears the image, yet `qrGenerated` is still set to true below.
                value as Bitmap?
                owner.imageViewQr.setImageBitmap(value)
                target.qrGenerated = true
            }
            10 -> {
                owner as FragmentAllTransactionsBinding
                target as AllTransactionsFragment
                // Erasure makes this cast accept any list; the adapter receives it unchanged.
                value as List<Nothing>
                Timber.d("listTransaction: ${value.size}")
                // Every emission, including an empty list, swaps the progress bar for the list.
                owner.progressBar.isVisible = false
                owner.transactionList.isVisible = true
                target.transactionsAdapter?.submitList(value)
            }
            11 -> {
                owner as FragmentTransactionDetailsBinding
                target as TransactionDetailsFragment
                // Tag 11 rebuilds the whole details screen from one state object, with `incoming`
                // choosing titles and visibility.
                value as TransactionViewState

                owner.textViewBtcBalance.text = value.sentAmountInCrypto
                owner.textViewBtcBalanceConvert.text = target.getString(
                    R.string.balance_format_transaction_details,
                    value.sentAmountInFiat
                )
                // The crypto total gets a trailing space and the fiat total a leading "≈", both
                // added here rather than in the state.
                owner.sumTransactionCrypto.text = "${value.sentTotalAmountInCrypto} "
                owner.sumTransactionFiat.text = "≈${value.sentTotalAmountInFiat}"
                owner.summinerFee.text = target.getString(
                    R.string.summiner_fee_format,
                    value.feeInCrypto,
                    value.feeInFiat
                )
                owner.title.text = if (value.incoming)
                    target.getString(R.string.bitcoin_transaction_details_title_receive)
                else target.getString(R.string.bitcoin_transaction_details_title_send)
                owner.typeTransactionTitle.text =
                    if (value.incoming) target.getString(R.string.bitcoin_transaction_details_type_received)
                    else target.getString(R.string.bitcoin_transaction_details_type_send)
                owner.address.text = value.transactionAddress
                // Both listeners are recreated on each emission, so they act on the latest state
                // object.
                owner.address.setOnClickListener(TransactionClickListener(target, value, 0))
                owner.address.setOnLongClickListener(TransactionCopyListener(target, owner, 0))
                // Incoming transactions label the address with the sending-address title; outgoing
                // ones use the receiving-address title.
                owner.receivingAddressTitle.text = target.getString(
                    if (value.incoming)
                        R.string.bitcoin_transaction_details_sending_address_title
                    else R.string.bitcoin_transaction_details_receiving_address_title
                )

                owner.receivingAddressTitle.isVisible = true
                // For incoming transactions the type title and both totals are hidden, leaving
                // only the amount, fee and address.
                owner.typeTransactionTitle.isVisible = !value.incoming
                owner.sumTransactionCrypto.isVisible = !value.incoming
                owner.sumTransactionFiat.isVisible = !value.incoming

                // Runs after the common fields are set, passing the same state for the remaining
                // details.
                target.setAdditionalData(value)
            }
            else -> {
                owner as GoogleMap
                target as LannerexMapFragment
                value as BlindHandshake?
                Timber.d("device discovery: $value")
                // The dark style is reapplied and the map cleared on every emission. A null
                // handshake therefore leaves an empty styled map, and a non-null one is drawn
                // through `MapLocationBinder` inside `withBinding`.
                owner.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        target.requireContext(), R.raw.dark_map_style
                    )
                )
                owner.clear()
                value?.let { target.withBinding(MapLocationBinder(it, target, owner)) }
            }
        }
    }
}
