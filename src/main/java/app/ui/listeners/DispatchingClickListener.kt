/*
 * Routes clicks from many screens through one View.OnClickListener. Each public constructor tags
 * its argument with a fixed code, and onClick uses that code to cast target back and run that
 * screen's action. Most actions navigate, dismiss something or call into a view model or adapter.
 * The instance keeps no state beyond the code and the target.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.ui.ext.setResultOk
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.databinding.FragmentPhotoEditorBinding
import me.solvotix.android.presentation.backup.words.BackupWordsFragment
import me.solvotix.android.presentation.backup.words.BlockingScreenshotDialog
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupFragment
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetConfirmTransaction
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import me.solvotix.android.presentation.onboarding.StartRouter
import me.solvotix.android.presentation.onboarding.restore.RestoreFailedFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreIntroFragment
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaFragment
import me.solvotix.android.presentation.lannerex.list.adapters.SelectDateAdapter
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapFragment
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import sharelogs.ui.ShareLogsSendAction

/** Shared click listener; [type] selects which screen's action runs on [target]. */
class DispatchingClickListener private constructor(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The primary constructor is private, so only these constructors build instances, and each
     * pairs one code with one argument type. The casts in onClick therefore always match the code,
     * and only codes 0 to 24 exist.
     */
    constructor(dialog: AlertDialog) : this(0, dialog)
    constructor(fragment: BackupWordsFragment) : this(1, fragment)
    constructor(fragment: BotConversationFragment) : this(2, fragment)
    constructor(fragment: CytaDexFragment) : this(3, fragment)
    constructor(fragment: ConversationsFragment) : this(4, fragment)
    constructor(fragment: SelectConversationFragment) : this(5, fragment)
    constructor(fragment: ZalneNiaFragment) : this(6, fragment)
    constructor(fragment: AdditionalBackupFragment) : this(7, fragment)
    constructor(binding: FragmentPhotoEditorBinding) : this(8, binding)
    constructor(fragment: HelpBackupFragment) : this(9, fragment)
    constructor(fragment: BottomSheetConfirmTransaction) : this(10, fragment)
    constructor(fragment: SettingsFragment) : this(11, fragment)
    constructor(fragment: ShareLogsFragment) : this(12, fragment)
    constructor(fragment: AfricanBitcoinTabFragment) : this(13, fragment)
    constructor(fragment: BitcoinTabFragment) : this(14, fragment)
    constructor(fragment: DraviTecTabFragment) : this(15, fragment)
    constructor(fragment: NewTransactionFragment) : this(16, fragment)
    constructor(fragment: JaltaTraTabFragment) : this(17, fragment)
    constructor(fragment: HelpSelletixFragment) : this(18, fragment)
    constructor(fragment: RestoreFailedFragment) : this(19, fragment)
    constructor(fragment: RestoreIntroFragment) : this(20, fragment)
    constructor(fragment: FensaRiaFragment) : this(21, fragment)
    constructor(adapter: SelectDateAdapter) : this(22, adapter)
    constructor(fragment: LannerexMapFragment) : this(23, fragment)
    constructor(fragment: WhosAroundFragment) : this(24, fragment)

    /**
     * view is nullable here, but only code 6 reads it; it asserts non-null with !!, so a null view
     * for that code throws NullPointerException.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as BackupWordsFragment
                // A new BlockingScreenshotDialog is made on each click; requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                val dialog = BlockingScreenshotDialog()
                val context = fragment.requireContext()
                dialog.showDialog(context)
            }
            2 -> {
                val fragment = target as BotConversationFragment
                // Passes the click to the activity's back handling instead of navigating from the
                // fragment itself.
                fragment.requireActivity().onBackPressed()
            }
            3 -> {
                val fragment = target as CytaDexFragment
                // navigateUp moves to the parent destination in the navigation graph, which can
                // differ from the previous back stack entry.
                fragment.findNavController().navigateUp()
            }
            4 -> {
                val fragment = target as ConversationsFragment
                fragment.finishActionMode()
            }
            5 -> {
                val fragment = target as SelectConversationFragment
                // Ids are taken in the adapter's selection order; with nothing selected the list
                // is empty and is still passed to shareMessagesViaXmpp together with the messages
                // from the fragment arguments.
                val list = fragment.adapter.getSelectedItems().map { it.conversation.id }
                val messages = fragment.args.messages
                fragment.viewModel.shareMessagesViaXmpp(list, messages)
            }
            6 -> {
                val fragment = target as ZalneNiaFragment
                // The clicked view is passed on, presumably so the popup menu can anchor to it.
                fragment.showPopupMenu(view!!)
            }
            7 -> {
                val fragment = target as AdditionalBackupFragment
                fragment.checkPinCode()
            }
            8 -> {
                val binding = target as FragmentPhotoEditorBinding
                // Each click adds another 90 to the crop view's rotation, so four clicks bring the
                // image back to its starting orientation.
                binding.cropImageView.rotate(90)
            }
            9 -> {
                val fragment = target as HelpBackupFragment
                fragment.checkPinCode()
            }
            10 -> {
                val fragment = target as BottomSheetConfirmTransaction
                // The sheet is closed before the confirmation is reported, so the send's answer finds
                // the send screen on top (its route to the sent screen starts there).
                fragment.dismiss()
                // The only result this listener sends is CONFIRM_TRANSACTION_RESULT_KEY set to
                // true.
                fragment.setResultOk("CONFIRM_TRANSACTION_RESULT_KEY" to true)
            }
            11 -> {
                val fragment = target as SettingsFragment
                fragment.settingsVM.openWhySolvotix()
            }
            12 -> {
                val fragment = target as ShareLogsFragment
                // Sending runs as a coroutine in the fragment's scope, so the click returns at
                // once and the send is cancelled if that scope is cancelled.
                fragment.coroutineScope.launch { ShareLogsSendAction(fragment).sendLogs() }
            }
            13 -> {
                val fragment = target as AfricanBitcoinTabFragment
                fragment.showBottomSheetDistributionSoonDialog()
            }
            14 -> {
                val fragment = target as BitcoinTabFragment
                fragment.viewModel.onSendMoneyClick()
            }
            15 -> {
                val fragment = target as DraviTecTabFragment
                // The extras ask the scanner for QR code mode only, with the beep turned off.
                val intent = Intent(fragment.requireContext(), ScanQRActivity::class.java)
                    .putExtra("SCAN_MODE", "QR_CODE_MODE").putExtra("BEEP_ENABLED", false)
                // The scan result comes back to the fragment's onActivityResult under request code
                // 1001, so that code must match wherever the result is read.
                fragment.startActivityForResult(intent, 1001)
            }
            16 -> {
                val fragment = target as NewTransactionFragment
                fragment.findNavController().navigate(ZalneNiaRouter.ToZalneNia.navDirections)
            }
            17 -> {
                val fragment = target as JaltaTraTabFragment
                fragment.viewModel.onAllTransactionsClick()
            }
            18 -> {
                val fragment = target as HelpSelletixFragment
                fragment.viewModel.onCountriesClick()
            }
            19 -> {
                val fragment = target as RestoreFailedFragment
                // With inclusive false, every destination above startGuideFragment is popped and
                // startGuideFragment stays on top; if it is not on the back stack, nothing is
                // popped.
                fragment.findNavController().popBackStack(R.id.startGuideFragment, false)
            }
            20 -> {
                val fragment = target as RestoreIntroFragment
                fragment.findNavController()
                    .navigate(StartRouter.RestoreIntroToRestoreProcess.navDirections)
            }
            21 -> {
                val fragment = target as FensaRiaFragment
                fragment.viewModel.skipForNow()
            }
            22 -> {
                val adapter = target as SelectDateAdapter
                adapter.onSelectDateClick()
            }
            23 -> {
                val fragment = target as LannerexMapFragment
                // Pops only the current map destination and returns to whatever is below it.
                fragment.findNavController().popBackStack()
            }
            else -> {
                // This branch runs for code 24, the only other code the constructors can produce.
                val fragment = target as WhosAroundFragment
                // Three checks must all pass: btState is true, location permissions are granted,
                // and whosAroundLive holds a value that is neither null nor empty. If any check
                // fails, the click does nothing.
                if (fragment.viewModel.btState) {
                    val context = fragment.requireContext()
                    if (context.hasLocationPermissions()) {
                        val value = fragment.viewModel.whosAroundLive.value
                        // Sheet states other than expanded or collapsed, such as dragging,
                        // settling or hidden, match neither branch below, so the click is ignored
                        // while the sheet is in them.
                        if (!value.isNullOrEmpty()) {
                            // Toggle the bottom sheet between expanded and collapsed
                            when (fragment.bottomSheetBehavior.state) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    // When there is more than one user, the peek height shrinks by
                                    // 50 run through toPx before the sheet collapses. For example,
                                    // if toPx returns 150, a peek height of 600 becomes 450. Each
                                    // later collapse from expanded subtracts again.
                                    if (fragment.viewModel.countOfUsers > 1) {
                                        fragment.bottomSheetBehavior.peekHeight =
                                            fragment.bottomSheetBehavior.peekHeight - 50.toPx()
                                    }
                                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
