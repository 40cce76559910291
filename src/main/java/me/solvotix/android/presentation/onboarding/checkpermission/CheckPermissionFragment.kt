/*
 * Runs the onboarding step that first asks for Bluetooth and then for location, redrawing itself
 * from the view model's current CheckPermissionType. Tapping the turn-on button requests the
 * Bluetooth scan and connect permissions on Android 12 and later, then either asks the system to
 * enable Bluetooth or, if it is already on, moves to the location step. A true value from
 * btStateLive also moves to the location step. Location results arrive through broadcastManager
 * callbacks, which are registered in onStart and removed in onStop, and both outcomes navigate
 * home and finish the activity.
 */
package me.solvotix.android.presentation.onboarding.checkpermission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import me.solvotix.android.R
import me.solvotix.android.base.extensions.REQUEST_CODE_ENABLE_BLUETOOTH
import me.solvotix.android.base.extensions.requestEnableBluetooth
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentCheckPermissionBinding
import me.solvotix.android.presentation.onboarding.checkpermission.geovisitor.IOnbordingGeoVisitor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckPermissionFragment : BaseFragment<FragmentCheckPermissionBinding>() {

    companion object {

        const val INITIAL_STATE = 0
    }

    private val geoVisitor: IOnbordingGeoVisitor by inject()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckPermissionBinding =
            FragmentCheckPermissionBinding::inflate

    internal val broadcastManager: LocationPermissionBroadcastManager by inject()
    internal val prerequisitesGetter: LocationPrerequisitesGetter by inject()
    internal val viewModel: CheckPermissionViewModel by viewModel()

    /**
     * Created as a property initializer because AndroidX requires launchers to be registered
     * before the fragment is started. The callback continues only if every requested permission
     * was granted, so {SCAN=true, CONNECT=false} leaves the screen unchanged.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) ensureBluetoothEnabled()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The getter gets the first chance at the result; the superclass only receives it when the
        // getter returns false.
        if (!prerequisitesGetter.onRequestPermissionsResult(
                        fragment = this,
                        requestCode = requestCode,
                        grantResults = grantResults,
                )
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered for the visible period only. onStop passes equal bound references to the same
        // two functions, so the listeners it removes match these.
        broadcastManager.register(this::onLocationPermissionGranted, this::onLocationPermissionDenied)
        // Sets btStateLive right away. If Bluetooth is already usable, the observer below switches
        // to the location step as soon as the view is observing.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
        broadcastManager.unregister(this::onLocationPermissionGranted, this::onLocationPermissionDenied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.turnOnBtn?.setOnClickListener {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31 (S),
            // so older versions skip straight to the enable check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
            } else {
                ensureBluetoothEnabled()
            }
        }
        // Skipping uses the same navigation as a finished flow.
        binding?.skipForNowBtn?.setOnClickListener {
            viewModel.goToWhosAround()
            requireActivity().finish()
        }

        setupDefaultObservers(viewModel)

        // Only true advances the step. False does not switch back to BLUETOOTH.
        viewModel.btStateLive.observe(viewLifecycleOwner, NonNullObserver<Boolean> { enabled ->
            if (enabled) viewModel.setCheckPermissionType(CheckPermissionType.GEOLOCATION)
        })
        viewModel.permissionTypeLD.observe(viewLifecycleOwner) { type -> withBinding(PermissionTypeBinder(type, this)) }
    }

    /**
     * Written as a binding extension so the views can be used directly. The Bluetooth step fills
     * every text view and the button, while the location step sets only the logo and message and
     * hands the root view to geoVisitor. A null type leaves the views as they are.
     */
    internal fun FragmentCheckPermissionBinding.showPermissionType(type: CheckPermissionType?) {
                when (type) {
                    CheckPermissionType.BLUETOOTH -> {
                        logo.setImageDrawable(resources.getDrawable(R.drawable.ic_bluetooth_check_permission))
                        message.text = getString(R.string.onboarding_check_permission_bluetooth_message)
                        title.text = getString(R.string.onboarding_check_permission_bluetooth_title)
                        description.makeStyling(
                                text = getString(R.string.onboarding_check_permission_bluetooth_description),
                                partText = getString(R.string.onboarding_check_permission_bluetooth_description_link),
                                color = R.color.white
                        )
                        turnOnBtn.text = getString(R.string.onboarding_check_permission_bluetooth_turn_on_bluetooth)
                    }
                    CheckPermissionType.GEOLOCATION -> {
                        logo.setImageDrawable(resources.getDrawable(R.drawable.ic_location_check_permission))
                        message.text = getString(R.string.onboarding_check_permission_location_message)
                        geoVisitor.applyView(root)
                    }
                    null -> Unit
                }
    }

    internal fun onLocationPermissionGranted() {
        viewModel.goToWhosAround()
        requireActivity().finish()
    }

    /**
     * Identical to the granted path except that the denial is first recorded through the view
     * model.
     */
    internal fun onLocationPermissionDenied() {
        viewModel.goClickedLocationPermissinoDenied()
        viewModel.goToWhosAround()
        requireActivity().finish()
    }

    /**
     * A disabled adapter triggers the system enable request; any move forward then depends on
     * btStateLive reporting the change.
     */
    internal fun ensureBluetoothEnabled() {
        if (!viewModel.isBluetoothEnabled()) {
            requireActivity().requestEnableBluetooth(REQUEST_CODE_ENABLE_BLUETOOTH)
        } else {
            viewModel.setCheckPermissionType(CheckPermissionType.GEOLOCATION)
        }
    }
}
