/*
 * Delivers LiveData emissions to many screens, services and view models through one Observer
 * class. Each public constructor pairs a target with a fixed integer code. onChanged switches on
 * that code, casts both the target and the emitted value to the types that branch expects, and
 * then updates the target's fields, views, flows or navigation. A value of the wrong type for its
 * code fails at the cast with a ClassCastException. The only state the observer keeps itself is
 * the scroll listener used by the list branch, and it replaces that listener on each location
 * update.
 */
package app.observers

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.cytadex.ui.HeadlineBinder
import app.cytadex.ui.LinkBinder
import app.cytadex.ui.MessageBinder
import app.cytadex.ui.ProfileHeaderBinder
import app.cytadex.ui.ToolbarBinder
import app.home.HomeHideNotificationAction
import me.solvotix.android.R
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.view.recycler.RecyclerViewPagingListener
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.messaging.conversation.ConnectionStatusManager
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationUpdateToolbarState
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendFundsState
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.ListViewState
import me.solvotix.android.presentation.lannerex.list.RenderLocationDataScrollListener
import me.solvotix.android.presentation.lannerex.list.adapters.LocationAdapter
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState
import lannerex.list.refs.BindingUpdateLambda
import lannerex.list.refs.LocationClickedReference
import lannerex.list.refs.SelectDateClickReference
import app.ui.lannerex.LannerexTabsSetup
import app.sendmoney.ui.RecipientAddressValidator
import app.messaging.conversations.XmppButtonUpdater
import timber.log.Timber

/**
 * One observer for many screens; [type] selects which [target] handles the emitted value.
 */
