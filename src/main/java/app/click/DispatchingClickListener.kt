/*
 * Routes clicks from many screens through one View.OnClickListener. Each public constructor takes
 * one target type and stores it with a matching integer kind from the companion constants. On a
 * click, onClick switches on kind, casts target back to that type and runs one action on it:
 * navigating, opening a link, calling a view model method, or starting a permission or Play Store
 * flow. The casts hold because the primary constructor is private and kind and target are
 * read-only, so the pairing made at construction never changes. The listener keeps target
 * referenced for as long as the view holds the listener.
 */
package app.click

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.ui.ext.openLink
import app.zalnenia.binding.LocationPermissionDeniedHandler
import app.zalnenia.binding.LocationPermissionGrantedAction
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment
import me.solvotix.android.presentation.backup.words.BackupWordsFragment
import me.solvotix.android.presentation.backup.words.BlockingScreenshotDialog
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoice
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.whosaround.BottomSheetAvailableUpdateDialog
import me.solvotix.android.presentation.whosaround.WhosAroundFragment

/** One click listener for many screens; [kind] selects the action run on [target]. */
class DispatchingClickListener private constructor(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Each secondary constructor fixes the kind for its parameter type, so a caller cannot pair a
     * target with the wrong branch of onClick; overload resolution picks the constructor from the
     * argument's static type.
     */
    constructor(target: NavDirections) : this(POSITION_NAV_DIRECTIONS, target)

    constructor(target: String) : this(POSITION_STRING, target)

    constructor(target: BackupVerificationFragment) : this(POSITION_BACKUP_VERIFICATION_FRAGMENT, target)

    constructor(target: BackupWordsFragment) : this(POSITION_BACKUP_WORDS_FRAGMENT, target)

    constructor(target: BotConversationFragment) : this(POSITION_BOT_CONVERSATION_FRAGMENT, target)

    constructor(target: CytaDexFragment) : this(POSITION_BOT_PROFILE_FRAGMENT, target)

    constructor(target: ZalneNiaFragment) : this(POSITION_MY_SOLVOTIX_FRAGMENT, target)

    constructor(target: BottomSheetPinCodeDialogFragment) : this(POSITION_BOTTOM_SHEET_PIN_CODE_DIALOG_FRAGMENT, target)

    constructor(target: PreviewSolvotixFragment) : this(POSITION_PREVIEW_SOLVOTIX_FRAGMENT, target)

    constructor(target: SolvotixTabFragment) : this(POSITION_SOLVOTIX_TAB_FRAGMENT, target)

    constructor(target: HelpBackupFragment) : this(POSITION_HELP_BACKUP_FRAGMENT, target)

    constructor(target: BottomSheetNetworkFeeChoice) : this(POSITION_BOTTOM_SHEET_NETWORK_FEE_CHOICE, target)

    constructor(target: SendMoneyFragment) : this(POSITION_SEND_MONEY_FRAGMENT, target)

    constructor(target: SettingsFragment) : this(POSITION_SETTINGS_FRAGMENT, target)

    constructor(target: AfricanBitcoinTabFragment) : this(POSITION_AFRICAN_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: BelnoVanTabFragment) : this(POSITION_AMERICAN_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: BitcoinTabFragment) : this(POSITION_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: BelvoToTabFragment) : this(POSITION_CHINESE_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: FrancoGermanBitcoinTabFragment) : this(POSITION_FRANCO_GERMAN_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: IndoPacificBitcoinTabFragment) : this(POSITION_INDO_PACIFIC_BITCOIN_TAB_FRAGMENT, target)

    constructor(target: HelpSelletixFragment) : this(POSITION_HELP_SELLETIX_FRAGMENT, target)

    constructor(target: TransactionSuccessFragment) : this(POSITION_TRANSACTION_SUCCESS_FRAGMENT, target)

    constructor(target: StartGuideFragment) : this(POSITION_START_GUIDE_FRAGMENT, target)

    constructor(target: FensaRiaFragment) : this(POSITION_WELCOME_WHOS_AROUND_FRAGMENT, target)

    constructor(target: ListFragment) : this(POSITION_LIST_FRAGMENT, target)

    constructor(target: BottomSheetAvailableUpdateDialog) : this(POSITION_BOTTOM_SHEET_AVAILABLE_UPDATE_DIALOG, target)

    constructor(target: WhosAroundFragment) : this(POSITION_WHOS_AROUND_FRAGMENT, target)

    /**
     * Each branch casts target to the type its constructor took, and because kind and type were
     * paired at construction, the cast succeeds for every listener built through the public
     * constructors.
     */
    override fun onClick(view: View) {
        // Branches match by value, so the constants must stay distinct; with a duplicate, the
        // first matching branch would win and a target of the other type would throw
        // ClassCastException there.
        when (kind) {
            // findNavController searches from view up through its parents and throws
            // IllegalStateException when no NavController is found.
            POSITION_NAV_DIRECTIONS ->
                Navigation.findNavController(view).navigate((target as NavDirections))
            // requireActivity throws if the fragment is not attached when the click arrives.
            POSITION_BACKUP_VERIFICATION_FRAGMENT ->
                (target as BackupVerificationFragment).requireActivity().onBackPressed()
            POSITION_BACKUP_WORDS_FRAGMENT ->
                BlockingScreenshotDialog().showDialog((target as BackupWordsFragment).requireContext())
            POSITION_BOT_CONVERSATION_FRAGMENT ->
                (target as BotConversationFragment).viewModel.onOpenProfileClicked()
            // toolbarColor and toolbarTextColor are read at click time, not when the listener was
            // built.
            POSITION_BOT_PROFILE_FRAGMENT ->
                (target as CytaDexFragment).viewModel.openMap((target as CytaDexFragment).toolbarColor,
                        (target as CytaDexFragment).toolbarTextColor)
            POSITION_STRING ->
                view.context.openLink(target as String)
            // There are three outcomes, checked in order. Two or more recorded location-permission
            // denials go to openDenyLocationPermission on every API level. Otherwise, below API 30
            // (R), the Bluetooth service starts directly, which requires the fragment to be hosted
            // by HomeActivity or the cast throws. Otherwise location prerequisites are requested
            // with grant and deny callbacks bound to the same fragment. Example: one denial on API
            // 29 calls tryStartBluetoothService.
            POSITION_MY_SOLVOTIX_FRAGMENT -> {
                if ((target as ZalneNiaFragment).zalneNiaViewModel.getCountLocationPermissionDenied() >= 2) {
                    (target as ZalneNiaFragment).zalneNiaViewModel.openDenyLocationPermission()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    (target as ZalneNiaFragment).requireActivity().let {
                        (it as HomeActivity).tryStartBluetoothService()
                    }
                } else {
                    (target as ZalneNiaFragment).locationPrerequisitesGetter.getPrerequisites(
                            target as ZalneNiaFragment,
                            LocationPermissionGrantedAction(target as ZalneNiaFragment),
                            LocationPermissionDeniedHandler(target as ZalneNiaFragment))
                }
            }
            // When dialog is null the click does nothing; cancel is used rather than dismiss, so
            // the dialog's cancel handling runs before it closes.
            POSITION_BOTTOM_SHEET_PIN_CODE_DIALOG_FRAGMENT ->
                (target as BottomSheetPinCodeDialogFragment).dialog?.cancel()
            POSITION_PREVIEW_SOLVOTIX_FRAGMENT ->
                (target as PreviewSolvotixFragment).previewViewModel.onEdit()
            POSITION_SOLVOTIX_TAB_FRAGMENT ->
                (target as SolvotixTabFragment).viewModel.onEditClick()
            POSITION_HELP_BACKUP_FRAGMENT ->
                (target as HelpBackupFragment).checkPinCode()
            POSITION_BOTTOM_SHEET_NETWORK_FEE_CHOICE ->
                (target as BottomSheetNetworkFeeChoice).choiceViewModel.saveNetworkFee()
            // The snackbar is dismissed only when one is set, and the keyboard is hidden in either
            // case.
            POSITION_SEND_MONEY_FRAGMENT -> {
                (target as SendMoneyFragment).snackbar?.dismiss()
                (target as SendMoneyFragment).hideKeyboard()
            }
            POSITION_SETTINGS_FRAGMENT ->
                (target as SettingsFragment).settingsVM.openSetPinCode()
            // Kinds 14, 17 and 19 show the same distribution-soon bottom sheet, while the other
            // tab kinds forward to a view model method.
            POSITION_AFRICAN_BITCOIN_TAB_FRAGMENT ->
                (target as AfricanBitcoinTabFragment).showBottomSheetDistributionSoonDialog()
            POSITION_AMERICAN_BITCOIN_TAB_FRAGMENT ->
                (target as BelnoVanTabFragment).viewModel.onAllTransactionsClick()
            POSITION_BITCOIN_TAB_FRAGMENT ->
                (target as BitcoinTabFragment).viewModel.onReceiveMoneyClick()
            POSITION_CHINESE_BITCOIN_TAB_FRAGMENT ->
                (target as BelvoToTabFragment).showBottomSheetDistributionSoonDialog()
            POSITION_FRANCO_GERMAN_BITCOIN_TAB_FRAGMENT ->
                (target as FrancoGermanBitcoinTabFragment).viewModel.onAllTransactionsClick()
            POSITION_INDO_PACIFIC_BITCOIN_TAB_FRAGMENT ->
                (target as IndoPacificBitcoinTabFragment).showBottomSheetDistributionSoonDialog()
            POSITION_HELP_SELLETIX_FRAGMENT ->
                (target as HelpSelletixFragment).viewModel.onCountriesClick()
            POSITION_TRANSACTION_SUCCESS_FRAGMENT ->
                (target as TransactionSuccessFragment).popBackToSupportUser()
            POSITION_START_GUIDE_FRAGMENT ->
                (target as StartGuideFragment).viewModel.onRestoreAccountClick()
            POSITION_WELCOME_WHOS_AROUND_FRAGMENT ->
                (target as FensaRiaFragment).viewModel.createMyProfile()
            // The deny shortcut applies only from API 29 (Q) upward; below that, or with fewer
            // than two denials, checkLocationPrerequisites runs. Example: API 28 with five denials
            // still reaches checkLocationPrerequisites, since && stops at the SDK test.
            POSITION_LIST_FRAGMENT -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        (target as ListFragment).listVM.countLocationPermissionDenied >= 2) {
                    (target as ListFragment).listVM.openDenyLocationPermission()
                } else {
                    (target as ListFragment).checkLocationPrerequisites()
                }
            }
            // apply makes the dialog the receiver, so startActivity, requireContext and dismiss
            // below all act on that BottomSheetAvailableUpdateDialog.
            POSITION_BOTTOM_SHEET_AVAILABLE_UPDATE_DIALOG ->
                (target as BottomSheetAvailableUpdateDialog).apply {
                    try {
                        // The market: scheme asks an installed store app for this app's own
                        // listing, built from the context's package name.
                        startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${requireContext().packageName}")))
                    } catch (e: ActivityNotFoundException) {
                        // This is reached only when no activity handles the market: URI; the same
                        // listing is then opened as an https page.
                        startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")))
                    }
                    // dismiss runs after whichever startActivity call returned, closing the update
                    // dialog once the store or browser has been launched.
                    dismiss()
                }
            else -> {
                // Any kind not matched above lands here and is cast to WhosAroundFragment, so a
                // new kind needs its own branch before this one. Without Bluetooth permissions,
                // BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE are requested together
                // through permissionLauncher; with them, requestBluetoothOrRefresh runs.
                if (!(target as WhosAroundFragment).requireContext().hasBluetoothPermissions()) {
                    (target as WhosAroundFragment).permissionLauncher.launch(
                            arrayOf(Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_ADVERTISE))
                } else {
                    (target as WhosAroundFragment).requestBluetoothOrRefresh()
                }
            }
        }
    }

    /**
     * The values are tags that are unique from 0 to 26 and pair each constructor with a branch of
     * onClick; declaration order does not follow value order.
     */
    companion object {
        private const val POSITION_NAV_DIRECTIONS = 0

        /**
         * This is declared out of numeric order; 5 sits between the CytaDexFragment kind (4) and
         * the ZalneNiaFragment kind (6).
         */
        private const val POSITION_STRING = 5

        private const val POSITION_BACKUP_VERIFICATION_FRAGMENT = 1
        private const val POSITION_BACKUP_WORDS_FRAGMENT = 2
        private const val POSITION_BOT_CONVERSATION_FRAGMENT = 3
        /**
         * Tags CytaDexFragment targets.
         */
        private const val POSITION_BOT_PROFILE_FRAGMENT = 4
        /**
         * Tags ZalneNiaFragment targets.
         */
        private const val POSITION_MY_SOLVOTIX_FRAGMENT = 6
        private const val POSITION_BOTTOM_SHEET_PIN_CODE_DIALOG_FRAGMENT = 7
        private const val POSITION_PREVIEW_SOLVOTIX_FRAGMENT = 8
        private const val POSITION_SOLVOTIX_TAB_FRAGMENT = 9
        private const val POSITION_HELP_BACKUP_FRAGMENT = 10
        private const val POSITION_BOTTOM_SHEET_NETWORK_FEE_CHOICE = 11
        private const val POSITION_SEND_MONEY_FRAGMENT = 12
        private const val POSITION_SETTINGS_FRAGMENT = 13
        private const val POSITION_AFRICAN_BITCOIN_TAB_FRAGMENT = 14
        /**
         * Tags BelnoVanTabFragment targets, per the constructor that uses it.
         */
        private const val POSITION_AMERICAN_BITCOIN_TAB_FRAGMENT = 15
        private const val POSITION_BITCOIN_TAB_FRAGMENT = 16
        /**
         * Tags BelvoToTabFragment targets, per the constructor that uses it.
         */
        private const val POSITION_CHINESE_BITCOIN_TAB_FRAGMENT = 17
        private const val POSITION_FRANCO_GERMAN_BITCOIN_TAB_FRAGMENT = 18
        private const val POSITION_INDO_PACIFIC_BITCOIN_TAB_FRAGMENT = 19
        private const val POSITION_HELP_SELLETIX_FRAGMENT = 20
        private const val POSITION_TRANSACTION_SUCCESS_FRAGMENT = 21
        private const val POSITION_START_GUIDE_FRAGMENT = 22
        /**
         * Tags FensaRiaFragment targets.
         */
        private const val POSITION_WELCOME_WHOS_AROUND_FRAGMENT = 23
        private const val POSITION_LIST_FRAGMENT = 24
        private const val POSITION_BOTTOM_SHEET_AVAILABLE_UPDATE_DIALOG = 25
        /**
         * Used only by the WhosAroundFragment constructor; onClick reaches that target through its
         * else branch, not through this value.
         */
        private const val POSITION_WHOS_AROUND_FRAGMENT = 26
    }
}
