/*
 * Shows one time range of handshakes as a RecyclerView of section headers, with the rows of the
 * opened section placed right below its header. onViewCreated builds the RootAdapter, attaches
 * observers to the view model's state and counts, and starts loading with the shared view state. A
 * section click removes the open row adapter, adds a new LannerexAdapter below the clicked header
 * and requests that section's first page; proxxingsObserver then submits the rows to it. The
 * reference objects and dispatchers are given this fragment, and onDestroyView drops the adapters
 * when the view goes.
 */
package me.solvotix.android.presentation.lannerex.list

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.dispatch.MultiCallbackAdapter
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import app.ui.listeners.ViewClickListener
import lannerex.list.refs.LoadMoreDataReference
import lannerex.list.refs.OpenProfilePhotoReference
import lannerex.list.refs.OpenProfileReference
import lannerex.list.refs.ScrollToPositionReference
import lannerex.list.refs.StartChatReference
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.extensions.REQUEST_CODE_ENABLE_BLUETOOTH
import me.solvotix.android.base.extensions.requestEnableBluetooth
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentListLannerexBinding
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.RootAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One page of the (legacy) people-nearby pager: the handshakes of one time range, grouped into
 * sections, with the locations pager on top and, in search mode, the matching sections. The split
 * adapters and observers call back into the members below.
 */
@Deprecated("Use SolvotixListFragment")
class ListFragment : BaseFragment<FragmentListLannerexBinding>(), SectionAdapter.OnSectionClickListener {

    /**
     * The chosen mode travels in the arguments bundle as a Serializable.
     */
    enum class GroupMode { TODAY, YESTERDAY, WEEKLY, CURRENT_MONTH, PREVIOUS_MONTH, CUSTOM }

    /**
     * The view model is built from the fragment arguments, so the fragment must be created through
     * newInstance; a missing group mode makes the cast throw.
     */
    val listVM: ListViewModel by viewModel {
        val args = requireArguments()
        parametersOf(args.getLong(ARG_START), args.getLong(ARG_END), args.getSerializable(ARG_GROUP_MODE) as GroupMode)
    }
    /**
     * This view model is scoped to the activity, so every page reads the same lannerex view state.
     */
    private val sharedViewModel: SolvotixSharedViewModel by sharedViewModel()
    val avatarProvider: AvatarProvider by inject()

    /**
     * Both adapters are null before onViewCreated and after onDestroyView, which is why every use
     * goes through a null check.
     */
    var rootAdapter: RootAdapter? = null
    var lannerexAdapter: LannerexAdapter? = null
    /** The section list that was open before the current one; the list observer drops it from the root adapter. */
    var previousLannerexAdapter: LannerexAdapter? = null

    /**
     * This observer feeds whichever section adapter is open at the moment; while none is open,
     * incoming lists are dropped.
     */
    val proxxingsObserver = Observer<List<WelneTraItem>> { lannerexAdapter?.submitList(it) }

