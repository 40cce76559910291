/*
 * Handles clicks from many screens and holders through one View.OnClickListener. Each public
 * constructor stores its target as Any with a fixed kind number, and onClick casts target back to
 * the type tied to that kind before acting. The actions are toggling a checkbox, dismissing a
 * dialog, going back, calling a view model or fragment method, opening a link, or logging on a new
 * thread. Every constructor maps its parameter type to the kind whose branch casts to that type,
 * so the casts match for any instance built here.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import android.util.Log
import androidx.navigation.fragment.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.databinding.DialogBackupCancelBinding
import me.solvotix.android.databinding.FragmentAdditionalBackupBinding
import me.solvotix.android.presentation.backup.words.BackupWordsFragment
import me.solvotix.android.presentation.maps.regiones.RegionsMapFragment
import me.solvotix.android.presentation.messaging.MessagingDeleteDialog
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment
import me.solvotix.android.presentation.messaging.conversationlist.DeleteConversationsLambda
import me.solvotix.android.presentation.messaging.conversationlist.NotifyAdapterChangedLambda
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorFragment
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreFailedFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SelectDatePeriodSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.testcore.TestCxxCoreActivity

// Click listener shared by several screens; kind selects which action runs on target.
class MultiClickListener private constructor(val kind: Int, val target: Any) :
    View.OnClickListener {

    /**
     * Kind numbers do not follow the order of these constructors. The when in onClick ties each
     * number to its action, and 23 has no branch of its own but reaches else.
     */
    constructor(target: AlertDialog) : this(2, target)
    constructor(target: DialogBackupCancelBinding) : this(0, target)
    constructor(target: FragmentAdditionalBackupBinding) : this(8, target)
    constructor(target: BackupWordsFragment) : this(1, target)
    constructor(target: RegionsMapFragment) : this(3, target)
    constructor(target: ConversationFragment) : this(4, target)
    constructor(target: ConversationsFragment) : this(5, target)
    constructor(target: ShareTextConversationFragment) : this(6, target)
    constructor(target: ZalneNiaFragment) : this(7, target)
    constructor(target: PhotoEditorFragment) : this(9, target)
    constructor(target: SettingsFragment) : this(10, target)
    constructor(target: BelnoVanTabFragment) : this(11, target)
    constructor(target: BitcoinTabFragment) : this(12, target)
    constructor(target: FrancoGermanBitcoinTabFragment) : this(13, target)
    constructor(target: InfoBitcoinFragment) : this(14, target)
    constructor(target: LatinBitcoinTabFragment) : this(15, target)
    constructor(target: DraviTecTabFragment) : this(16, target)
    constructor(target: HelpSelletixFragment) : this(17, target)
    constructor(target: RestoreFailedFragment) : this(18, target)
    constructor(target: RestoreFragment) : this(19, target)
    constructor(target: StartGuideFragment) : this(20, target)
    constructor(target: LannerexVH) : this(21, target)
    constructor(target: SelectDatePeriodSolvotixListViewHolder) : this(22, target)
    constructor(target: TestCxxCoreActivity) : this(23, target)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as DialogBackupCancelBinding
                // If the checkbox also has a kind-0 MultiCheckedChangeListener, changing isChecked
                // here fires it, so tapping the row enables or disables positiveBtn as well.
                target.checkbox.isChecked = !target.checkbox.isChecked
            }
            1 -> {
                target as BackupWordsFragment
                // Reading viewModelLazy.value creates the view model on the first click if nothing
                // has created it yet.
                target.viewModelLazy.value.getNextWord()
            }
            2 -> {
                target as AlertDialog
                target.dismiss()
            }
            3 -> {
                target as RegionsMapFragment
                // This pops the navigation back stack directly. Kinds 9 and 19 go through the
                // activity's onBackPressed instead.
                target.findNavController().popBackStack()
            }
            4 -> {
                target as ConversationFragment
                // The manager handles back only when it exists and is not in search mode, and only
                // after the notification manager is told that the conversation closed. Otherwise
                // the activity's back press runs, which does nothing if the fragment has no
                // activity.
                if (null != target.recyclerManager && !target.recyclerManager!!.isSearchMode()) {
                    target.messageNotificationManager.onConversationClosed()
                    target.recyclerManager?.onBackPressed()
                } else {
                    target.activity?.onBackPressed()
                }
            }
            5 -> {
                val selectedConversations =
                    (target as ConversationsFragment).viewModel.conversationListItemFromDeleteLiveData.value
                // A null LiveData value counts as zero, so no dialog appears when nothing is
                // selected. With 3 selected, each plural resource gets 3 both as its quantity and
                // as its format argument.
                val count = selectedConversations?.size ?: 0

                if (count > 0) {
                    val deleteDialog = MessagingDeleteDialog()
                    deleteDialog.showDialog(
                        target.requireContext(),
                        target.resources.getQuantityString(
                            R.plurals.plurals_dialog_delete_chat_title,
                            count,
                            count
                        ),
                        target.resources.getQuantityString(
                            R.plurals.plurals_dialog_delete_chat,
                            count,
                            count
                        ),
                        DeleteConversationsLambda(target),
                        NotifyAdapterChangedLambda(target)
                    )
                }
            }
            6 -> {
                val adapter = (target as ShareTextConversationFragment).adapter
                // The selected conversation IDs are sent along with the text from the fragment
                // arguments. An empty selection passes an empty list, since nothing here checks
                // the size.
                val selectedItemsIDs = adapter.getSelectedItems()
                    .map { it.conversation.id }
                val messageText = target.args.sharedText
                target.viewModel.shareMessagesViaXmpp(selectedItemsIDs, messageText)
            }
            7 -> {
                (target as ZalneNiaFragment).zalneNiaViewModel.onEditClick()
            }
            8 -> {
                // This is the same checkbox toggle as kind 0, on a different binding.
                target as FragmentAdditionalBackupBinding
                target.checkbox.isChecked = !target.checkbox.isChecked
            }
            9 -> {
                (target as PhotoEditorFragment).requireActivity().onBackPressed()
            }
            10 -> {
                (target as SettingsFragment).settingsVM.openChangeLanguage()
            }
            11 -> {
                (target as BelnoVanTabFragment).showBottomSheetDistributionSoonDialog()
            }
            12 -> {
                (target as BitcoinTabFragment).onSelectChangeRateClicked(view)
            }
            13 -> {
                (target as FrancoGermanBitcoinTabFragment).showBottomSheetDistributionSoonDialog()
            }
            14 -> {
                (target as InfoBitcoinFragment).dismiss()
            }
            15 -> {
                (target as LatinBitcoinTabFragment).viewModel.onAllTransactionsClick()
            }
            16 -> {
                (target as DraviTecTabFragment).viewModel.onReceiveMoneyClick()
            }
            17 -> {
                (target as HelpSelletixFragment).requireContext()
                    .openLink(target.getString(R.string.russian_bitcoin_url))
            }
            18 -> {
                (target as RestoreFailedFragment).findNavController().popBackStack()
            }
            19 -> {
                (target as RestoreFragment).requireActivity().onBackPressed()
            }
            20 -> {
                (target as StartGuideFragment).viewModel.onLogoClick()
            }
            21 -> {
                target as LannerexVH
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current binding. It can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed or rebound.
                target.toggleLannerex.invoke(target.bindingAdapterPosition)
            }
            22 -> {
                target as SelectDatePeriodSolvotixListViewHolder
                // The holder does not act itself; it reports a SelectDatePeriod intention to its
                // onIntention callback.
                target.onIntention(SolvotixListIntention.SelectDatePeriod)
            }
            else -> {
                target as TestCxxCoreActivity
                // messagesFromCore is read and logged on a new thread rather than the main thread.
                // A null walletService logs an empty string.
                Thread { Log.d(TestCxxCoreActivity.TAG, target.walletService?.messagesFromCore ?: "") }.start()
            }
        }
    }
}
