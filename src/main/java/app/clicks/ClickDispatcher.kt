/*
 * Provides one View.OnClickListener class that carries many unrelated click actions for messaging,
 * map, wallet, debug and onboarding screens. The class stores an integer kind and two references.
 * Each secondary constructor fixes the kind for one specific pair of argument types, and onClick
 * switches on that kind, casts both references back to those types and calls the matching
 * fragment, view holder, adapter or view model. The primary constructor is private, so every
 * instance comes from a typed constructor and its kind always matches the casts in its branch.
 * Kind 23 has no branch of its own and is handled by the else arm.
 */
package app.clicks

import android.view.View
import android.widget.TextView
import app.messaging.conversations.ConversationMentionMapper
import app.messaging.conversations.ConversationNicknameMapper
import app.photoeditor.PhotoEditorSaveCallback
import app.photoeditor.SaveResultIgnoringCallback
import com.google.android.material.snackbar.Snackbar
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.string
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.base.ui.view.ChipGroupView
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.databinding.DebugSetupLocationMapBinding
import me.solvotix.android.databinding.FragmentDebugBinding
import me.solvotix.android.databinding.FragmentPhotoEditorBinding
import me.solvotix.android.databinding.FragmentRestoreAccountBinding
import me.solvotix.android.databinding.FragmentJaltaTraTabBinding
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingEmojiHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SelectableViewHolder
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsAdapter
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionFragment
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionState
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionViewState
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileBaseViewModel
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileManager
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Shared click listener; [kind] selects which of the screens' click actions runs.
 */
class ClickDispatcher private constructor(val kind: Int, val first: Any, val second: Any?) : View.OnClickListener {

