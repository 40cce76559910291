/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class. Each public
 * constructor pairs its target with a fixed integer tag, and onClick switches on that tag, casts
 * the target back to the type that constructor accepted, and runs that screen's action. Each
 * branch's cast holds only because the tag and the target type always come from the same
 * constructor, and the private primary constructor keeps callers from building other pairs. To add
 * a target, give it a new constructor with an unused tag and a matching branch placed before the
 * else branch.
 */
package app.clicks2

import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.evdalor.emojilibrary.controller.EmojiManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragment
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.home.HomeRouter
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.messaging.conversation.viewholders.SolvotixChangedViewHolder
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationAdapter
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionFragment
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionType
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragmentDirections
import me.solvotix.android.presentation.lannerex.UserPhotoFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment
import me.solvotix.android.presentation.whosaround.BottomSheetAvailableUpdateDialog
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import me.solvotix.android.presentation.whosaround.WhosAroundPermissionDeniedHandler
import me.solvotix.android.presentation.whosaround.WhosAroundRetryAction

// Shared click listener: [kind] picks which action runs on [target].
class ClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Tags are not in source order (EmojiManager is 0, BottomSheetDialog is 7, String is 3), so
     * look up each tag here before editing a branch; two constructors sharing a tag would make one
     * branch's cast throw ClassCastException.
     */
    constructor(target: EmojiManager) : this(0, target)
    constructor(target: BottomSheetDialog) : this(7, target)
    constructor(target: String) : this(3, target)
    constructor(target: BackupVerifyIntroFragment) : this(1, target)
    constructor(target: MapsFragment) : this(2, target)
    constructor(target: SolvotixChangedViewHolder) : this(4, target)
    constructor(target: SelectConversationAdapter.ConversationViewHolder) : this(5, target)
    constructor(target: DebugFragment) : this(6, target)
    constructor(target: BitcoinTabFragment) : this(8, target)
    constructor(target: BelvoToTabFragment) : this(9, target)
    constructor(target: IndoPacificBitcoinTabFragment) : this(10, target)
    constructor(target: InfoBitcoinFragment) : this(11, target)
    constructor(target: LatinBitcoinTabFragment) : this(12, target)
    constructor(target: DraviTecTabFragment) : this(13, target)
    constructor(target: JaltaTraTabFragment) : this(14, target)
    constructor(target: CheckPermissionFragment) : this(15, target)
    constructor(target: PreviewProfileOnboardingFragment) : this(16, target)
    constructor(target: UserPhotoFragment) : this(17, target)
    constructor(target: ListFragment) : this(18, target)
    constructor(target: LannerexVH) : this(19, target)
    constructor(target: SolvotixSearchFragment) : this(20, target)
    constructor(target: BottomSheetAvailableUpdateDialog) : this(21, target)
    constructor(target: WhosAroundFragment) : this(22, target)

    /**
     * The clicked view is read only in the link branch, for its Context; every other branch works
     * from the stored target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = target as EmojiManager
                // Only a key-down event for KEYCODE_DEL is built and handed on; no matching key-up
                // event is created.
                f.d.invoke(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
            1 -> {
                val f = target as BackupVerifyIntroFragment
                f.verifyInfoViewModel.goVerifyWords()
            }
            2 -> {
                val f = target as MapsFragment
                // Nothing happens while blindHandshake is null; when it is set but its profile or
                // colour is missing, 0 is passed as the colour.
                f.blindHandshake?.let { blind ->
                    f.mapsViewModel.openProfile(
                        blind.id,
                        blind.profile?.userColorHex ?: 0
                    )
                }
            }
            3 -> {
                val link = target as String
                // The target here is the link text itself, opened from the clicked view's Context
                // rather than from a fragment.
                view.context.openLink(link)
            }
            4 -> {
                val f = target as SolvotixChangedViewHolder
                f.onAvatarClickListener.invoke()
            }
            5 -> {
                val f = target as SelectConversationAdapter.ConversationViewHolder
                // The position is read at click time, so it reflects moves since binding;
                // absoluteAdapterPosition counts across any concatenated adapters, and
                // RecyclerView reports NO_POSITION (-1) while the holder has no adapter position.
                f.toggleSelection(f.absoluteAdapterPosition)
            }
            6 -> {
                val f = target as DebugFragment
                if ("prod" == "prod") {
                    f.requireContext().toast("Not available for production flavor builds!")
                } else {
                    f.navigate(HomeRouter.DebugMenuToSetupLocationFragment.navDirections)
                }
            }
            7 -> {
                // The sheet passed to the constructor is the one dismissed, whichever view inside
                // it was clicked.
                val f = target as BottomSheetDialog
                f.dismiss()
            }
            8 -> {
                val f = target as BitcoinTabFragment
                // The scanner's result comes back to this fragment's onActivityResult tagged with
                // request code 1001, and the two string-keyed extras are read by ScanQRActivity.
                f.startActivityForResult(
                    Intent(f.requireContext(), ScanQRActivity::class.java)
                        .putExtra("SCAN_MODE", "QR_CODE_MODE")
                        .putExtra("BEEP_ENABLED", false),
                    1001
                )
            }
            9 -> {
                val f = target as BelvoToTabFragment
                // Tags 9, 10 and 12 run a method of the same name but need separate tags because
                // the target types differ.
                f.showBottomSheetDistributionSoonDialog()
            }
            10 -> {
                val f = target as IndoPacificBitcoinTabFragment
                f.showBottomSheetDistributionSoonDialog()
            }
            11 -> {
                val f = target as InfoBitcoinFragment
                // The currency comes from the fragment's navigation args, so the args must be
                // present when the click fires.
                f.viewModel.onCountriesClick(f.args.cryptoCurrency)
            }
            12 -> {
                val f = target as LatinBitcoinTabFragment
                f.showBottomSheetDistributionSoonDialog()
            }
            13 -> {
                val f = target as DraviTecTabFragment
                f.viewModel.onAllTransactionsClick()
            }
            14 -> {
                val f = target as JaltaTraTabFragment
                f.viewModel.onSendMoneyClick()
            }
            15 -> {
                val f = target as CheckPermissionFragment
                // A null permission type does nothing; BLUETOOTH runs the runtime-permission
                // check, and every other type goes through prerequisitesGetter with separate
                // granted and denied callbacks.
                when (f.viewModel.permissionTypeLD.value) {
                    CheckPermissionType.BLUETOOTH -> {
                        if (!f.requireContext().hasBluetoothPermissions()) {
                            // All three Bluetooth permissions are requested together; the grant
                            // result goes to the fragment's launcher callback, not back into this
                            // branch.
                            f.permissionLauncher.launch(
                                arrayOf(
                                    "android.permission.BLUETOOTH_SCAN",
                                    "android.permission.BLUETOOTH_CONNECT",
                                    "android.permission.BLUETOOTH_ADVERTISE"
                                )
                            )
                        } else f.ensureBluetoothEnabled()
                    }
                    null -> {}
                    else -> {
                        // The granted callback is a bound method reference and the denied one is a
                        // lambda, so both act on this fragment instance.
                        f.prerequisitesGetter.getPrerequisites(
                            f,
                            f::onLocationPermissionGranted,
                            { f.onLocationPermissionDenied() }
                        )
                    }
                }
            }
            16 -> {
                val f = target as PreviewProfileOnboardingFragment
                // The check compares the previous back-stack destination's label with a fixed
                // string; a null previous entry or label gives false and falls through to the back
                // press.
                val isFromWhosAround = f.findNavController().previousBackStackEntry?.destination?.label ==
                    "FensaRiaFragment"
                if (isFromWhosAround) {
                    f.findNavController().navigate(PreviewProfileOnboardingFragmentDirections.actionPreviewProfileOnboardingFragmentToEditFragment())
                } else {
                    // On other paths the click behaves like the system back button rather than
                    // navigating somewhere new.
                    f.requireActivity().onBackPressed()
                }
            }
            17 -> {
                val f = target as UserPhotoFragment
                // Pops only the top back-stack entry; the result of popBackStack is ignored.
                f.findNavController().popBackStack()
            }
            18 -> {
                val f = target as ListFragment
                // Same Bluetooth permission flow as tag 15, but run on every click without first
                // checking a permission type.
                if (!f.requireContext().hasBluetoothPermissions()) {
                    f.requestPermissionsLauncher.launch(
                        arrayOf(
                            "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.BLUETOOTH_ADVERTISE"
                        )
                    )
                } else {
                    f.ensureBluetoothEnabled()
                }
            }
            19 -> {
                val f = target as LannerexVH
                // Unlike tag 5, this uses bindingAdapterPosition, the position inside the adapter
                // that bound this holder rather than across a concatenated adapter.
                f.toggleLannerex(f.bindingAdapterPosition)
            }
            20 -> {
                val f = target as SolvotixSearchFragment
                // navigateUp follows the navigation graph's parent, which can differ from popping
                // the back stack.
                f.findNavController().navigateUp()
            }
            21 -> {
                val f = target as BottomSheetAvailableUpdateDialog
                f.dismiss()
            }
            else -> {
                // Any tag not matched above lands here; because the constructors produce only 0 to
                // 22, in practice this is tag 22.
                val f = target as WhosAroundFragment
                // Denial count decides the path: at 2 or more the denied-permission screen opens;
                // with count 1 on API 29 the Bluetooth service is started directly; with count 1
                // on API 30 or later the location prerequisites are checked first.
                if (f.viewModel.countLocationPermissionDenied >= 2) {
                    f.viewModel.openDenyLocationPermission()
                } else if (Build.VERSION.SDK_INT < 30) {
                    (f.requireActivity() as HomeActivity).tryStartBluetoothService()
                } else {
                    // Reading .value creates the lazy getter on first click if it was not built
                    // before; the retry and denied handlers each keep a reference to this
                    // fragment.
                    f.locationGetterLazy.value.getPrerequisites(
                        f,
                        WhosAroundRetryAction(f),
                        WhosAroundPermissionDeniedHandler(f)
                    )
                }
            }
        }
    }
}
