/*
 * Shows nearby users in two forms, an avatar view and a list in a bottom sheet, both fed from the
 * shared view model's whosAroundLive list. Each new list goes through updateUI, which sets the
 * count label, passes the list to the adapter and the avatar view, then calls updateUiState.
 * updateUiState picks one of four layouts (Bluetooth off, no location permission, empty,
 * populated) and sets the bottom sheet's peek height and draggability. Bluetooth state changes,
 * permission results and location broadcasts all lead back to updateUiState, and start the
 * Bluetooth service through HomeActivity once both Bluetooth and location are available. onStart
 * and onStop pair their registrations and restore and save the avatar view's parameters through
 * the view model.
 */
package me.solvotix.android.presentation.whosaround

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.presentation.whosaround.PasswordConfirmListener
import app.presentation.whosaround.WhosAroundToolbarSetup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.extensions.getDisplaySizeHeight
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.extensions.isBluetoothEnabled
import me.solvotix.android.base.extensions.REQUEST_CODE_ENABLE_BLUETOOTH
import me.solvotix.android.base.extensions.requestEnableBluetooth
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.base.ui.managers.ScrollLinearLayoutManager
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.base.util.SoundPlayerProvider
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentWhosAroundBinding
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.whosaround.geovisitor.IWhosaroundGeoVisitor
import me.solvotix.android.presentation.whosaround.views.OnAvatarClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Implements OnAvatarClickListener so that taps in the avatar view reach onAvatarClicked; list
 * taps go to onItemClicked instead.
 */
class WhosAroundFragment : BaseFragment<FragmentWhosAroundBinding>(), OnAvatarClickListener {

    /**
     * Set only in onViewCreated. updateUiState and onDestroyView read it without a check, so they
     * must not run before onViewCreated.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Created in onViewCreated and nulled in onDestroyView. Readers fall back to an item count of
     * 0 while it is null, so a missing adapter counts as an empty list.
     */
    private var adapter: WhosAroundAdapter? = null