    /**
     * Runs the action chosen by kind. The clicked view is not used: every branch works only on
     * first and second. A kind whose branch does not match the stored types would throw
     * ClassCastException here rather than at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The chip group's answer listener receives the item value passed to the constructor.
            // If no listener is set, nothing happens.
            0 -> {
                val v = first as ChipGroupView
                val arg = second!!
                (v.answerListener)?.itemAnswerClick(arg)
            }
            1 -> {
                val v = first as BlindHandshake
                val arg = second as MapsFragment
                // If the handshake has no profile, the click does nothing.
                val profile = v.profile ?: return
                // A bot profile opens through openCytaDex, keyed by nickname and colour. Any other
                // profile opens by the handshake id, also with the profile colour.
                if (isBot(profile)) {
                    arg.mapsViewModel.openCytaDex(profile.nickname, profile.userColorHex)
                } else {
                    arg.mapsViewModel.openProfile(v.id, profile.userColorHex)
                }
            }
            2 -> {
                val v = first as MessageListItem.MessageEmojiItem
                val arg = second as OutgoingEmojiHolder
                // Only an emoji message sent over Bluetooth whose delivery FAILED reacts to a
                // click. Any other type or status is ignored.
                if (v.message.message.messageType == ConversationType.BLUETOOTH &&
                    v.message.message.deliveredStatus == MessageDeliveredStatus.FAILED
                ) {
                    // The adapter delegate is held through a weak reference. If it has been
                    // collected, the resend request is silently dropped.
                    arg.adapterDelegateWeakRef.get()?.onMessageResendBluetooth(v.message)
                }
            }
            3 -> {
                val v = first as SelectableViewHolder
                val arg = second as MessageListItem.BaseMessageItem
                // Asks the delegate to show the message this one replied to. This is a no-op once
                // the weak reference is cleared.
                v.delegateRef.get()?.onRepliedMessageClick(arg.message)
            }
            4 -> {
                val v = first as ConversationsAdapter.ConversationViewHolder
                val arg = second as ConversationsAdapter
                // A holder with no bound item ignores the click.
                val item = v.item
                if (item != null) {
                    // While action mode is on, a tap behaves like a long click and toggles
                    // selection. The selection indicator is then refreshed from isSelected after
                    // the toggle, so it reflects the new state.
                    if (arg.isActionMode) {
                        arg.onItemLongClick.invoke(item)
                        arg.toggleView(v.absoluteAdapterPosition)
                        v.selectedIndicator.visibleIf(arg.isSelected(v.absoluteAdapterPosition))
                    } else {
                        // Outside action mode, a tap opens the conversation through the adapter's
                        // normal item callback.
                        arg.onItemClick.invoke(item)
                    }
                }
            }
            5 -> {
                val v = first as SelectConversationFragment
                val arg = second as FragmentSelectConversationBinding

                // Splits the selected conversations into two groups. Bluetooth recipients are
                // collected as ids, and XMPP recipients as whole Conversation objects, because
                // their nicknames are needed later.
                val bluetoothIds = mutableListOf<Long>()
                val xmppList = mutableListOf<Conversation>()
                v.adapter.getSelectedItems().forEach {
                    // A conversation counts as nearby when some entry in whosAroundData has the
                    // same nickname as its profile. If whosAroundData has no value, find is
                    // skipped and the result is not nearby.
                    val isNearby =
                        v.viewModel.whosAroundData.value?.find { around -> around.user.nickName == it.profile?.nickname } != null
                    // Notes always go the Bluetooth route. Example: three selected, one nearby,
                    // one note, one remote gives two Bluetooth ids and one XMPP conversation.
                    if (isNearby || it.isNote) {
                        bluetoothIds += it.conversation.id
                    } else {
                        xmppList += it.conversation
                    }
                }
                val messagesToSend = v.args.messages
                // size is the total number of recipients across both routes, and both share calls
                // receive it. In the example above, size is 3 even though each list holds fewer.
                val size = bluetoothIds.size + xmppList.size
                if (bluetoothIds.isNotEmpty()) {
                    v.viewModel.shareMessagesViaBt(bluetoothIds, messagesToSend, size)
                }
                if (xmppList.isNotEmpty()) {
                    // Builds the list of offline users from the XMPP conversations' nicknames.
                    // That list is formatted into a plural string chosen by the recipient count.
                    val users = xmppList.joinToString(transform = ConversationNicknameMapper)
                    val offlineMessage =
                        v.resources.getQuantityString(R.plurals.plurals_user_bluetooth_offline, xmppList.size, users)
                    // The second sentence's plural form depends on the number of messages being
                    // forwarded, not on the number of recipients.
                    val offlineMessage2 =
                        v.resources.getQuantityString(R.plurals.plurals_user_bluetooth_offline_message, messagesToSend!!.size)
                    val fullOfflineMessage = "$offlineMessage $offlineMessage2"
                    val snackbar = Snackbar.make(arg.chatList, fullOfflineMessage, Snackbar.LENGTH_LONG)
                    val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                    // Raises the snackbar text's line limit to 10 so that long lists of offline
                    // users remain readable.
                    snackTextView.maxLines = 10
                    snackbar.show()
                    // The snackbar is shown before the XMPP share call is made. Only conversation
                    // ids are passed on.
                    v.viewModel.shareMessagesViaXmpp(
                        xmppList.map { it.id },
                        messagesToSend,
                        size
                    )
                }
            }
            6 -> {
                val v = first as ShareTextConversationFragment
                val arg = second as FragmentSelectConversationBinding

                // Uses the same nearby-or-note split as the message-forwarding branch, but the
                // payload is the shared text.
                val bluetoothIds = mutableListOf<Long>()
                val xmppList = mutableListOf<Conversation>()
                v.adapter.getSelectedItems().forEach {
                    val isNearby =
                        v.viewModel.whosAroundData.value?.find { around -> around.user.nickName == it.profile?.nickname } != null
                    if (isNearby || it.isNote) {
                        bluetoothIds += it.conversation.id
                    } else {
                        xmppList += it.conversation
                    }
                }
                val messagesToSend = v.args.sharedText
                val size = bluetoothIds.size + xmppList.size
                if (bluetoothIds.isNotEmpty()) {
                    v.viewModel.shareMessagesViaBt(bluetoothIds, messagesToSend, size)
                }
                if (xmppList.isNotEmpty()) {
                    // Offline users are formatted with the mention mapper here, not the nickname
                    // mapper used when forwarding messages.
                    val users = xmppList.joinToString(transform = ConversationMentionMapper)
                    val offlineMessage =
                        v.resources.getQuantityString(
                            R.plurals.plurals_user_bluetooth_offline,
                            xmppList.size,
                            users
                        )
                    // The quantity is fixed at 1 because a single shared text is sent.
                    val offlineMessage2 =
                        v.resources.getQuantityString(R.plurals.plurals_user_bluetooth_offline_message, 1)
                    val fullOfflineMessage = "$offlineMessage $offlineMessage2"
                    val snackbar = Snackbar.make(arg.chatList, fullOfflineMessage, Snackbar.LENGTH_LONG)
                    val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                    snackTextView.maxLines = 10
                    snackbar.show()
                    v.viewModel.shareMessagesViaXmpp(
                        xmppList.map { it.id },
                        messagesToSend,
                        size
                    )
                }
            }
            7 -> {
                val v = first as PhotoEditorFragment
                val arg = second as FragmentPhotoEditorBinding
                // Saves the cropped image through the avatar provider. PhotoEditorSaveCallback
                // receives the fragment, while the second callback ignores the save result.
                v.avatarProvider.saveImage(arg.cropImageView, PhotoEditorSaveCallback(v), SaveResultIgnoringCallback)
            }
            8 -> {
                val v = first as ReceiveMoneyFragment
                val arg = second as ReceiveMoneyViewState
                // Copies the crypto address from the view state captured when the listener was
                // created. A later state change does not update it.
                v.requireContext().copyToClipboard(arg.cryptoAddress)
            }
            9 -> {
                val v = first as DebugFragment
                val arg = second as FragmentDebugBinding
                // Sends the raw vCard text from the debug field to the view model, without any
                // parsing here.
                v.debugVM.fetchVcard(arg.editTextVcard.text.toString())
            }
            10 -> {
                val v = first as DebugSetupLocationMapBinding
                val arg = second as DebugFakeLocationMap
                // Checks run in order. A field already showing an error only produces a toast.
                // Non-empty text saves the location. Empty or null text only asks for input.
                if (v.inputLayoutCoordinates.isErrorEnabled) {
                    arg.requireContext().toast("Invalid location input")
                } else if (!v.editTextCoordinates.text.isNullOrEmpty()) {
                    UIUtil.hideKeyboard(arg.requireActivity())
                    // The marker position is passed even when the marker is null, so
                    // saveFakeLocation may receive null.
                    arg.viewModel.saveFakeLocation(arg.marker?.position)
                    // The marker is redrawn only when a position exists.
                    arg.marker?.position?.let {
                        arg.updateMarker(arg.googleMap!!, it, false)
                    }
                    arg.requireContext().toast("Fake location is saved")
                } else if (v.editTextCoordinates.text.isNullOrEmpty()) {
                    arg.requireContext().toast("Enter location coordinates")
                }
            }
            11 -> {
                val v = first as BitcoinTabFragment
                val arg = second as View
                // Hands the clicked rate button view to the fragment, which anchors its own menu.
                v.onSelectChangeRateClicked(arg)
            }
            12 -> {
                val v = first as BitcoinTabFragment
                val arg = second as String
                // Copies the address string that was captured when the listener was constructed.
                v.requireContext().copyToClipboard(arg)
            }
            13 -> {
                val v = first as FrancoGermanBitcoinTabFragment
                val arg = second as View
                // Shows the course currency menu anchored to the stored button view.
                v.showCourseCurrencyMenu(arg)
            }
            14 -> {
                val v = first as LatinBitcoinTabFragment
                val arg = second as View
                v.showCourseCurrencyMenu(arg)
            }
            15 -> {
                val v = first as DraviTecTabFragment
                val arg = second as String
                // Copies the captured address string to the clipboard.
                v.requireContext().copyToClipboard(arg)
            }
            16 -> {
                val v = first as NewTransactionFragment
                val arg = second as NewTransactionState
                // Opens the transaction URL from the state stored at construction time.
                v.requireContext().openLink(arg.transactionUrl)
            }
            17 -> {
                val v = first as FragmentJaltaTraTabBinding
                val arg = second as JaltaTraTabFragment
                // Hides the "already participating" block at once. The view model then records
                // that it has been displayed.
                v.blockLannerexAlreadyParticipating.visibility = View.GONE
                arg.viewModel.setDisplayedLannerexAlreadyParticipating()
            }
            18 -> {
                val v = first as JaltaTraTabFragment
                val arg = second as String
                // Copies the captured address string to the clipboard.
                v.requireContext().copyToClipboard(arg)
            }
            19 -> {
                val v = first as TransactionSuccessFragment
                val arg = second as TransactionViewState
                // Opens the transaction address link from the stored view state.
                v.requireContext().openLink(arg.transactionAddressLink)
            }
            20 -> {
                val v = first as RestoreFragment
                val arg = second as FragmentRestoreAccountBinding
                // Reads the current word input and passes it to the restore view model as the next
                // word.
                v.restoreViewModel.onNextWord(arg.wordInput.string())
            }
            21 -> {
                val v = first as LannerexVH
                val arg = second as WelneTraItem
                // Invokes the holder's openProfile callback with the item's bh value.
                v.openProfile.invoke(arg.bh)
            }
            22 -> {
                val v = first as SolvotixListItemUiState.Locations.LocationInfo
                // The callback may be null. It is invoked only when both the callback and the
                // location info are present.
                val arg = second as Function1<LocationCountInfo, Unit>?
                v.info?.let {
                    arg?.invoke(it)
                }
            }
            else -> {
                // Reached only for kind 23, which is built by the UserProfileManager constructor.
                val v = first as UserProfileManager
                val arg = second as UserProfileBaseViewModel
                // Hides the bottom navigation before the view model opens the conversation.
                v.bottomNavigationViewVisibilityHandler.update(false)
                arg.openConversation()
            }
        }
    }

    /**
     * Kind 0 accepts any non-null item value and forwards it to the chip group's answer listener.
     */
    constructor(chipGroupView: ChipGroupView, itemValue: Any) : this(0, chipGroupView, itemValue)

