/*
 * Bundles thirteen separate LiveData observers into one Observer<Any?> class. Each constructor
 * stores a fixed integer kind together with the object it works on, and onChanged switches on that
 * kind to cast both the target and the incoming value to the types that branch expects. Because
 * value is typed Any?, these types are checked only at run time, so registering an instance on a
 * source of the wrong type can fail at the cast on the first emission. The branches either update
 * fragment views or push new values into view-model LiveData or flows, and one branch launches a
 * coroutine in viewModelScope. Instances share no state beyond the target each one holds.
 */
package observers

import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.solvotix.android.R
import me.solvotix.android.base.ui.SolvotixFragment
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import me.solvotix.android.presentation.zalnenia.CalendarFragment
import me.solvotix.android.presentation.zalnenia.CalendarViewState
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.CurrentTransactionState
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsViewModel
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.ListViewModel
import me.solvotix.android.presentation.lannerex.list.SectionData
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel

import org.threeten.bp.LocalDate

import timber.log.Timber
import app.preview.bindings.PreviewAvatarBinding
import app.preview.bindings.PreviewTextVisibility
import app.preview.bindings.PreviewToolbarSetup
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem

/**
 * One observer type that dispatches on [kind] to the handler for its [target].
 */
class TaggedObserver : Observer<Any?> {

    /**
     * Selects the branch in onChanged and is set only by the constructors, which give each target
     * type its own value from 0 to 12, so kind and the runtime class of target always agree.
     */
    val kind: Int
    /**
     * Held as Any, and each branch casts it back to the type its constructor accepted; the
     * observer keeps this reference for as long as it stays registered.
     */
    val target: Any

    // 8
    constructor(liveData: MediatorLiveData<Boolean>) {
        // Kind 8 relays each value into the given MediatorLiveData; the number, not the
        // constructor's position in the class, decides the branch.
        this.kind = 8
        this.target = liveData
    }

    // 0
    constructor(fragment: SolvotixFragment) {
        this.kind = 0
        this.target = fragment
    }

    // 1
    constructor(viewModel: ConversationViewModel) {
        this.kind = 1
        this.target = viewModel
    }

    // 2
    constructor(fragment: CalendarFragment) {
        this.kind = 2
        this.target = fragment
    }

    // 3
    constructor(fragment: PreviewSolvotixFragment) {
        this.kind = 3
        this.target = fragment
    }

    // 4
    constructor(fragment: SendMoneyFragment) {
        this.kind = 4
        this.target = fragment
    }

    // 5
    constructor(viewModel: AfricanBitcoinTabViewModel) {
        this.kind = 5
        this.target = viewModel
    }

    // 6
    constructor(fragment: MadeProxxingsFragment) {
        this.kind = 6
        this.target = fragment
    }

    // 7
    constructor(viewModel: SelletixRewardsViewModel) {
        this.kind = 7
        this.target = viewModel
    }

    // 9
    constructor(fragment: LannerexMainFragment) {
        this.kind = 9
        this.target = fragment
    }

    // 10
    constructor(fragment: ListFragment) {
        this.kind = 10
        this.target = fragment
    }

    // 11
    constructor(viewModel: ListViewModel) {
        this.kind = 11
        this.target = viewModel
    }

    // 12
    constructor(viewModel: WhosAroundViewModel) {
        this.kind = 12
        this.target = viewModel
    }

