/*
 * Shows a paged list for one date period and switches between the list, an empty message and a
 * permission prompt. The period comes in as an argument and is passed to the view model.
 * onViewCreated wires adapter intentions, profile updates and several lifecycle-bound collectors,
 * including a debounced load-state stream that ends in onSolvotixListLoadState. That method
 * records contentVisibility, and onRequiredPermissionsToRequest reads it once the missing
 * permissions are known, so both paths depend on that field. The permission view is inflated from
 * a stub the first time it is needed, and onDestroyView captures the scroll position, detaches the
 * adapter and drops both bindings.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.extensions.isBluetoothEnabled
import me.solvotix.android.base.extensions.REQUEST_CODE_ENABLE_BLUETOOTH
import me.solvotix.android.base.extensions.requestEnableBluetooth
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.withArguments
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentSolvotixListBinding
import me.solvotix.android.databinding.IncludeListLannerexPermissionBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.list.geovisitor.IProxxingsGeoVisitor
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.SolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixPageComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker
import me.solvotix.android.presentation.lannerex.list.refactor.utils.SolvotixListAutoScroller
import lannerex.list.search.CreatedStateCollector
import lannerex.list.search.IntentionListener
import lannerex.list.search.ProfileChangedReference
import lannerex.list.search.RecyclerSetupAction
import lannerex.list.search.ResumedStateCollector
import lannerex.list.search.StartedStateCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SolvotixListFragment :
    BaseViewStubFragment<FragmentSolvotixListBinding>(R.layout.fragment_solvotix_list) {

    /**
     * Filled in onDestroyView from the LinearLayoutManager: the adapter position of the first
     * visible row and that row's top pixel offset. Both fall back to 0 when there is no layout
     * manager, and an empty list gives position -1 with offset 0.
     */
    private var savedFirstVisiblePosition: Int = 0
    private var savedFirstVisibleOffset: Int = 0

    companion object {
        private const val KEY_PROXXLIST_DATETIME_PERIOD = "datetime_period"

        /**
         * Passed together with datetimePeriod as the view model's construction parameters.
         */
        val defaultMode = SolvotixListUiStateDataSource.Mode.List
        val defaultDatetimePeriod = SolvotixListDatetimePeriod.ConfigurablePeriod

        /**
         * Declared as a getter, so each access builds a new array; on API 31 and above all three
         * are requested together before Bluetooth is enabled.
         */
        internal val BLUETOOTH_PERMISSIONS
            get() = arrayOf(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"
            )

        fun newInstance(datetimePeriod: SolvotixListDatetimePeriod): Fragment {
            // The period travels as its enum ordinal, so reordering SolvotixListDatetimePeriod
            // changes which period a saved argument restores.
            return SolvotixListFragment().withArguments(KEY_PROXXLIST_DATETIME_PERIOD to datetimePeriod.ordinal)
        }
    }

    enum class ContentVisibilityState {
        SolvotixList, EmptyMessage
    }

    /**
     * Read from the arguments once, on first access, with no synchronization. A missing key falls
     * back to ConfigurablePeriod, and an ordinal outside the enum throws.
     */
    val datetimePeriod by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.takeIf { it.containsKey(KEY_PROXXLIST_DATETIME_PERIOD) }
            ?.getInt(KEY_PROXXLIST_DATETIME_PERIOD)
            ?.let { SolvotixListDatetimePeriod.values()[it] }
            ?: defaultDatetimePeriod
    }
    private val sharedViewModel: SolvotixSharedViewModel by sharedViewModel()
    /**
     * Creating the view model reads datetimePeriod, so the argument is resolved no later than the
     * first view-model access.
     */
    internal val viewModel: SolvotixListViewModel by viewModel { parametersOf(defaultMode, datetimePeriod) }

    private var permissionBinding: IncludeListLannerexPermissionBinding? = null
    private val profileBroadcastManager: ProfileBroadcastManager by inject()
    private val locationCountInfoAdapter: LocationsSolvotixListAdapter by inject()
    internal val listAdapter: SolvotixListAdapter by inject { parametersOf(locationCountInfoAdapter, ListFragmentViewLifecycleOwnerGetter(this)) }
    internal val autoScroller: SolvotixListAutoScroller by inject()
    private val geoVisitor: IProxxingsGeoVisitor by inject()
    private val locationPrerequisitesGetter: LocationPrerequisitesGetter by inject()

    private var pageComponentProvider: SolvotixPageComponentProvider? = null

    /**
     * Registered during construction, as AndroidX requires before the fragment is created.
     * Bluetooth is enabled only when every requested permission was granted, and an empty result
     * also passes that check.
     */
    internal val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it }) enableBluetooth()
        }

    internal fun onProxProfileChanged(proxProfile: ProxProfile) {
        viewModel.accept(SolvotixListIntention.UpdateProfile(proxProfile))
    }

    /**
     * Receives debounced load states whose refresh is NotLoading. The list counts as empty when
     * the source refresh is NotLoading and the item count is at most a per-period floor: 1 for
     * ConfigurablePeriod, 2 for UniqueConfigurablePeriod and 0 otherwise. For example,
     * UniqueConfigurablePeriod with 2 items is treated as empty, but with 3 items it is not.
     */
    internal fun onSolvotixListLoadState(loadStates: CombinedLoadStates) {
        val needScrollToFirstItem =
            loadStates.source.refresh is LoadState.NotLoading
                    && listAdapter.itemCount <= when (datetimePeriod) {
                SolvotixListDatetimePeriod.ConfigurablePeriod -> 1
                SolvotixListDatetimePeriod.UniqueConfigurablePeriod -> 2
                else -> 0
            }
        val isListEmpty = needScrollToFirstItem
        contentVisibility = if (isListEmpty) ContentVisibilityState.EmptyMessage
        else ContentVisibilityState.SolvotixList
        // Views are switched here only while no permission is missing; otherwise contentVisibility
        // is just stored, and onRequiredPermissionsToRequest applies it later.
        if (viewModel.notGrantedPermissions.value.isEmpty()) {
            binding?.run {
                if (isListEmpty) {
                    emptyMessageLayout.visibility = View.VISIBLE
                    // Configurable periods keep the recycler on screen beside the empty message.
                    solvotixListRecyclerView.visibility =
                        if (datetimePeriod.isConfigurable) View.VISIBLE else View.GONE
                } else {
                    emptyMessageLayout.visibility = View.GONE
                    solvotixListRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        // Autoscroll gets a weak reference so the launched work does not keep the recycler alive
        // after the view is gone; an empty list resets the group to expand instead.
        if (!isListEmpty) {
            autoScroller.launchAutoscrollIfNeeded(
                scope = lifecycleScope,
                recyclerView = WeakReference(binding?.solvotixListRecyclerView)
            )
        } else {
            autoScroller.resetGroupIndexToExpand()
        }
    }

    /**
     * Holds the last decision from onSolvotixListLoadState and is read by
     * onRequiredPermissionsToRequest; it stays SolvotixList until the first load state arrives.
     */
    internal var contentVisibility: ContentVisibilityState = ContentVisibilityState.SolvotixList

    /**
     * Receives the permissions that are still missing, so an empty list means all are granted. The
     * list and the empty message appear only when nothing is missing, and the empty message
     * appears only when contentVisibility calls for it.
     */
    internal fun onRequiredPermissionsToRequest(permissions: List<PermissionChecker.Permission>) {
        this.withBinding {
            val isPermissionsGranted = permissions.isEmpty()
            emptyMessageLayout.isVisible =
                isPermissionsGranted && contentVisibility == ContentVisibilityState.EmptyMessage
            solvotixListRecyclerView.isVisible = isPermissionsGranted &&
                    (contentVisibility == ContentVisibilityState.SolvotixList || datetimePeriod.isConfigurable)
        }
        // A ViewStub can be inflated only once, so the binding is kept and reused; it stays null
        // if the main binding is already gone.
        if (permissionBinding == null) {
            permissionBinding = binding?.stubPermissionView?.inflate()?.run {
                IncludeListLannerexPermissionBinding.bind(this)
            }
        }
        permissionBinding?.let { binding ->
            val firstPermisson = permissions.firstOrNull()
            // Only the first missing permission decides which prompt is shown; when none are
            // missing the prompt is hidden.
            when (firstPermisson) {
                PermissionChecker.Permission.Bluetooth -> {
                    binding.showPermissionView()
                    binding.textViewPermissionsTitle.text =
                        getString(R.string.lannerex_no_bt_title)
                    binding.textViewPermissionsMessage.makeStyling(
                        text = resources.getString(R.string.lannerex_no_bt_description),
                        partText = resources.getString(R.string.lannerex_no_bt_description_selection),
                        color = R.color.white
                    )
                    binding.btnViewAction.text = getString(R.string.lannerex_turn_on_bt)
                    binding.btnViewAction.setOnClickListener {
                        // From API 31 the Bluetooth runtime permissions must be granted first, and
                        // the launcher callback then enables Bluetooth; older versions go straight
                        // to the enable request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            permissionLauncher.launch(BLUETOOTH_PERMISSIONS)
                        } else {
                            enableBluetooth()
                        }
                    }
                }
                is PermissionChecker.Permission.Location -> {
                    // Both location cases render the same prompt through geoVisitor and report a
                    // button click to the view model as a denied location permission.
                    val onPermissionsDenied: () -> Unit = {
                        onRequestLocationPermissionDenied()
                    }
                    binding.showPermissionView()
                    geoVisitor.applyView(binding.root)
                    binding.btnViewAction.setOnClickListener { onPermissionsDenied() }
                }
                is PermissionChecker.Permission.LocationBackground -> {
                    val onPermissionsDenied: () -> Unit = {
                        onRequestLocationPermissionDenied()
                    }
                    binding.showPermissionView()
                    geoVisitor.applyView(binding.root)
                    binding.btnViewAction.setOnClickListener { onPermissionsDenied() }
                }
                else -> binding.root.visibility = View.GONE
            }
        }
    }

    private fun onRequestLocationPermissionDenied() {
        viewModel.accept(SolvotixListIntention.OnClickedLocationPermissionDenied)
    }

    internal fun checkLocationPrerequisites() {
        // Below API 30 the host must be HomeActivity, since the cast throws otherwise; the
        // Bluetooth service is started and the denied intention is sent at once. From API 30 only
        // the second callback passed to getPrerequisites reports denial, and the first does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            (requireActivity() as HomeActivity).tryStartBluetoothService()
            onRequestLocationPermissionDenied()
        } else {
            locationPrerequisitesGetter.getPrerequisites(this, {}, {
                onRequestLocationPermissionDenied()
            })
        }
    }

    private fun IncludeListLannerexPermissionBinding.showPermissionView() {
        root.visibility = View.VISIBLE
    }

    /**
     * Reached from the permission launcher callback and directly below API 31. It asks the
     * activity for the system enable request under REQUEST_CODE_ENABLE_BLUETOOTH only while
     * Bluetooth is off.
     */
    internal fun enableBluetooth() {
        if (!requireContext().isBluetoothEnabled()) {
            requireActivity().requestEnableBluetooth(REQUEST_CODE_ENABLE_BLUETOOTH)
        }
    }

    /**
     * Each listed period has its own message formatted with the nickname, and any other period
     * uses the month text. Only UniqueConfigurablePeriod gets a second line; for every other
     * period the second view receives null text, which clears it.
     */
    internal fun showEmptyMessage(nickname: String) {
        val textResId = when (datetimePeriod) {
            SolvotixListDatetimePeriod.ConfigurablePeriod -> R.string.no_proxxings_custom
            SolvotixListDatetimePeriod.UniqueConfigurablePeriod -> R.string.no_proxxings_unique_proxxings
            SolvotixListDatetimePeriod.Today -> R.string.no_proxxings_today
            SolvotixListDatetimePeriod.Yesterday -> R.string.no_proxxings_yesterday
            SolvotixListDatetimePeriod.Week -> R.string.no_proxxings_week
            else -> R.string.no_proxxings_month
        }

        val secondTextResId = when (datetimePeriod) {
            SolvotixListDatetimePeriod.UniqueConfigurablePeriod -> R.string.no_proxxings_second_unique_proxxings
            else -> null
        }
        binding?.emptyDataTextView?.text = getString(textResId, nickname)
        binding?.secondEmptyDataTextView?.text = secondTextResId?.let { getString(it) }

    }

    /**
     * The order matters. The scroll position is read before binding is cleared. The adapter is
     * injected once per fragment and kept across view recreations, so it is detached here and no
     * longer points at the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        profileBroadcastManager.unregister(this::onProxProfileChanged)
        pageComponentProvider = null

        savedFirstVisiblePosition = binding?.solvotixListRecyclerView
            ?.layoutManager
            ?.let { it as? LinearLayoutManager }
            ?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val top = layoutManager.findViewByPosition(firstVisiblePosition)?.top ?: 0
                Pair(firstVisiblePosition, top)
            }?.let { (position, top) ->
                position to top
            }?.first ?: 0

        savedFirstVisibleOffset = binding?.solvotixListRecyclerView
            ?.layoutManager
            ?.let { it as? LinearLayoutManager }
            ?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val top = layoutManager.findViewByPosition(firstVisiblePosition)?.top ?: 0
                Pair(firstVisiblePosition, top)
            }?.let { (position, top) ->
                position to top
            }?.second ?: 0

        binding?.solvotixListRecyclerView?.adapter = null

        permissionBinding = null
        binding = null
        // Clears the selected range in the activity-scoped shared view model whenever this list's
        // view is destroyed.
        viewModelSharedReset()
        super.onDestroyView()
    }

    private fun viewModelSharedReset() {
        sharedViewModel.resetSelectedRange()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The prerequisites getter gets the first look at the result, and the default handling
        // runs only when it returns false.
        if (!locationPrerequisitesGetter.onRequestPermissionsResult(this, requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View) {
        activity?.let {
            it.window.statusBarColor = ContextCompat.getColor(it, R.color.black)
        }
        withBinding(
            RecyclerSetupAction(this)
        )
        // replayCache holds the latest uiState only if one was already emitted, so the
        // empty-message text is set at once when a state exists; with an empty cache this step is
        // skipped.
        viewModel.uiState.replayCache.lastOrNull()?.nickname?.let {
            showEmptyMessage(it)
        }
        // Configurable periods move the empty message down by a per-period top margin and keep the
        // other margins unchanged.
        if (datetimePeriod.isConfigurable) {
            binding?.emptyMessageLayout?.let { layout ->
                val layoutParams = (layout.layoutParams as ViewGroup.MarginLayoutParams)
                val topMarginResId = when (datetimePeriod) {
                    SolvotixListDatetimePeriod.UniqueConfigurablePeriod -> R.dimen.proxxings_unique_empty_message_margin_top
                    else -> R.dimen.proxxings_configurable_empty_message_margin_top
                }
                val topMargin = resources.getDimensionPixelSize(topMarginResId)
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                layout.layoutParams = layoutParams
            }
        }
        // Null when the parent fragment is not a page component provider; the date-period
        // collection below then has no flow and does nothing.
        pageComponentProvider = parentFragment as? SolvotixPageComponentProvider
        listAdapter.onIntention = IntentionListener(this)
        profileBroadcastManager.registerForNewProfileVersion(ProfileChangedReference(this))
        // These collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { CreatedStateCollector(this@SolvotixListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ResumedStateCollector(this@SolvotixListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Load states are handled only while resumed. Consecutive emissions with the same
            // refresh state are dropped, only NotLoading refreshes pass, and debounce(50L) keeps
            // only the last of values that arrive within 50 ms of each other.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listAdapter.loadStateFlow
                    .distinctUntilChangedBy(RefreshStateSelector)
                    .filter { it.refresh is LoadState.NotLoading }
                    .debounce(50L)
                    .collect(LoadStatesCollector(
                        fragment = this@SolvotixListFragment
                    ))
            }
        }
        if (datetimePeriod.isConfigurable) {
            viewLifecycleOwner.lifecycleScope.launch {
                // While started, the parent's selected range for this period becomes SetDatePeriod
                // intentions, with null ranges skipped. ConfigurablePeriod reads
                // selectedDatePeriod, and any other configurable period reads
                // selectedUniqueProxxingsDatePeriod.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    when (datetimePeriod) {
                        SolvotixListDatetimePeriod.ConfigurablePeriod -> pageComponentProvider?.selectedDatePeriod
                        else -> pageComponentProvider?.selectedUniqueProxxingsDatePeriod
                    }
                        ?.filterNotNull()
                        ?.map { dateRange -> SolvotixListIntention.SetDatePeriod(dateRange) }
                        ?.collect(IntentionCollector(viewModel))
                }
            }
        }
        if (datetimePeriod == SolvotixListDatetimePeriod.Today) {
            viewLifecycleOwner.lifecycleScope.launch { StartedStateCollector(this@SolvotixListFragment).collect() }
        }
        setupDefaultObservers(viewModel)
        // Posted to the view's message queue, so the prerequisites check runs after onViewCreated
        // has returned rather than during view setup.
        view.post { checkLocationPrerequisites() }
    }

    override fun setupViewBinding(view: View): FragmentSolvotixListBinding {
        return FragmentSolvotixListBinding.bind(view)
    }
}