    /**
     * For the debug location map, the binding comes first and the fragment second. The same order
     * is used for kind 17.
     */
    constructor(binding: DebugSetupLocationMapBinding, fragment: DebugFakeLocationMap) : this(10, binding, fragment)

    constructor(binding: FragmentJaltaTraTabBinding, fragment: JaltaTraTabFragment) : this(17, binding, fragment)

    /**
     * Kind 1 stores the map fragment so the click can reach its view model.
     */
    constructor(handshake: BlindHandshake, fragment: MapsFragment) : this(1, handshake, fragment)

    constructor(item: MessageListItem.MessageEmojiItem, holder: OutgoingEmojiHolder) : this(2, item, holder)

    constructor(holder: SelectableViewHolder, currentItem: MessageListItem.BaseMessageItem) : this(3, holder, currentItem)

    /**
     * Kind 4 stores both the holder and the adapter. Selection state lives in the adapter, while
     * the indicator view lives in the holder.
     */
    constructor(holder: ConversationsAdapter.ConversationViewHolder, adapter: ConversationsAdapter) : this(4, holder, adapter)

    /**
     * Kinds 5 and 6 share the binding type. They are distinguished only by the fragment type,
     * which selects message forwarding or text sharing.
     */
    constructor(fragment: SelectConversationFragment, binding: FragmentSelectConversationBinding) : this(5, fragment, binding)

