/*
 * Routes clicks from many screens, list holders and dialogs through one listener class. A
 * constructor stores the target together with an integer code, and onClick switches on that code,
 * casts the target back and runs that target's action. Most branches make one call on the target,
 * its view model or its context. A few choose between two actions from current state: whether a
 * PIN is set, the permission type, a denial count or granted Bluetooth permissions. The listener
 * keeps no state beyond the pair fixed at construction.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import me.solvotix.android.R
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragment
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import me.solvotix.android.presentation.zalnenia.headline.InitBackupViewListener
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.zalnenia.wallet.TransactionViewHolder
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesFragment
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragment
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionFragment
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionType
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.permissions.DenyLocationPermissionFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileBaseViewModel
import me.solvotix.android.presentation.whosaround.BottomSheetUpdateAppDialog
import me.solvotix.android.presentation.whosaround.views.AvatarView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

// Click handler shared by many screens; [type] selects the action performed on [target].
class ViewClickListener private constructor(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Each public constructor pairs one target type with a fixed code from 0 to 25. The two-value
     * constructor is private, so a code always arrives with the type its onClick branch casts to.
     * A new target needs an unused code and a matching branch above the else.
     */
    constructor(target: BackupVerifyIntroFragment) : this(0, target)
    constructor(target: MapsFragment) : this(1, target)
    /**
     * The only target that is plain data: a string later handed to openLink.
     */
    constructor(target: String) : this(2, target)
    constructor(target: EditFragment) : this(3, target)
    constructor(target: SolvotixTabFragment) : this(4, target)
    constructor(target: ReceiveMoneyFragment) : this(5, target)
    constructor(target: ScanQRActivity) : this(6, target)
    constructor(target: DebugFragment) : this(7, target)
    constructor(target: TransactionViewHolder) : this(8, target)
    constructor(target: AfricanBitcoinTabFragment) : this(9, target)
    constructor(target: CountriesFragment) : this(10, target)
    constructor(target: InfoBitcoinFragment) : this(11, target)
    constructor(target: LatinBitcoinTabFragment) : this(12, target)
    constructor(target: JaltaTraTabFragment) : this(13, target)
    constructor(target: HelpSelletixFragment) : this(14, target)
    constructor(target: SelletixRewardsFragment) : this(15, target)
    constructor(target: CheckPermissionFragment) : this(16, target)
    constructor(target: PreviewProfileOnboardingFragment) : this(17, target)
    constructor(target: StartGuideFragment) : this(18, target)
    constructor(target: DenyLocationPermissionFragment) : this(19, target)
    constructor(target: ListFragment) : this(20, target)
    constructor(target: LannerexVH) : this(21, target)
    constructor(target: SolvotixListFragment) : this(22, target)
    constructor(target: UserProfileBaseViewModel) : this(23, target)
    constructor(target: BottomSheetUpdateAppDialog) : this(24, target)
    constructor(target: AvatarView) : this(25, target)


    override fun onClick(v: View) {
        when (type) {
            0 -> (target as BackupVerifyIntroFragment).verifyInfoViewModel.goCheckWordsAgain()
            // If the fragment has no bottom sheet behavior, the safe call skips the assignment and
            // the click does nothing.
            1 -> (target as MapsFragment).bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Uses the clicked view's context, so this works wherever the listener is attached.
            2 -> v.context.openLink(target as String)
            3 -> UIUtil.hideKeyboard((target as EditFragment).requireActivity())
            4 -> {
                // With a PIN set, backup waits behind the PIN dialog, whose InitBackupViewListener
                // gets the tab fragment. Without one, backup starts directly through the view
                // model.
                if ((target as SolvotixTabFragment).viewModel.isSetPinCode()) {
                    BottomSheetPinCodeDialogFragment().apply {
                        listener = InitBackupViewListener(target)
                        show(target.childFragmentManager, tag)
                    }
                } else {
                    target.viewModel.onBackup()
                }
            }
            5 -> (target as ReceiveMoneyFragment).hideKeyboard()
            6 -> (target as ScanQRActivity).onBackPressed()
            7 -> {
                val fragment = target as DebugFragment
                // Creates fake entries through the debug view model, then confirms with a short
                // toast.
                fragment.debugVM.generateFakeProxxings()
                Toast.makeText(fragment.requireContext(), "Fake proxxings created", Toast.LENGTH_SHORT).show()
            }
            // The holder's current item is read at click time, so a recycled holder reports the
            // item it is bound to now.
            8 -> (target as TransactionViewHolder).onItemClick.invoke(target.currentItem)
            9 -> (target as AfricanBitcoinTabFragment).viewModel.onAllTransactionsClick()
            10 -> (target as CountriesFragment).dismiss()
            11 -> (target as InfoBitcoinFragment).requireContext().openLink(
                target.getString(R.string.national_bitcoin_url)
            )
            12 -> (target as LatinBitcoinTabFragment).showBottomSheetDistributionSoonDialog()
            13 -> (target as JaltaTraTabFragment).viewModel.onReceiveMoneyClick()
            14 -> (target as HelpSelletixFragment).shareMessage()
            15 -> (target as SelletixRewardsFragment).findNavController().popBackStack()
            16 -> {
                val fragment = target as CheckPermissionFragment
                // Nothing happens while the permission type LiveData holds no value.
                val state = fragment.viewModel.permissionTypeLD.value
                if (state != null) {
                    // Two-step flow: a click on the Bluetooth step moves to the geolocation step,
                    // and a click on any other step leaves onboarding.
                    if (state == CheckPermissionType.BLUETOOTH) {
                        fragment.viewModel.setCheckPermissionType(CheckPermissionType.GEOLOCATION)
                    } else {
                        // The location permission callbacks are removed before navigating and
                        // finishing the activity, so they are not left registered with the
                        // broadcast manager.
                        fragment.broadcastManager.unregister(
                            fragment::onLocationPermissionGranted,
                            fragment::onLocationPermissionDenied
                        )
                        fragment.viewModel.goToWhosAround()
                        fragment.requireActivity().finish()
                    }
                }
            }
            17 -> (target as PreviewProfileOnboardingFragment).viewModel.editSolvotix()
            18 -> (target as StartGuideFragment).requireContext().openLink(
                target.getString(R.string.privacy_policy_url)
            )
            19 -> {
                val fragment = target as DenyLocationPermissionFragment
                // Builds the intent for this app's details page in system settings; the data URI
                // uses the package scheme with this app's package name.
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.requireActivity().startActivity(intent)
            }
            20 -> {
                val fragment = target as ListFragment
                // After two or more recorded denials the deny screen opens instead of asking
                // again. For example, a count of 2 opens it, while 1 still runs the location
                // prerequisite checks.
                if (fragment.listVM.countLocationPermissionDenied >= 2) {
                    fragment.listVM.openDenyLocationPermission()
                } else {
                    fragment.checkLocationPrerequisites()
                }
            }
            // The adapter position is read when clicked, so the toggle targets the row's current
            // place in the list.
            21 -> (target as LannerexVH).toggleLannerex.invoke(target.bindingAdapterPosition)
            22 -> {
                val fragment = target as SolvotixListFragment
                // Requests the Bluetooth permissions if the context lacks them; only once they are
                // granted does a click go on to enable Bluetooth.
                if (!fragment.requireContext().hasBluetoothPermissions()) {
                    fragment.permissionLauncher.launch(SolvotixListFragment.BLUETOOTH_PERMISSIONS)
                } else {
                    fragment.enableBluetooth()
                }
            }
            23 -> (target as UserProfileBaseViewModel).openSupportUserDialog()
            24 -> (target as BottomSheetUpdateAppDialog).dismiss()
            else -> {
                // Reached only with an AvatarView, since 25 is the last code a constructor
                // assigns. The click is dropped when the view's user or its avatar listener is
                // null.
                val avatarView = target as AvatarView
                avatarView.user?.let { avatarView.onAvatarClickListener?.onAvatarClicked(it) }
            }
        }
    }
}