    /**
     * Any insert, remove or move in the adapter scrolls the list back to the first row, so new or
     * reordered entries come into view.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        // A null payload or one that is not a List gives null rather than false, so it does not
        // scroll. For example, listOf("payload_last_seen") leaves the list in place, while any
        // other list scrolls it.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            Timber.d("onItemRangeChanged() payload: $payload")
            // Only list payloads without the last-seen marker move the list
            if ((payload as? List<*>)?.contains("payload_last_seen") == false) {
                scrollUsersListToTop()
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            Timber.d("onItemRangeMoved() itemCount: $itemCount")
            scrollUsersListToTop()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            Timber.d("onItemRangeRemoved() itemCount: $itemCount")
            scrollUsersListToTop()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            Timber.d("onItemRangeInserted() itemCount: $itemCount")
            scrollUsersListToTop()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.who_around_menu, menu)
    }

    /**
     * Returns true for every item, not only for share, so no item is passed on to other handlers.
     * The app's package name is put into the share text's format string.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            val message = String.format(
                getString(R.string.whosaround_sharing_text),
                requireContext().packageName
            )
            shareMessage(message)
        }
        return true
    }

    override val bindingInflaterProvider: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWhosAroundBinding> get() {
        return FragmentWhosAroundBinding::inflate
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. It proceeds only when every requested permission is granted, so a
     * partial grant does nothing. An empty result map also passes, because all() is true on an
     * empty collection.
     */
    internal val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) requestBluetoothOrRefresh()
    }

    /**
     * The permission broadcasts are registered before the avatar parameters saved in onStop are
     * restored. onLocationPermissionGranted is then called directly so the layout reflects the
     * current permissions without waiting for a broadcast.
     */
    override fun onStart() {
        super.onStart()
        binding?.whosAroundView?.setIsAnimationRunning(true)
        broadcastManagerLazy.value.register(
            ::onLocationPermissionGranted,
            ::onLocationPermissionDenied
        )
        viewModel.onStart()
        binding?.whosAroundView?.restoreAvatarParams(viewModel.avatarParamsHolderList)
        onLocationPermissionGranted()
    }

    /**
     * Results go to the location prerequisites getter first. Only when it returns false, meaning
     * it did not take the request, does the default handling run.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (!locationGetterLazy.value.onRequestPermissionsResult(
                this,
                requestCode,
                grantResults
            )
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Mirrors onStart. The avatar view's current parameters are stored in the view model so that
     * the next onStart can restore them, and the same pair of callbacks is unregistered.
     */
    override fun onStop() {
        super.onStop()
        withBinding {
            binding?.whosAroundView?.setIsAnimationRunning(false)
            viewModel.onStop()
            viewModel.setAvatarParamsHolderList(whosAroundView.avatarParamsToSave)
            broadcastManagerLazy.value.unregister(
                ::onLocationPermissionGranted,
                ::onLocationPermissionDenied
            )
        }
    }

    /**
     * Gives 0 when the live value is not a List (for example null), and 90.toPx() for exactly one
     * entry. Otherwise the padding is added to 157.5 and truncated before toPx: a padding of 50
     * gives 207, and 0 gives 157.
     */
    private fun calculatePeekHeightBehavior(additionalPadding: Int): Int {
        return (viewModel.whosAroundLive.value as? List<WhosAround>)?.let { whoseAroundList ->
            if (whoseAroundList.size == 1) {
                90.toPx()
            } else {
                (additionalPadding + 157.5).toInt().toPx()
            }
        } ?: 0
    }

    /**
     * The data observer is attached before the adapter is given to the RecyclerView, so the first
     * submitted list already triggers scrolling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated()")
        adapter = WhosAroundAdapter(::onItemClicked, avatarProviderLazy.value).apply {
            registerAdapterDataObserver(adapterDataObserver)
        }
        setupDefaultObservers(viewModel)
        withBinding {
            // Kept as a local so that the sheet callback below can switch its scrolling on and
            // off.
            val layoutManager = ScrollLinearLayoutManager(requireActivity())
            recyclerView.apply {
                this.adapter = this@WhosAroundFragment.adapter
                this.layoutManager = layoutManager
                itemAnimator = DefaultItemAnimator()
            }
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
                isFitToContents = true
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // While the user drags and the peek height is at most 231.toPx(), each
                        // slide event lowers it by 50.toPx(), with a floor of 114.toPx(). In dp
                        // terms, 207 drops to about 157, and the next event gives 107, which is
                        // raised to 114.
                        if (state == BottomSheetBehavior.STATE_DRAGGING && peekHeight <= 231.toPx()) {
                            var height = peekHeight - 50.toPx()
                            if (height < 114.toPx()) {
                                height = 114.toPx()
                            }
                            peekHeight = height
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The list scrolls only while the sheet is fully expanded, so in other
                        // states a drag moves the sheet instead.
                        layoutManager.isScrollEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
                        // On expand with more than one user, the collapsed height is reset to
                        // 24.toPx() plus calculatePeekHeightBehavior(50). This undoes the
                        // shrinking done in onSlide: with several users it becomes 24.toPx() +
                        // 207.toPx().
                        if (newState == BottomSheetBehavior.STATE_EXPANDED && viewModel.countOfUsers > 1) {

                            val size = 24.toPx()
                            peekHeight = size + calculatePeekHeightBehavior(2 * 25)
                        }
                    }
                })
            }

            // Toggles between expanded and collapsed. Any state other than expanded, such as
            // dragging or settling, leads to expanded.
            slideHandleButton.setOnClickListener {
                bottomSheetBehavior.state =
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        BottomSheetBehavior.STATE_EXPANDED
                    }
            }
            whosAroundView.onAvatarClickListener = this@WhosAroundFragment
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again in the next onViewCreated.
            viewModel.whosAroundLive.observe(
                viewLifecycleOwner,
                NonNullObserver<List<WhosAround>> { updateUI(it) }
            )
            viewModel.btStateLive.observe(
                viewLifecycleOwner,
                NonNullObserver<Boolean> { onBtStateChanged(it) }
            )
            checkPermissionsBluetoothButton.setOnClickListener {
                requestBluetoothOrRefresh()
            }
            checkPermissionsLocationButton.setOnClickListener {
                locationGetterLazy.value.requestPermissions(this@WhosAroundFragment)
            }
            setupToolbar()
            // A debug-password event opens the password dialog each time it is emitted.
            viewModel.debugPassEvent.observe(viewLifecycleOwner) { showDebugPasswordView() }
        }
    }

    /**
     * The sheet callback is removed and the adapter observer unregistered before
     * super.onDestroyView, so neither fires against a torn-down view. Nulling the adapter makes
     * later item counts read as 0.
     */
    override fun onDestroyView() {
        bottomSheetBehavior.apply {
            setBottomSheetCallback(null)
            onDetachedFromLayoutParams()
        }
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        adapter = null
        super.onDestroyView()
    }

    /**
     * The tapped user is matched to a list entry by username against nickName to read its unread
     * count. A profile with unread messages opens the conversation, and any other profile opens
     * the profile screen. Bots always open their bot profile, and each kind plays its own tap
     * sound.
     */
    override fun onAvatarClicked(user: User) {
        val chat = (viewModel.whosAroundLive.value as? List<WhosAround>)?.firstOrNull {
            it.username == user.nickName
        }
        when (user) {
            is User.Profile -> {
                soundPlayerLazy.value.playSound(R.raw.tap_avatar_user)
                if (chat?.unreadMessageCount ?: 0 > 0) {
                    viewModel.startConversation(user.value.nickname)
                } else {
                    viewModel.openProfile(user.value.nickname, user.value.userColorHex)
                }
            }
            is User.LocalBot -> {
                soundPlayerLazy.value.playSound(R.raw.tap_avatar_bot)
                viewModel.openProfileBot(user.value)
            }
            is User.RemoteBot -> {
                soundPlayerLazy.value.playSound(R.raw.tap_avatar_bot)
                viewModel.openProfileRemoteBot(user.value.nickname, user.value.userColorHex)
            }
        }
    }

    /**
     * sharedViewModel gives the instance scoped to the host activity, so other fragments there see
     * the same state.
     */
    val viewModel: WhosAroundViewModel by sharedViewModel()
    /**
     * Each injected dependency is resolved on the first access to .value.
     */
    private val avatarProviderLazy: Lazy<AvatarProvider> = inject()
    private val broadcastManagerLazy: Lazy<LocationPermissionBroadcastManager> = inject()
    private val geoVisitorLazy: Lazy<IWhosaroundGeoVisitor> = inject()
    internal val locationGetterLazy: Lazy<LocationPrerequisitesGetter> = inject()
    private val soundPlayerLazy: Lazy<SoundPlayerProvider> = inject()

    /**
     * isOn is passed in the Bluetooth slot of updateUiState. When Bluetooth is on and location is
     * granted, the service start waits 1500 ms in lifecycleScope, which belongs to the fragment,
     * not to its view. The activity must be a HomeActivity, or the cast throws.
     */
    fun onBtStateChanged(isOn: Boolean) {
        Timber.d("onBtStateChanged ${isOn}")
        val isEmptyUsers = (adapter?.itemCount ?: 0) <= 0
        val hasLocationPermissions = requireContext().hasLocationPermissions()
        updateUiState(isEmptyUsers, isOn, hasLocationPermissions)
        if (isOn && hasLocationPermissions)
            lifecycleScope.launch {
                delay(1500L)
                (requireActivity() as HomeActivity).tryStartBluetoothService()
            }
    }

    /**
     * The first 3 + countRemoteBot entries are counted as sputniks, and users is the remainder
     * floored at 0. For example, 5 entries and no remote bots give 3 sputniks and 2 users, which
     * uses the combined label, while 3 entries give 0 users and the sputnik-only label.
     */
    private fun updateUI(newlist: List<WhosAround>) {
        val hasBluetoothPermission = viewModel.btState && requireContext().hasBluetoothPermissions()
        val hasLocationPermissions = requireContext().hasLocationPermissions()
        val sputnikCount: Int = 3 + viewModel.countRemoteBot
        var users = newlist.size - sputnikCount
        if (users < 0) {
            users = 0
        }
        binding?.countLabel?.run {
            text = when {
                users > 0 && sputnikCount == 0 -> resources.getQuantityString(
                    R.plurals.whosaround_people_around_label,
                    users,
                    users
                )
                users == 0 && sputnikCount > 0 -> resources.getQuantityString(
                    R.plurals.whosaround_sputniks_around_label,
                    sputnikCount,
                    sputnikCount
                )
                else -> getString(
                    R.string.whosaraound_people_and_sputniks_around_label,
                    resources.getQuantityString(
                        R.plurals.whosaround_people_label,
                        users,
                        users
                    ),
                    resources.getQuantityString(
                        R.plurals.whosaround_sputniks_label,
                        sputnikCount,
                        sputnikCount
                    )
                )
            }
        }
        // The list is submitted before updateUiState runs, so its populated branch reads the new
        // data.
        adapter?.submitList(newlist)
        withBinding {
            whosAroundView.addUsers(newlist)
        }
        // Emptiness is judged on the whole list, sputniks included, not on the users count shown
        // in the label.
        updateUiState(newlist.isEmpty(), hasBluetoothPermission, hasLocationPermissions)
    }

    /**
     * Also called directly from onStart. Both checks are re-read from the context instead of
     * trusting the broadcast, and the service starts only when both are true.
     */
    fun onLocationPermissionGranted() {
        val hasLocationPermissions = requireContext().hasLocationPermissions()
        val hasBluetooth = viewModel.btState && requireContext().hasBluetoothPermissions()
        val isEmptyUsers = (adapter?.itemCount ?: 0) <= 0
        Timber.d("onCheckLocationPermission ${hasLocationPermissions}")
        updateUiState(isEmptyUsers, hasBluetooth, hasLocationPermissions)
        if (hasBluetooth && hasLocationPermissions) {
            (requireActivity() as HomeActivity).tryStartBluetoothService()
        }
    }

    internal fun onLocationPermissionDenied() {
        viewModel.goClickedLocationPermissionDenied()
    }

    /**
     * If Bluetooth is off, the system enable prompt is shown with REQUEST_CODE_ENABLE_BLUETOOTH.
     * Otherwise Bluetooth is treated as on and onBtStateChanged(true) runs.
     */
    fun requestBluetoothOrRefresh() {
        val requireContext = requireContext()
        if (!requireContext.isBluetoothEnabled()) {
            val requireActivity = requireActivity()
            requireActivity.requestEnableBluetooth(REQUEST_CODE_ENABLE_BLUETOOTH)
        } else {
            onBtStateChanged(true)
        }
    }

    /**
     * The when branches are checked in order, so missing Bluetooth hides the location view even
     * when location is also missing. The first three branches set countOfUsers to 0, which makes
     * the populated branch recompute the peek height the next time it runs.
     */
    fun updateUiState(
        isEmptyUsers: Boolean,
        hasBluetoothPermission: Boolean,
        hasLocationPermissions: Boolean
    ) {
        withBinding {
            Timber.d("updateUIState hasLocationPermissions: $hasLocationPermissions")
            when {
                hasBluetoothPermission.not() -> {
                    viewModel.countOfUsers = 0
                    countLabel.isVisible = false
                    recyclerView.isVisible = false
                    whosAroundView.isInvisible = true
                    emptyView.isVisible = false
                    btDisabledView.isVisible = true
                    messageBluetoothPermission.makeStyling(
                        getString(R.string.whosaround_bt_is_turned_off_label),
                        getString(R.string.whosaround_bt_is_turned_off_label_link),
                        false,
                        Typeface.DEFAULT_BOLD,
                        R.color.lightest_grey
                    )
                    locationDisabledView.isVisible = false
                    whosAroundIcon.setImageResource(R.drawable.ic_wa_bt_disabled)
                    bottomSheetBehavior.apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        // The sheet is locked collapsed with a peek height of half the display
                        // height minus 96.toPx(). For example, with a display height of 2000 px
                        // and 96.toPx() equal to 288, the peek height is 856 px.
                        isDraggable = false
                        peekHeight =
                            ((getDisplaySizeHeight() - (96).toPx()) / 2)
                    }
                }
                hasLocationPermissions.not() -> {
                    viewModel.countOfUsers = 0
                    countLabel.isVisible = false
                    recyclerView.isVisible = false
                    whosAroundView.isInvisible = true
                    emptyView.isVisible = false
                    btDisabledView.isVisible = false
                    locationDisabledView.isVisible = true
                    whosAroundIcon.setImageResource(R.drawable.ic_wa_location_disabled)
                    // Only this branch lets the geo visitor apply itself to the root view.
                    geoVisitorLazy.value.applyView(root)
                    bottomSheetBehavior.apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        isDraggable = false
                        peekHeight =
                            ((getDisplaySizeHeight() - (96).toPx()) / 2)
                    }
                }
                isEmptyUsers -> {
                    viewModel.countOfUsers = 0
                    countLabel.isVisible = false
                    recyclerView.isVisible = false
                    whosAroundView.isVisible = true
                    emptyView.isVisible = true
                    btDisabledView.isVisible = false
                    locationDisabledView.isVisible = false
                    // Resource id 0 clears the status icon.
                    whosAroundIcon.setImageResource(0)
                    bottomSheetBehavior.isDraggable = false
                    bottomSheetBehavior.peekHeight = 180.toPx()
                }
                else -> {
                    countLabel.isVisible = true
                    recyclerView.isVisible = true
                    whosAroundView.isVisible = true
                    emptyView.isVisible = false
                    btDisabledView.isVisible = false
                    locationDisabledView.isVisible = false
                    bottomSheetBehavior.isDraggable = true
                    whosAroundIcon.setImageResource(0)
                    // Recomputed only when the stored count differs from the live list size; a
                    // live value that is not a List compares as -1. After any other branch the
                    // count is 0, so entering this state always resets the height. Example: count
                    // 0 and 4 entries set 24.toPx() + 157.toPx(); a later list of 4 keeps whatever
                    // height the user dragged to.
                    if (viewModel.countOfUsers != ((viewModel.whosAroundLive.value as? List<WhosAround>)?.size ?: -1)) {
                        val size = 24.toPx()
                        bottomSheetBehavior.peekHeight = size + calculatePeekHeightBehavior(0)
                    }
                    viewModel.countOfUsers =
                        (viewModel.whosAroundLive.value as? List<WhosAround>)?.size ?: 0
                }
            }
        }
    }

    //region open users profile

    private fun onItemClicked(item: WhosAround) {
        // The clicked item is looked up again by username in the current live list so that its
        // unread count is current, with the clicked item as fallback. Unlike avatar taps, no sound
        // is played.
        val newItem =
            (viewModel.whosAroundLive.value as? List<WhosAround>)?.firstOrNull { it.username == item.username }
                ?: item

        when (val user = newItem.user) {
            is User.Profile -> {
                if (newItem.unreadMessageCount <= 0) {
                    viewModel.openProfile(newItem.username, user.value.userColorHex)
                } else {
                    viewModel.startConversation(user.value.nickname)
                }
            }
            is User.LocalBot -> viewModel.openProfileBot(user.value)
            is User.RemoteBot -> viewModel.openProfileRemoteBot(
                user.value.nickname,
                user.value.userColorHex
            )
        }
    }

    // endregion

    private fun scrollUsersListToTop() {
        // Does nothing when the binding is already gone.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    private fun setupToolbar() {
        // The toolbar setup object receives the fragment and runs against the binding.
        withBinding(WhosAroundToolbarSetup(this))
    }

    // region debug

    companion object

    private fun showDebugPasswordView() {
        // Inflated with a null parent, so layout params from a container are not applied. The
        // title and button text are fixed strings, not resources.
        with(LayoutInflater.from(context).inflate(R.layout.dialog_enter_debug_pass, null)) {
            with(
                AlertDialog.Builder(requireContext()).apply {
                    setView(this@with)
                    val editText: EditText = this@with.findViewById(R.id.editPassword)
                    setTitle("Debug menu")
                    // Not cancelable, so only Enter closes it. Enter checks the typed password.
                    setCancelable(false)
                    setPositiveButton("Enter", PasswordConfirmListener(editText, this@WhosAroundFragment))
                }.create()
            ) {
                show()
            }
        }
    }

    // endregion
}
