/*
 * Routes clicks from many screens through one View.OnClickListener class by tagging each instance
 * with an integer kind from 0 to 28. Each secondary constructor accepts a specific pair of types,
 * stores them in target and argument, and fixes the kind. onClick then casts both values back to
 * those types and runs one action. Those actions open links, copy text to the clipboard, show
 * menus, dismiss dialogs, resend failed Bluetooth messages, update view models and emit list
 * intentions. An instance holds only what its constructor received and never changes it, so no
 * state is shared between listeners.
 */
package app.ui.link

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.base.ui.materialpopupmenu.internal.PopupMenuAdapter
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.databinding.DebugSetupLocationMapBinding
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.databinding.FragmentJaltaTraTabBinding
import me.solvotix.android.databinding.FragmentStartGuideBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingMediaHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SelectableViewHolder
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.onboarding.restore.SuggestionsAdapter
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.DateSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.ProfileSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState
import me.solvotix.android.presentation.whosaround.SolvotixBotDescriptionFragment
import me.solvotix.android.presentation.whosaround.WhosAroundViewHolder

/**
 * Click listener shared by many screens. Each constructor stores the two
 * captured values and a [kind] that selects the action run in [onClick].
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Set by exactly one constructor to a value from 0 to 28 and never changed. It must agree with
     * the types stored in target and argument, because onClick casts those fields based on this
     * value alone.
     */
    val kind: Int
    /**
     * Usually the object that performs the action, such as a fragment, view holder, adapter or
     * function. In kinds 19 and 26 the roles are swapped: target holds a binding or view state,
     * and argument holds the fragment.
     */
    val target: Any
    /**
     * Data the action needs, captured when the listener is built. Because it is stored, a later
     * change to the source (for example, a newer view state) is not seen until a new listener is
     * created.
     */
    val argument: Any

    /**
     * The overload is picked from the static types of the call. Some target types appear twice and
     * differ only in the argument: DraviTecTabFragment with a View gives kind 16 (menu), but with
     * a String gives kind 17 (clipboard copy). JaltaTraTabFragment is split the same way between
     * kinds 18 and 20, and BaseMessageItem between kinds 4 and 5.
     */
    constructor(target: MaterialPopupMenu.AbstractPopupMenuItem, argument: PopupMenuAdapter) { kind = 0; this.target = target; this.argument = argument }
    constructor(target: BackupVerificationFragment, argument: FragmentBackupVerificationBinding) { kind = 1; this.target = target; this.argument = argument }
    constructor(target: MapsFragment, argument: BlindHandshake) { kind = 2; this.target = target; this.argument = argument }
    constructor(target: CytaDexFragment, argument: String) { kind = 3; this.target = target; this.argument = argument }
    constructor(target: MessageListItem.BaseMessageItem, argument: OutgoingMediaHolder) { kind = 4; this.target = target; this.argument = argument }
    constructor(target: MessageListItem.BaseMessageItem, argument: SelectableViewHolder) { kind = 5; this.target = target; this.argument = argument }
    constructor(target: PreviewSolvotixFragment, argument: String) { kind = 6; this.target = target; this.argument = argument }
    constructor(target: SolvotixTabFragment, argument: EditSolvotixViewState) { kind = 7; this.target = target; this.argument = argument }
    constructor(target: ReceiveMoneyFragment, argument: ReceiveMoneyViewState) { kind = 8; this.target = target; this.argument = argument }
    /**
     * This accepts any two-argument function, but onClick later treats it as (Int,
     * FeeWithPriority) -> Unit. The function handed in must take those parameter types.
     */
    constructor(target: Function2<*, *, *>, argument: me.solvotix.android.domain.model.wallet.FeeWithPriority) { kind = 9; this.target = target; this.argument = argument }
    constructor(target: DebugFakeLocationMap, argument: DebugSetupLocationMapBinding) { kind = 10; this.target = target; this.argument = argument }
    constructor(target: AfricanBitcoinTabFragment, argument: View) { kind = 11; this.target = target; this.argument = argument }
    constructor(target: BelnoVanTabFragment, argument: View) { kind = 12; this.target = target; this.argument = argument }
    constructor(target: BitcoinTabFragment, argument: String) { kind = 13; this.target = target; this.argument = argument }
    constructor(target: BelvoToTabFragment, argument: View) { kind = 14; this.target = target; this.argument = argument }
    constructor(target: IndoPacificBitcoinTabFragment, argument: View) { kind = 15; this.target = target; this.argument = argument }
    constructor(target: DraviTecTabFragment, argument: View) { kind = 16; this.target = target; this.argument = argument }
    constructor(target: DraviTecTabFragment, argument: String) { kind = 17; this.target = target; this.argument = argument }
    constructor(target: JaltaTraTabFragment, argument: View) { kind = 18; this.target = target; this.argument = argument }
    constructor(target: FragmentJaltaTraTabBinding, argument: JaltaTraTabFragment) { kind = 19; this.target = target; this.argument = argument }
    constructor(target: JaltaTraTabFragment, argument: String) { kind = 20; this.target = target; this.argument = argument }
    /**
     * This accepts any no-argument function; onClick invokes it and ignores its result before
     * dismissing the stored dialog.
     */
    constructor(target: Function0<*>, argument: BottomSheetDialog) { kind = 21; this.target = target; this.argument = argument }
    constructor(target: SuggestionsAdapter, argument: String) { kind = 22; this.target = target; this.argument = argument }
    constructor(target: StartGuideFragment, argument: FragmentStartGuideBinding) { kind = 23; this.target = target; this.argument = argument }
    constructor(target: DateSolvotixListViewHolder, argument: SolvotixListItemUiState.DateHeader) { kind = 24; this.target = target; this.argument = argument }
    constructor(target: ProfileSolvotixListViewHolder, argument: SolvotixListItemUiState.Profile) { kind = 25; this.target = target; this.argument = argument }
    constructor(target: UserProfileViewState, argument: UserProfileFragment) { kind = 26; this.target = target; this.argument = argument }
    constructor(target: SolvotixBotDescriptionFragment, argument: BotTypeEnum) { kind = 27; this.target = target; this.argument = argument }
    constructor(target: WhosAroundViewHolder, argument: WhosAround) { kind = 28; this.target = target; this.argument = argument }

    /**
     * Kinds are tested in ascending order and every matching branch returns, so each click runs
     * exactly one action.
     */
    override fun onClick(view: View) {
        if (kind == 0) { // PopupMenuAdapter
            val item = target as MaterialPopupMenu.AbstractPopupMenuItem; val v = argument as PopupMenuAdapter
            // The item's callback always runs first. The adapter's dismiss callback follows only
            // when the item has dismissOnSelect set, so items without it leave the popup open.
            item.callback.invoke(); if (item.dismissOnSelect) v.dismissCallback.invoke()
            return
        }
        if (kind == 1) { // BackupVerificationFragment
            val f = target as BackupVerificationFragment; val db = argument as FragmentBackupVerificationBinding
            // The field is cleared and the view model advances only when checkWord accepts the
            // typed text. A rejected word stays in the input so it can be corrected.
            if (f.backupVerificationVM.checkWord(db.wordInput.text.toString())) { db.wordInput.setText(""); f.backupVerificationVM.nextWord() }
            return
        }
        if (kind == 2) { // MapsFragment
            val f = target as MapsFragment; val data = argument as BlindHandshake
            // The bottom sheet is hidden before the conversation is opened. The conversation is
            // looked up by the captured handshake's username.
            f.hideBottomSheet(); f.mapsViewModel.openConversation(data.username)
            return
        }
        if (kind == 3) { // CytaDexFragment
            val f = target as CytaDexFragment; val url = argument as String
            // Here openLink is called on the fragment itself, whereas kinds 6 and 7 call it on the
            // fragment's context.
            f.openLink(url)
            return
        }
        if (kind == 4) { // OutgoingMediaHolder
            val vh = target as MessageListItem.BaseMessageItem; val holder = argument as OutgoingMediaHolder
            // A resend happens only for a message that is both of Bluetooth type and marked
            // FAILED; any other click does nothing. The delegate is reached through a reference
            // whose get() may return null, in which case the click is also dropped.
            if (vh.message.message.messageType == ConversationType.BLUETOOTH && vh.message.message.deliveredStatus == MessageDeliveredStatus.FAILED) holder.adapterDelegateRef.get()?.onMessageResendBluetooth(vh.message)
            return
        }
        if (kind == 5) { // SelectableViewHolder
            val vh = target as MessageListItem.BaseMessageItem; val selHolder = argument as SelectableViewHolder
            // This follows the same resend rule as kind 4, but goes through the selectable
            // holder's delegateRef instead of adapterDelegateRef.
            if (vh.message.message.messageType == ConversationType.BLUETOOTH && vh.message.message.deliveredStatus == MessageDeliveredStatus.FAILED) selHolder.delegateRef.get()?.onMessageResendBluetooth(vh.message)
            return
        }
        if (kind == 6) { // PreviewSolvotixFragment
            val f = target as PreviewSolvotixFragment; val url = argument as String
            // requireContext() is evaluated at click time, not at construction, so the fragment's
            // current context is used.
            f.requireContext().openLink(url)
            return
        }
        if (kind == 7) { // SolvotixTabFragment
            val f = target as SolvotixTabFragment; val state = argument as EditSolvotixViewState
            // The link comes from the EditSolvotixViewState captured with this listener, not from
            // any state the fragment holds at click time.
            f.requireContext().openLink(state.link)
            return
        }
        if (kind == 8) { // ReceiveMoneyFragment
            val f = target as ReceiveMoneyFragment; val state = argument as ReceiveMoneyViewState
            // The address copied is the one in the ReceiveMoneyViewState captured at construction.
            f.requireContext().copyToClipboard(state.cryptoAddress)
            return
        }
        if (kind == 9) { // me.solvotix.android.domain.model.wallet.FeeWithPriority
            val listener = target as Function2<Int, FeeWithPriority, Unit>; val feeWithPriority = argument as FeeWithPriority
            // The clicked view's id goes in as the first parameter. This lets one function serve
            // several views, each bound to its own FeeWithPriority and told apart by id.
            listener.invoke(view.id, feeWithPriority)
            return
        }
        if (kind == 10) { // DebugFakeLocationMap
            val f = target as DebugFakeLocationMap; val binding = argument as DebugSetupLocationMapBinding
            // Reset order: remove the map marker if there is one, clear the coordinate text, and
            // save null as the fake location. The confirmation toast follows.
            f.marker?.remove(); binding.editTextCoordinates.setText(""); f.viewModel.saveFakeLocation(null)
            f.requireContext().toast("Fake location is reset")
            return
        }
        if (kind == 11) { // AfricanBitcoinTabFragment
            val f = target as AfricanBitcoinTabFragment; val it = argument as View
            // Kinds 11, 12, 14, 15 and 16 pass the View captured at construction, which need not
            // be the clicked view, to the fragment's showCourseCurrencyMenu.
            f.showCourseCurrencyMenu(it)
            return
        }
        if (kind == 12) { // BelnoVanTabFragment
            val f = target as BelnoVanTabFragment; val it = argument as View
            f.showCourseCurrencyMenu(it)
            return
        }
        if (kind == 13) { // BitcoinTabFragment
            val f = target as BitcoinTabFragment; val data = argument as String
            // The string copied is the one captured at construction.
            f.requireContext().copyToClipboard(data)
            return
        }
        if (kind == 14) { // BelvoToTabFragment
            val f = target as BelvoToTabFragment; val it = argument as View
            f.showCourseCurrencyMenu(it)
            return
        }
        if (kind == 15) { // IndoPacificBitcoinTabFragment
            val f = target as IndoPacificBitcoinTabFragment; val it = argument as View
            f.showCourseCurrencyMenu(it)
            return
        }
        if (kind == 16) { // DraviTecTabFragment
            val f = target as DraviTecTabFragment; val it = argument as View
            f.showCourseCurrencyMenu(it)
            return
        }
        if (kind == 17) { // DraviTecTabFragment, address copy
            val f = target as DraviTecTabFragment; val addr = argument as String
            // This branch shares its target type with kind 16 but copies the stored string instead
            // of showing a menu.
            f.requireContext().copyToClipboard(addr)
            return
        }
        if (kind == 18) { // JaltaTraTabFragment
            val f = target as JaltaTraTabFragment; val touchedView = argument as View
            // Unlike the other tab fragments, this call runs inside a coroutine in the fragment's
            // lifecycleScope. That scope is cancelled when the lifecycle is destroyed, so the call
            // may not complete if that happens first.
            f.lifecycleScope.launch { f.showCourseCurrencyMenu(touchedView) }
            return
        }
        if (kind == 19) { // FragmentJaltaTraTabBinding
            val binding = target as FragmentJaltaTraTabBinding; val f = argument as JaltaTraTabFragment
            // The block is hidden on screen first, then the view model is told through
            // setDisplayMakingProxxingsCard.
            binding.proxxingsDistributionBlock.visibility = View.GONE; f.viewModel.setDisplayMakingProxxingsCard()
            return
        }
        if (kind == 20) { // JaltaTraTabFragment, address copy
            val f = target as JaltaTraTabFragment; val addr = argument as String
            f.requireContext().copyToClipboard(addr)
            return
        }
        if (kind == 21) { // BottomSheetDialog
            val f = target as Function0<Unit>; val dialogBinder = argument as BottomSheetDialog
            // The callback is invoked before the dialog is dismissed, so it runs while the dialog
            // is still showing.
            f.invoke(); dialogBinder.dismiss()
            return
        }
        if (kind == 22) { // SuggestionsAdapter
            val adapter = target as SuggestionsAdapter; val suggestion = argument as String
            // The suggestion text captured for this row is passed unchanged to the adapter's
            // clickListener.
            adapter.clickListener.invoke(suggestion)
            return
        }
        if (kind == 23) { // StartGuideFragment
            val f = target as StartGuideFragment; val binding = argument as FragmentStartGuideBinding
            // The headline text is read from the input at click time, not captured earlier, and
            // handed to onLetsGoClick. The lostSymbolsCount view is then hidden.
            f.viewModel.onLetsGoClick(binding.editTextHeadline.text.toString()); binding.lostSymbolsCount.visibility = View.GONE
            return
        }
        if (kind == 24) { // SolvotixListItemUiState.DateHeader
            val vh = target as DateSolvotixListViewHolder; val d = argument as SolvotixListItemUiState.DateHeader
            // An expanded group sends a null position and a collapsed one sends its current
            // position. For example, a collapsed header at adapter position 4 emits
            // ExpandOrCollapseDateGroup(datetime, 4), and an expanded one emits (datetime, null).
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to an item.
            vh.onIntention(SolvotixListIntention.ExpandOrCollapseDateGroup(d.datetime, if (vh.expanded) null else vh.absoluteAdapterPosition))
            return
        }
        if (kind == 25) { // SolvotixListItemUiState.Profile
            val vh = target as ProfileSolvotixListViewHolder; val p = argument as SolvotixListItemUiState.Profile
            // Only the profile's id goes into the intention; the rest of the captured Profile is
            // not used here.
            vh.onIntention(SolvotixListIntention.ExpandOrCollapseProfile(p.id))
            return
        }
        if (kind == 26) { // UserProfileFragment
            val state = target as UserProfileViewState; val f = argument as UserProfileFragment
            // The blocked flag comes from the captured view state. The !! throws a
            // NullPointerException if the fragment's binding is null when the click arrives.
            f.menuManager.showMenuPopup(f.binding?.imageViewMenu!!, state.blocked, f)
            return
        }
        if (kind == 27) { // BotTypeEnum
            val f = target as SolvotixBotDescriptionFragment; val type = argument as BotTypeEnum
            // The message id to share is taken from the captured BotTypeEnum.
            f.shareMessage(type.shareMessageId)
            return
        }
        if (kind == 28) { // WhosAround
            val vh = target as WhosAroundViewHolder; val w = argument as WhosAround
            // The captured WhosAround item is forwarded to the holder's onClick function.
            vh.onClick.invoke(w)
            return
        }
    }
}