class LiveDataObserver private constructor(
    val type: Int,
    val target: Any
) : Observer<Any?> {

    /**
     * Each public constructor fixes the code for its target type, one code per type from 0 to 23.
     * Adding a target type needs a new constructor with an unused code and a matching branch in
     * onChanged.
     */
    constructor(target: SessionWatcher) : this(0, target)

    constructor(target: FullScreenDialogFragment<*>) : this(1, target)

    constructor(target: RecyclerViewPagingListener) : this(6, target)

    constructor(target: BTService) : this(2, target)

    constructor(target: OpenFireSessionManager) : this(3, target)

    constructor(target: FragmentBackupVerificationBinding) : this(4, target)

    constructor(target: HomeActivity) : this(5, target)

    constructor(target: CytaDexFragment) : this(7, target)

    constructor(target: ConnectionStatusManager) : this(8, target)

    constructor(target: ConversationRecyclerManager) : this(9, target)

    constructor(target: ConversationViewModel) : this(10, target)

    constructor(target: ConversationsFragment) : this(11, target)

    constructor(target: SelectConversationFragment) : this(12, target)

    constructor(target: ShareTextConversationFragment) : this(13, target)

    constructor(target: EditFragment) : this(14, target)

    constructor(target: MyPhotoFragment) : this(15, target)

    constructor(target: SendMoneyFragment) : this(16, target)

    constructor(target: BelnoVanTabViewModel) : this(17, target)

    constructor(target: MadeProxxingsFragment) : this(18, target)

    constructor(target: FrancoGermanBitcoinTabViewModel) : this(19, target)

    constructor(target: DraviTecTabViewModel) : this(20, target)

    constructor(target: RestoreFragment) : this(21, target)

    constructor(target: LannerexMainFragment) : this(22, target)

    constructor(target: ListFragment) : this(23, target)

    /**
     * Holds the scroll listener this observer last attached in the list branch, so that the next
     * emission can detach it before attaching a new one. It stays null until a view state arrives
     * that has location counts and a bound recycler view.
     */
    private var locationScrollListener: RenderLocationDataScrollListener? = null

    // List element types are erased here; List<Nothing> fits any read-only list parameter.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Only code 23 reaches the else branch, because every other constructor uses a code that
        // has its own branch.
        when (type) {
            0 -> {
                // The emitted value is ignored here: any change on the observed data, null
                // included, triggers the call.
                val target = target as SessionWatcher
                target.fetchFcmToken2()
            }
            1 -> {
                val target = target as FullScreenDialogFragment<*>
                val router: BaseRouter = value as BaseRouter
                val currentTimeMillis = System.currentTimeMillis()
                // Debounces navigation with a 750 ms window measured from the last accepted
                // navigation. For example, if startTimeMillis is 1000, an emission at 1500 (500
                // elapsed) is dropped and an emission at 1800 (800 elapsed) navigates. Dropped
                // emissions leave the timestamp unchanged, so the window is not extended by
                // repeated taps.
                if (currentTimeMillis - target.startTimeMillis > 750) {
                    if (router.bundle == null) {
                        target.navigate(router.navDirections)
                    } else {
                        val navDirections = router.navDirections
                        // The null check above makes the non-null assertion hold, unless bundle is
                        // a mutable property that changes between the two reads.
                        val bundle = router.bundle!!
                        target.navigate(navDirections, bundle)
                    }
                    // The timestamp is updated only after a navigation has been issued, which
                    // starts the next 750 ms window from this moment.
                    target.startTimeMillis = currentTimeMillis
                }
            }
            2 -> {
                val target = target as BTService
                val list = value as List<*>
                // Only the size of the list is used; the elements are not inspected, so an empty
                // list sets the count to 0.
                target.peopleAroundCount = list.size
                target.updateNotification()
            }
            3 -> {
                val target = target as OpenFireSessionManager
                val connectionState = value as OpenFireSessionHolder.ConnectionState?
                target.analytics.addBreadcrumbs("Real connection state: $connectionState")
                // A null state or any state other than DISCONNECTED only leaves the breadcrumb. A
                // reconnect is attempted only when targetConnected is true, so a disconnect the
                // manager did not want connected stays disconnected.
                if (connectionState == OpenFireSessionHolder.ConnectionState.DISCONNECTED) {
                    if (target.targetConnected) {
                        target.connect()
                    }
                }
            }
            4 -> {
                val target = target as FragmentBackupVerificationBinding
                // Clears the word input whenever the observed data changes, whatever value it
                // carries.
                target.wordInput.setText("")
            }
            5 -> {
                val target = target as HomeActivity
                target.mainViewModel.checkForSelletixBottomSheet(
                    HomeHideNotificationAction(target)
                )
            }
            6 -> {
                val target = target as RecyclerViewPagingListener
                val nextPageLoading = value as Boolean
                // Copies the paging flag into the listener so that it can tell whether a next page
                // is already being loaded.
                target.loading = nextPageLoading
            }
            7 -> {
                val target = target as CytaDexFragment
                val vs = value as UserProfileViewState
                Timber.i("viewState: $vs")
                // Each header part is applied through its own binder with the same view state, in
                // this order: profile header, headline, message, link and then toolbar.
                target.withBinding(ProfileHeaderBinder(target, vs))
                target.withBinding(HeadlineBinder(vs.headline))
                target.withBinding(MessageBinder(vs.message, target))
                target.withBinding(LinkBinder(vs.link, target))
                target.withBinding(
                    ToolbarBinder(
                        target,
                        vs.nickname,
                        vs.colorId
                    )
                )
            }
            8 -> {
                val target = target as ConnectionStatusManager
                val status = value as ConversationStatus?
                Timber.i("btStatusObserver: status: $status; prev: ${target.btStatus}")

                // This check runs before btStatus is updated, so it compares against the previous
                // status. The out-of-range message is sent only on a real transition into
                // DISCONNECTED from a known non-disconnected status. For example, CONNECTED to
                // DISCONNECTED sends it, while a first emission of DISCONNECTED (previous null) or
                // a repeated DISCONNECTED does not.
                if (status == ConversationStatus.DISCONNECTED) {
                    if ((target.btStatus != null) && (target.btStatus != ConversationStatus.DISCONNECTED)) {
                        target.viewModel.sendBtDisconnectedMessage(
                            target.baseFragment.getString(R.string.chat_out_of_range)
                        )
                    }
                }

                // Repeated emissions of the same status do nothing. Only a change updates btStatus
                // and the views, and a null status is stored but takes the empty branch below.
                if (target.btStatus != status) {
                    target.btStatus = status
                    when (status) {
                        ConversationStatus.CONNECTED -> {
                            Timber.d("onBtConnected()")
                            target.btConnected = true
                            target.updateToolbarStatus()
                            // The send button is changed only when both the status icon and the
                            // send button are found in the fragment's view. The icon chosen
                            // depends on sendButtonIdle: idle shows the plain connected icon,
                            // otherwise the send variant.
                            target.baseFragment.view!!
                                .findViewById<AppCompatImageView>(R.id.imageViewConnectionStatusBt)
                                ?.let { statusView ->
                                    target.baseFragment.view!!.findViewById<AppCompatImageView>(R.id.buttonSendViaBt)
                                        ?.apply {
                                            setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    if (target.sendButtonIdle) {
                                                        R.drawable.ic_connected_bt
                                                    } else {
                                                        R.drawable.ic_connected_send_bt
                                                    }
                                                )
                                            )
                                            // Pending Bluetooth messages are resent only on the
                                            // CONNECTED transition, and only if both views were
                                            // found above.
                                            target.viewModel.resendBtMessages()
                                            // Full opacity marks the connected state; the
                                            // DISCONNECTED branch dims the same view to 0.4.
                                            statusView.alpha = 1f
                                        }
                                }
                        }
                        ConversationStatus.DISCONNECTED -> {
                            Timber.i("onBtDisconnected() prev: ${target.btStatus}")
                            target.btConnected = false
                            target.updateToolbarStatus()
                            // Mirrors the CONNECTED branch with the disconnected icons, without
                            // resending messages.
                            target.baseFragment.view!!
                                .findViewById<AppCompatImageView>(R.id.imageViewConnectionStatusBt)
                                ?.let { statusView ->
                                    target.baseFragment.view!!.findViewById<AppCompatImageView>(R.id.buttonSendViaBt)
                                        ?.apply {
                                            setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this.context,
                                                    if (target.sendButtonIdle) {
                                                        R.drawable.ic_not_connected_bt
                                                    } else {
                                                        R.drawable.ic_disconnected_send_bt
                                                    }
                                                )
                                            )
                                            statusView.alpha = 0.4f
                                        }
                                }
                        }
                        else -> {
                        }
                    }
                }
            }
            9 -> {
                val target = target as ConversationRecyclerManager
                val viewState = value as ConversationViewModel.SearchViewState
                // Search results are ignored unless the manager is in search mode, so a late
                // emission after leaving search does not touch the search views.
                if (target.searchMode) {
                    // Both previous and next arrows are enabled only when at least one match
                    // exists.
                    target.fragment.view!!.findViewById<AppCompatImageView>(R.id.searchPreviousMessage)
                        .isEnabled = viewState.totalFound != 0
                    target.fragment.view!!.findViewById<AppCompatImageView>(R.id.searchNextMessage)
                        .isEnabled = viewState.totalFound != 0
                    // With no matches the counter shows the not-found text and the highlighted
                    // match is cleared. Otherwise the template is filled with the current index
                    // and the total, for example 2 and 5, and the list scrolls to that match's
                    // message.
                    if (viewState.totalFound == 0) {
                        target.fragment.view!!.findViewById<TextView>(R.id.searchItemsCount)
                            .setText(target.fragment.getString(R.string.chat_search_not_found))
                        target.adapter?.removeFoundSelection()
                    } else {
                        target.fragment.view!!.findViewById<TextView>(R.id.searchItemsCount)
                            .setText(
                                target.fragment.getString(
                                    R.string.chat_search_count_template,
                                    viewState.currentMessageIndex,
                                    viewState.totalFound
                                )
                            )
                        target.scrollToMessage(viewState.messageId)
                    }
                }
            }
            10 -> {
                val target = target as ConversationViewModel
                // List<Nothing> satisfies prepareList's list parameter whatever its element type,
                // since element types are not checked at runtime.
                val list = value as List<Nothing>
                // A null nextPageLoading value is treated as false, so the list is prepared as not
                // loading.
                target.prepareList(
                    list,
                    target.nextPageLoading.value ?: false
                )
            }
            11 -> {
                val target = target as ConversationsFragment
                val status = value as ConversationStatus?
                target.updateToolbarState(status)
            }
            12 -> {
                val target = target as SelectConversationFragment
                val bluetoothState = value as BTScanner.State
                // The toolbar update is wrapped in a binder object and applied through withBinding
                // with the current scanner state.
                target.withBinding(
                    SelectConversationUpdateToolbarState(
                        bluetoothState,
                        target
                    )
                )
            }
            13 -> {
                val target = target as ShareTextConversationFragment
                val status = value as ConversationStatus?
                target.withBinding(
                    XmppButtonUpdater(
                        target,
                        status
                    )
                )
            }
            14 -> {
                val target = target as EditFragment
                (value as ProxProfile?)?.let {
                    target.sharedVM.setMyProfile(it)
                }
            }
            15 -> {
                val target = target as MyPhotoFragment
                val wasDeleted = value as Boolean
                // Pops the photo screen only when the value reports a deletion; false leaves the
                // back stack unchanged.
                if (wasDeleted) {
                    target.findNavController().popBackStack()
                }
            }
            16 -> {
                val target = target as SendMoneyFragment
                val state = value as SendFundsState
                // Validates the recipient address against the new send state through a binder
                // applied with withBinding.
                target.withBinding(
                    RecipientAddressValidator(
                        state,
                        target
                    )
                )
            }
            17 -> {
                val target = target as BelnoVanTabViewModel
                // The emitted value must be DistributionData; another type fails at this cast.
                val distributionBalanceEvent = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionBalanceEvent DISTRIBUTION")
                // Maps the distribution event into the balance holder: registered, plus the
                // current and needed lannerex counts. Codes 19 and 20 do the same with their own
                // holder types.
                target.lannerexBalanceFlow.value = LannerexBalanceHolder(
                    distributionBalanceEvent.registered,
                    LannerexBalanceData(
                        distributionBalanceEvent.currentProxxingsCount,
                        distributionBalanceEvent.neededProxxingsCount
                    )
                )
            }
            18 -> {
                val target = target as MadeProxxingsFragment
                val items = value as List<WelneTraItem>
                // Looks for the section adapter among the main adapter's child adapters. When
                // found at index i, the adapter at i - 1 is refreshed, the section adapter is
                // removed and the removal at i is announced. If there is no section adapter,
                // nothing is removed.
                target.sectionAdapter?.let { adapter ->
                    target.rootAdapter
                        ?.mainAdapter
                        ?.adapters
                        ?.forEachIndexed { i, rvAdapter ->
                            if (rvAdapter == adapter) {
                                target.rootAdapter
                                    ?.mainAdapter
                                    ?.adapters
                                    ?.get(i - 1)
                                    ?.notifyDataSetChanged()
                                target.rootAdapter?.mainAdapter?.removeAdapter(rvAdapter)
                                target.rootAdapter?.mainAdapter?.notifyItemRemoved(i)
                            }
                        }
                }
                // A mutable copy of the items is submitted, so the adapter does not hold the list
                // instance emitted by the LiveData.
                target.lannerexAdapter?.submitList(items.toMutableList())
            }
            19 -> {
                val target = target as FrancoGermanBitcoinTabViewModel
                val distributionBalanceEvent = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionBalanceEvent DISTRIBUTION")
                // Same mapping as code 17, but into the holder type of this package, written to
                // lannerexBalanceFlow.
                target.lannerexBalanceFlow.value =
                    me.solvotix.android.presentation.zalnenia.wallet.talsavia.LannerexBalanceHolder(
                        distributionBalanceEvent.registered,
                        LannerexBalanceData(
                            distributionBalanceEvent.currentProxxingsCount,
                            distributionBalanceEvent.neededProxxingsCount
                        )
                    )
            }
            20 -> {
                val target = target as DraviTecTabViewModel
                val distributionBalanceEvent = value as DistributionData
                Timber.d("distributionBalanceEventObserver updated: $distributionBalanceEvent DISTRIBUTION")
                // Same mapping as code 17, but into the holder type of this package, written to
                // mutableLannerexBalanceFlow.
                target.mutableLannerexBalanceFlow.value =
                    me.solvotix.android.presentation.zalnenia.wallet.dravitec.LannerexBalanceHolder(
                        distributionBalanceEvent.registered,
                        LannerexBalanceData(
                            distributionBalanceEvent.currentProxxingsCount,
                            distributionBalanceEvent.neededProxxingsCount
                        )
                    )
            }
            21 -> {
                val target = target as RestoreFragment
                val clearFragments = value as Boolean
                // Finishes the hosting activity, not only this fragment, when the value is true;
                // false does nothing.
                if (clearFragments) {
                    target.requireActivity().finish()
                }
            }
            22 -> {
                val target = target as LannerexMainFragment
                val sections = value as List<LannerexTabData>
                // The pager adapter gets a mutable copy of the sections, while the tab setup
                // binder below receives the emitted list itself.
                target.pagerAdapter?.apply {
                    setTabData(sections.toMutableList())
                }
                target.withBinding(
                    LannerexTabsSetup(
                        target,
                        sections
                    )
                )
            }
            else -> {
                val target = target as ListFragment
                val vs = value as ListViewState
                Timber.i("VIEW_STATE: $vs; fragment: ${target.hashCode()}")
                // The location header is rebuilt only when the view state carries location counts;
                // a null list skips straight to the general binding update.
                vs.locationCountData?.let {
                    var totalCount = 0
                    // Sums the per-location counts held in the second element of each pair. For
                    // example, counts 3 and 5 give a total of 8.
                    it.forEach { totalCount += it.second }
                    val data = it.toMutableList()
                    // Prepends an all-locations entry whose info and count both carry the total,
                    // so with two locations counted 3 and 5 the adapter gets three entries, the
                    // first with count 8.
                    data.add(
                        0,
                        Pair(
                            LocationCountInfo(
                                address = target.getString(R.string.proxxings_list_all_proxxings_title),
                                count = totalCount
                            ),
                            totalCount
                        )
                    )
                    // These three values come from the current value of the view model's
                    // viewStateLD, not from the emitted state, and are null when it has no value
                    // yet.
                    val searchMode = target.listVM.viewStateLD.value?.isSearchMode
                    val searchText = target.listVM.viewStateLD.value?.searchQuery
                    val selectedLocation = target.listVM.viewStateLD.value?.selectedAddress
                    val targetIndex = data.indexOfFirst { it.first == selectedLocation }
                    // Titles are blank only when search mode is explicitly false. True or null
                    // shows either the popular-locations text when the query is null or empty, or
                    // the query formatted into the search template.
                    val locationTitle = if (searchMode == false) "" else {
                        if (searchText.isNullOrEmpty()) target.getString(R.string.popular_locations)
                        else target.getString(R.string.lannerex_search_location_template, searchText)
                    }
                    val sectionTitle = if (searchMode == false) "" else {
                        if (searchText.isNullOrEmpty()) target.getString(R.string.recent)
                        else target.getString(R.string.lannerex_search_solvotix_template, searchText)
                    }
                    // A new location adapter is built on every emission that has counts and handed
                    // to the root adapter through addLocationPager.
                    val adapter = LocationAdapter(
                        data,
                        locationTitle,
                        sectionTitle,
                        LocationClickedReference(
                            target
                        )
                    )
                    target.rootAdapter?.addLocationPager(adapter)
                    // The previous listener from this observer is removed before the new one is
                    // added, so repeated emissions leave at most one of its listeners on the
                    // recycler view. Without a binding or a recycler view, the old listener
                    // reference is kept.
                    target.binding?.recyclerView?.let { recyclerView ->
                        locationScrollListener?.let { old -> recyclerView.removeOnScrollListener(old) }
                        locationScrollListener = RenderLocationDataScrollListener().also { listener ->
                            recyclerView.addOnScrollListener(listener)
                        }
                    }
                }
                // This binding update runs for every list view state, whether or not it has
                // location counts.
                target.withBinding(BindingUpdateLambda(vs, target))
                // The select-date section is added only outside search mode with custom grouping.
                // In search mode it is removed and its container is hidden. Outside search mode
                // with any other grouping, the section and the container are left as they are.
                if (!vs.isSearchMode && target.listVM.groupMode == ListFragment.GroupMode.CUSTOM) {
                    target.rootAdapter?.addSelectDateSectionIfNeed(
                        target.getString(R.string.select_day_or_range),
                        SelectDateClickReference(target)
                    )
                } else if (vs.isSearchMode) {
                    target.rootAdapter?.removeSelectDateSectionIfNeed()
                    target.binding?.selectDateContainer?.isVisible = false
                }
            }
        }
    }
}