    /**
     * The launcher is registered as a field initializer, because the activity result API requires
     * registration before the fragment is started.
     */
    val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MultiCallbackAdapter(this))

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListLannerexBinding
        get() = FragmentListLannerexBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(listVM)
        val root = RootAdapter().also { rootAdapter = it }
        withBinding {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The list shows mainAdapter, and section row adapters are added to it and removed
            // from it at given positions.
            recyclerView.adapter = root.mainAdapter
            btnViewAction.setOnClickListener(ViewClickListener(this@ListFragment))
        }
        listVM.viewStateLD.observe(viewLifecycleOwner, LiveDataObserver(this))
        listVM.totalCountProxxingsLD.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // The permission card is set before the first load, so a missing Bluetooth permission
        // shows at once.
        updatePermissionsState()
        // The current shared view state may still be null here if nothing has set it yet.
        listVM.load(sharedViewModel.lannerexViewStateLD.value)
    }

    override fun onStart() {
        super.onStart()
        // Start is forwarded so the view model follows the page's visible lifetime.
        listVM.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Stop is forwarded for the same reason.
        listVM.onStop()
    }

    override fun onDestroyView() {
        // The adapters are cleared before super, so callbacks arriving after this point find no
        // adapter.
        rootAdapter = null
        lannerexAdapter = null
        super.onDestroyView()
    }

    override fun onSectionClick(sectionData: SectionData) {
        // This is read before the view model changes the selection; true means this click closes
        // the open section.
        val wasOpen = sectionData.isSelected
        listVM.setSelectedState(sectionData)
        // The open section's rows go first, so the new rows land right below their header.
        previousLannerexAdapter = lannerexAdapter?.also { rootAdapter?.mainAdapter?.removeAdapter(it) }
        lannerexAdapter = null
        // Opening a closed section clears the cached rows and inserts its adapter one place after
        // the header, so a header at index 2 gets its rows at 3. Clicking an open section only
        // closes it.
        if (!wasOpen) {
            listVM.clearProxingsCache()
            addAdapterToMergeAdapter(sectionData, sectionData.sectionIndex + 1)
        }
        // The headers redraw their arrows.
        rootAdapter?.mainAdapter?.notifyDataSetChanged()
    }

    /** Adds the handshake list of one opened section right below it. */
    fun addAdapterToMergeAdapter(sectionData: SectionData, index: Int) {
        // Every reference object is given this fragment, and LoadMoreDataReference also receives
        // the section, to serve the adapter's callbacks.
        val adapter = LannerexAdapter(
            OpenProfileReference(this),
            OpenProfilePhotoReference(this),
            StartChatReference(this),
            ScrollToPositionReference(this),
            LoadMoreDataReference(this, sectionData),
            avatarProvider
        )
        lannerexAdapter = adapter
        rootAdapter?.addAdapterAt(index, adapter)
        // LiveData ignores a second registration of the same observer with the same owner, so
        // reopening sections does not stack observers.
        listVM.proxxingsLD.observe(viewLifecycleOwner, proxxingsObserver)
        // A section's first page is requested with key 0.
        loadMoreData(sectionData, 0, true)
    }

    fun loadMoreData(sectionData: SectionData, key: Int, loadAfter: Boolean) {
        // The section's start and end bound the query and the key picks the page; the rows arrive
        // through proxxingsLD.
        listVM.getPagedData(sectionData.start, sectionData.end, key)
    }

    fun onLocationClicked(locationCountInfo: LocationCountInfo?, position: Int) {
        listVM.onLocationClicked(locationCountInfo, position)
    }

    fun openProfile(handshake: BlindHandshake) = listVM.openProfile(handshake)

    fun openProfilePhoto(handshake: BlindHandshake) = listVM.openProfilePhoto(handshake)

    /**
     * The conversation is opened by the handshake's username.
     */
    fun startChat(handshake: BlindHandshake) = listVM.openConversation(handshake.username)

    fun scrollToPosition(position: Int) {
        // Does nothing while the binding is null.
        binding?.recyclerView?.smoothScrollToPosition(position)
    }

    fun onSelectDateClick() = listVM.openCalendar()

    fun notifyQueryChanged(query: String) = listVM.notifyQueryChange(query)

    fun notifySearchOpened() = listVM.notifySearchOpened()

    fun notifySearchClosed() = listVM.notifySearchClosed()

    /** The empty state: no handshakes in this time range. */
    fun setupNoProxxingsContainer() {
        withBinding {
            // The list and the permission card are hidden, so only the empty state remains on
            // screen.
            noLannerexContainer.isVisible = true
            recyclerView.isVisible = false
            permissionsContainer.isVisible = false
        }
    }

    /** Asks for the location permission the nearby search needs. */
    fun checkLocationPrerequisites() {
        // Only fine location is requested; the result goes to the callback adapter registered with
        // the launcher.
        requestPermissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** After the permissions were granted: reload the page. */
    fun requestBluetoothOrRefresh() {
        // The permission card is refreshed first, then the page reloads with the current shared
        // view state, as onViewCreated does.
        updatePermissionsState()
        listVM.load(sharedViewModel.lannerexViewStateLD.value)
    }

    /** Asks the user to switch Bluetooth on. */
    fun ensureBluetoothEnabled() {
        // The request goes through the activity with REQUEST_CODE_ENABLE_BLUETOOTH.
        requireActivity().requestEnableBluetooth(REQUEST_CODE_ENABLE_BLUETOOTH)
    }

    /** The permission card shows while Bluetooth permissions are missing. */
    fun updatePermissionsState() {
        // Skipped while the binding is null.
        binding?.permissionsContainer?.isVisible = !requireContext().hasBluetoothPermissions()
    }

    companion object {
        /**
         * These bundle keys are written by newInstance and read back when listVM is built.
         */
        private const val ARG_START = "startTime"
        private const val ARG_END = "endTime"
        private const val ARG_GROUP_MODE = "groupMode"

        fun newInstance(startTime: Long, endTime: Long, groupMode: GroupMode) = ListFragment().apply {
            // The times are stored as longs and the mode as a Serializable, which is how the
            // listVM builder reads them back.
            arguments = bundleOf(ARG_START to startTime, ARG_END to endTime, ARG_GROUP_MODE to groupMode)
        }
    }
}