    constructor(fragment: ShareTextConversationFragment, binding: FragmentSelectConversationBinding) : this(6, fragment, binding)

    constructor(fragment: PhotoEditorFragment, binding: FragmentPhotoEditorBinding) : this(7, fragment, binding)

    constructor(fragment: ReceiveMoneyFragment, viewState: ReceiveMoneyViewState) : this(8, fragment, viewState)

    constructor(fragment: DebugFragment, binding: FragmentDebugBinding) : this(9, fragment, binding)

    /**
     * The two BitcoinTabFragment constructors differ in their second parameter. A View gives kind
     * 11, which opens the rate menu, and a String gives kind 12, which copies an address.
     */
    constructor(fragment: BitcoinTabFragment, rateButton: View?) : this(11, fragment, rateButton)

    constructor(fragment: BitcoinTabFragment, btcAddress: String) : this(12, fragment, btcAddress)

    constructor(fragment: FrancoGermanBitcoinTabFragment, rateButton: View?) : this(13, fragment, rateButton)

    constructor(fragment: LatinBitcoinTabFragment, rateButton: View?) : this(14, fragment, rateButton)

    constructor(fragment: DraviTecTabFragment, btcAddress: String) : this(15, fragment, btcAddress)

    /**
     * Kinds 16 and 19 accept a nullable state, which is later read for its link.
     */
    constructor(fragment: NewTransactionFragment, state: NewTransactionState?) : this(16, fragment, state)

    constructor(fragment: JaltaTraTabFragment, btcAddress: String) : this(18, fragment, btcAddress)

    constructor(fragment: TransactionSuccessFragment, viewState: TransactionViewState?) : this(19, fragment, viewState)

    constructor(fragment: RestoreFragment, binding: FragmentRestoreAccountBinding) : this(20, fragment, binding)

    constructor(holder: LannerexVH, listItem: WelneTraItem) : this(21, holder, listItem)

    /**
     * Kind 22 keeps the location info together with an optional callback that receives its
     * LocationCountInfo.
     */
    constructor(
        locationCountInfo: SolvotixListItemUiState.Locations.LocationInfo,
        onClick: Function1<LocationCountInfo, Unit>?
    ) : this(22, locationCountInfo, onClick)

    /**
     * Kind 23 has no matching branch number and is handled by the else arm of onClick.
     */
    constructor(manager: UserProfileManager, userProfileVM: UserProfileBaseViewModel) : this(23, manager, userProfileVM)
}