    /**
     * Needed for the casts to MediatorLiveData<Boolean>, List<SectionData>, List<WelneTraItem> and
     * MutableLiveData<List<ConversationView>>, whose type arguments are erased and so go unchecked
     * at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 11 are matched explicitly, and any other kind falls to the else branch, which
        // only the kind 12 constructor can produce.
        when (kind) {

            0 -> {
                (target as SolvotixFragment).apply {
                    // Kind 0 ignores the emitted value entirely, so any emission, null included,
                    // just shows the connection error.
                    showConnectionError()
                }
            }

            1 -> {
                (target as ConversationViewModel).apply {
                    // A null emission falls back to the view model's existing profile, so
                    // contactProfile is never null below.
                    val contactProfile = (value as ProxProfile?) ?: profile
                    this.contactProfile = contactProfile
                    // The avatar LiveData is set before the coroutine is launched, so the avatar
                    // and the in-memory profile change together in this call.
                    this.avatarModelMutable.value = contactProfile.toAvatarModel()
                    viewModelScope.launch {
                        // Runs in viewModelScope, so the update is cancelled if the view model is
                        // cleared first.
                        updateContactProfile(contactProfile)
                    }
                }
            }

            2 -> {
                (target as CalendarFragment).apply {
                    val viewState: CalendarViewState = value as CalendarViewState
                    // Only in single-date mode with a mainColorId other than -1 does the calendar
                    // select a date; range mode leaves the selection as it is.
                    if (!viewState.rangeMode && viewState.mainColorId != -1) {
                        // Read at each emission, so the selected date follows the device clock at
                        // that moment.
                        val date = LocalDate.now()
                        withBinding {
                            selectDate(date)
                        }
                    }
                }
            }

            3 -> {
                (target as PreviewSolvotixFragment).apply {
                    val currentState: EditSolvotixViewState = value as EditSolvotixViewState
                    // The three bindings are applied in this order (toolbar, avatar, text
                    // visibility), each from the same state snapshot.
                    withBinding(PreviewToolbarSetup(this, currentState))
                    withBinding(PreviewAvatarBinding(currentState, this))
                    withBinding(PreviewTextVisibility(currentState, this))
                }
            }

            4 -> {
                (target as SendMoneyFragment).apply {
                    val currentTransactionState: CurrentTransactionState = value as CurrentTransactionState
                    Timber.d("currentTransactionState observer value: ${currentTransactionState.minerFeeCrypto} raw tx: ${currentTransactionState.rawTxJson?.amount}")
                    // The tooltip needs both this transaction state and the latest view state;
                    // while the view state is null nothing is updated.
                    val viewState = viewModel.viewStateSF.value as SendMoneyViewState?
                    if (viewState != null) {
                        // a fee of -1 marks an invalid network fee, shown as zero
                        val minerFeeCrypto = if (viewState.activeNetworkFee?.fee == -1L) {
                            // When fee is -1L, the crypto figure is 0 formatted by toBtcString; a
                            // null activeNetworkFee makes the comparison false, so the
                            // transaction's own fee is used.
                            toBtcString(0.toDouble())
                        } else {
                            currentTransactionState.minerFeeCrypto.toBtcString()
                        }
                        // The fiat figure repeats the same test, so both figures are either zero
                        // or both taken from currentTransactionState.
                        val minerFeeFiat = if (viewState.activeNetworkFee?.fee == -1L) {
                            toFiatString(0.toDouble())
                        } else {
                            currentTransactionState.minerFeeFiat.toFiatString()
                        }
                        // If binding or the tooltip view is null, the safe calls skip the update.
                        binding?.textViewTooltip2?.apply {
                            // The format string receives four arguments in order: crypto fee,
                            // crypto currency, fiat fee and the fiat currency title resolved from
                            // its resource id.
                            text = getString(
                                R.string.send_money_tooltip_2,
                                minerFeeCrypto, viewState.currentCryptoCurrency,
                                minerFeeFiat, getString(viewState.currentFiatCurrency.titleResourceId)
                            )
                        }
                    }
                }
            }

            // Maps registration plus current/needed lannerex counts into the balance holder. Kind
            // 7 does the same with a different holder type.
            5 -> {
                (target as AfricanBitcoinTabViewModel).apply {
                    // The cast is to a non-null type, so a null emission throws here.
                    val distributionData: DistributionData = (value as DistributionData)
                    Timber.d("distributionBalanceEventObserver updated: $distributionData DISTRIBUTION")
                    lannerexBalanceFlow.value = LannerexBalanceHolder(
                        distributionData.registered, LannerexBalanceData(
                            distributionData.currentProxxingsCount,
                            distributionData.neededProxxingsCount
                        )
                    )
                }
            }

            6 -> {
                (target as MadeProxxingsFragment).let { fragment ->
                    val viewState = value as List<SectionData>

                    Timber.d("current [sections viewState]: $viewState; fragment: ${fragment.hashCode()} DISTRIBUTION")
                    // Example: an empty list before the unique proxying has been received shows
                    // the progress bar, while an empty list afterwards, or any non-empty list,
                    // hides it.
                    fragment.binding?.progressBar?.visibility =
                        if (viewState.isEmpty() && !fragment.viewModel.isUniqueProxyingReceived()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // All section adapters are removed first, so each emission rebuilds the
                    // sections from scratch in list order instead of adding to earlier ones.
                    fragment.rootAdapter?.removeAllSectionsAdapters()
                    viewState?.forEach { sectionData ->
                        fragment.rootAdapter?.addSectionAdapterIfNeed(
                            SectionAdapter(
                                sectionData,
                                fragment
                            )
                        )
                        // Every selected section triggers a load, so with several selected
                        // sections loadSectionProxxings runs once for each.
                        if (sectionData.isSelected) {
                            sectionData.sectionIndex
                            fragment.loadSectionProxxings(sectionData)
                        }
                    }
                }
            }

            7 -> {
                (target as SelletixRewardsViewModel).apply {
                    val distributionData: DistributionData = (value as DistributionData)
                    Timber.d("distributionBalanceEventObserver updated: $distributionData DISTRIBUTION")
                    // Fully qualified because the simple name LannerexBalanceHolder already refers
                    // to the imported africanbitcoin class.
                    distValueLiveData.value = me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder(
                        distributionData.registered, LannerexBalanceData(
                            distributionData.currentProxxingsCount,
                            distributionData.neededProxxingsCount
                        )
                    )
                }
            }

            8 -> {
                (target as MediatorLiveData<Boolean>).apply {
                    // A null Boolean passes through unchanged, so the mediator can emit null.
                    this.value = (value as Boolean?)
                }
            }

            9 -> {
                (target as LannerexMainFragment).apply {
                    val range = (value as DateRange)
                    Timber.d("SELECTED-DATE-RANGE $range")
                    // Each emitted DateRange goes unchanged to the main view model as the custom
                    // range, and no comparison with the previous range is made here.
                    mainViewModel.setCustomDateRange(range)
                }
            }

            10 -> {
                (target as ListFragment).let { fragment ->
                    val proxxingsList = value as List<WelneTraItem>

                    // drop the pending adapter from the concat adapter and refresh the one before it
                    val pendingAdapter = fragment.previousLannerexAdapter
                    if (pendingAdapter != null) {
                        fragment.rootAdapter?.mainAdapter?.adapters?.forEachIndexed { i, adapter ->
                            if (adapter == pendingAdapter) {
                                fragment.rootAdapter?.mainAdapter?.adapters?.get(i - 1)
                                    ?.notifyDataSetChanged()
                                fragment.rootAdapter?.mainAdapter?.removeAdapter(adapter)
                            }
                        }
                    }

                    // toMutableList always builds a new list, so the adapter never receives the
                    // same list instance that the LiveData holds.
                    fragment.lannerexAdapter?.submitList(proxxingsList.toMutableList())
                }
            }

            11 -> {
                (target as ListViewModel).apply {
                    // Example: with a proxxingsList of size 20, a total of 20 is not published,
                    // while 25 or null is, since an Int never equals null.
                    val totalCount = value as Int?
                    if (proxxingsList.size != totalCount) {
                        totalCountMutable.value = totalCount
                    }
                }
            }

            else /*12*/ -> {
                (target as WhosAroundViewModel).apply {
                    // The conversation list is published first, and the who's-around list is then
                    // rebuilt against this same list.
                    val conversations = (value as List<ConversationView>)
                    (conversationsMLD as MutableLiveData<List<ConversationView>>).value = conversations
                    // If whosAroundLive has no value yet, only conversationsMLD is updated and no
                    // unread counts are merged.
                    whosAroundLive.value?.let { whosAroundList ->
                        whosAroundMutable.value = whosAroundList.map { whosAroundUiModel ->
                            val whosAroundProfile = whosAroundUiModel.username
                            // Matches a user whose profile nickname equals the username; find
                            // takes the first matching conversation, and with no match the unread
                            // count is set to 0.
                            val conversationView = conversations.find { it.profile?.nickname == whosAroundProfile }
                            return@map whosAroundUiModel.copy(
                                unreadMessageCount = conversationView?.unreadMessageCount ?: 0,
                            )
                        }
                    }
                }
            }
        }
    }
}
