/*
 * Shows a screen whose ViewPager2 pages through ten tab fragments linked to a tab strip by a
 * TabLayoutMediator, and shows or hides a location-permission hint. The view model's parameters
 * come from the shared profile value when the view model is first used. onViewCreated wires
 * animation, the pager, observers, click listeners and the toolbar through helper binders.
 * Lifecycle callbacks detach and reattach the mediator, request Bluetooth permissions and listen
 * for location-permission broadcasts. A popup menu sends backup, edit, preview and settings
 * actions to the view model, and a backup may first need a PIN.
 */
package me.solvotix.android.presentation.zalnenia

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import me.solvotix.android.base.extensions.hasBackgroundLocationPermissions
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.managers.AnimationManager
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentZalneNiaBinding
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.popup.ZalneNiaPopupMenuManager
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.click.DispatchingClickListener
import app.zalnenia.binding.ClickListenersBinder
import app.zalnenia.binding.ZalneNiaToolbarSetup
import app.zalnenia.binding.ViewPagerSetup
import app.observers.ObserverDispatcher
import observers.CallbackObserver
import timber.log.Timber

class ZalneNiaFragment : BaseFragment<FragmentZalneNiaBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalneNiaBinding get() =
        FragmentZalneNiaBinding::inflate

    internal val solvotixSharedViewModel: SolvotixSharedViewModel by sharedViewModel()
    /**
     * The parameter block runs once, when the view model is first used; if myProfileLD has no
     * value by then, the view model is built with no parameters, and later profile values do not
     * reach it this way.
     */
    internal val zalneNiaViewModel: ZalneNiaViewModel by viewModel {
        val zalneNiaParams = solvotixSharedViewModel.myProfileLD.value
        zalneNiaParams?.let { parametersOf(it) } ?: parametersOf()
    }
    internal val fragmentArgs: ZalneNiaFragmentArgs by navArgs()

    private val animationManager: AnimationManager by inject()
    internal val locationPrerequisitesGetter: LocationPrerequisitesGetter by inject()
    private val locationBroadcastManager: LocationPermissionBroadcastManager by inject()

    private val allowedCountriesInteractor: AllowedCountriesDistributionInteractor by inject()
    /**
     * Starts at 0, so the adapter reports no pages until onResume sets it to NUM_PAGES and calls
     * notifyDataSetChanged.
     */
    private var pageCount = 0
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created; the empty callback means the result of the request is not used
     * here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {}

    /**
     * The mediator and adapter are cleared before super so that neither outlives the destroyed
     * view.
     */
    override fun onDestroyView() {
        tabMediator = null
        binding?.viewPager?.adapter = null
        super.onDestroyView()
    }


    /**
     * Pairs with the attach in onResume, so the mediator is only attached while the fragment is
     * resumed.
     */
    override fun onPause() {
        tabMediator?.detach()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // The location helper gets the result first; only when it returns false does the result go
        // on to the default handling.
        if (!locationPrerequisitesGetter.onRequestPermissionsResult(this, requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Each resume sets the page count and refreshes the whole adapter, so the first resume
        // turns an empty pager into ten pages.
        pageCount = NUM_PAGES
        tabMediator?.attach()
        withBinding {
            viewPager.adapter?.notifyDataSetChanged()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the Bluetooth permission request is made each time the
        // fragment starts.
        permissionLauncher.launch(
            arrayOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"
            )
        )
        // The same two callbacks are unregistered in onStop, so broadcasts are received only
        // between start and stop.
        locationBroadcastManager.register(::onLocationPermissionGranted, ::onLocationPermissionDenied)
    }

    override fun onStop() {
        super.onStop()
        locationBroadcastManager.unregister(::onLocationPermissionGranted, ::onLocationPermissionDenied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated() NO_DATA_ISSUE")
        withBinding {
            animationManager.setupZalneNiaAnimation(
                appBar, layoutHeader, toolbar,
                textViewToolbarTitle, layoutToolbarAvatar, avatarView, imageViewEdit
            )
        }
        // The pager is set up before the observers are attached.
        withBinding(ViewPagerSetup(this))

        setupDefaultObservers(zalneNiaViewModel)

        solvotixSharedViewModel.myProfileLD.observe(viewLifecycleOwner, CallbackObserver(this@ZalneNiaFragment))
        zalneNiaViewModel.getPreviewStateLD().observe(viewLifecycleOwner, ObserverDispatcher(this@ZalneNiaFragment))

        withBinding(ClickListenersBinder(this))

        // Sets the hint once when the view is created; permission broadcasts refresh it again
        // later.
        refreshLocationHint()

        withBinding(ZalneNiaToolbarSetup(this@ZalneNiaFragment))
    }

    /** Event Callbacks */
    internal fun onLocationPermissionGranted() { refreshLocationHint() }
    /**
     * A denial also tells the view model, as well as updating the hint.
     */
    internal fun onLocationPermissionDenied() { refreshLocationHint(); zalneNiaViewModel.goClickedLocationPermissionDenied() }


    internal var tabMediator: TabLayoutMediator? = null

    /**
     * When a PIN is set, backup runs only after a correct PIN in the bottom sheet, and cancelling
     * does nothing; without a PIN, backup starts at once.
     */
    private fun checkPinCode() {
        if (zalneNiaViewModel.isSetPinCode()) {
            val bottomSheetPinCodeDF = BottomSheetPinCodeDialogFragment()
            bottomSheetPinCodeDF.listener = (object : BottomSheetPinCodeDialogFragment.OnPinCodeListener {
                override fun correctPinEntered() {
                    zalneNiaViewModel.onBackup()
                }

                override fun canceled() {}
            })
            bottomSheetPinCodeDF.show(childFragmentManager, bottomSheetPinCodeDF.tag)
        } else {
            zalneNiaViewModel.onBackup()
        }
    }

    internal fun showPopupMenu(view: View) {
        ZalneNiaPopupMenuManager(requireContext()).showMenuPopup(view, object : ZalneNiaPopupMenuManager.OnZalneNiaMenuItemClickListener {
            override fun onBackupClicked() {
                // A null date or a date whose time is 0L counts as no earlier backup and goes
                // through checkPinCode; any other date starts an additional backup with no PIN
                // check. For example, time 0L leads to checkPinCode.
                when (val lastBackUpDate = zalneNiaViewModel.getLastBackUpDateLD().value) {
                    null -> {
                        checkPinCode()
                    }

                    else -> {
                        if (lastBackUpDate.time == 0L) {
                            checkPinCode()
                        } else {
                            zalneNiaViewModel.onAdditionalBackup()
                        }
                    }
                }
            }

            override fun onEditClicked() {
                zalneNiaViewModel.onEditClick()
            }

            override fun onPreviewClicked() {
                zalneNiaViewModel.onOpenPreview()
            }

            override fun onSettingClicked() {
                zalneNiaViewModel.onOpenSettings()
            }
        })

    }

    private fun refreshLocationHint() {
        val hasLocationPermissions = requireContext().hasLocationPermissions()
        val hasBackgroundLocationPermissions = requireContext().hasBackgroundLocationPermissions()

        // The hint is shown only on API 29 (Q) or later, with Bluetooth on, and with at least one
        // location permission missing. For example, on API 30 with Bluetooth on, foreground
        // location granted and background location not granted, it is VISIBLE. If Bluetooth is off
        // it is GONE.
        binding?.locationPermissionHint?.visibility =
            if ((hasLocationPermissions && hasBackgroundLocationPermissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !zalneNiaViewModel.isBluetoothEnabled())
                View.GONE
            else
                View.VISIBLE
        // The click listener is set again on every refresh, and it dispatches back to this
        // fragment.
        binding?.allowLocationBtn?.setOnClickListener(DispatchingClickListener(this))
    }


    inner class ScreenSlidePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Reads the fragment's pageCount, which is 0 until the first onResume.
         */
        override fun getItemCount(): Int = pageCount

        /**
         * Positions 0 to 9 each map to one tab fragment, and any other position falls back to the
         * same fragment as position 9.
         */
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> SolvotixTabFragment()
                1 -> BitcoinTabFragment()
                2 -> JaltaTraTabFragment()
                3 -> DraviTecTabFragment()
                4 -> LatinBitcoinTabFragment()
                5 -> AfricanBitcoinTabFragment()
                6 -> BelvoToTabFragment()
                7 -> IndoPacificBitcoinTabFragment()
                8 -> FrancoGermanBitcoinTabFragment()
                9 -> BelnoVanTabFragment()
                else -> BelnoVanTabFragment()
            }
    }



    companion object {
        /**
         * Matches the ten positions handled in createFragment.
         */
        const val NUM_PAGES = 10
    }
}
