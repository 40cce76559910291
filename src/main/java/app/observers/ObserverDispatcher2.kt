/*
 * Adapts ten kinds of LiveData updates to a single Observer type: each constructor stores two
 * collaborators and a numeric kind, and onChanged picks the branch for that kind and casts the
 * stored objects and the emitted value back to their real types. The value types are Strings,
 * connection states, lists, view states and Booleans. Each branch either pushes a derived value
 * into a MediatorLiveData or updates a fragment's views, map or adapter. The only mutable state is
 * a per-instance flag, so the map branch registers its location observer once per dispatcher.
 */
package app.observers

import android.location.Location
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import me.solvotix.android.R
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.managers.MapClusterRenderer
import me.solvotix.android.base.ui.managers.SolvotixClusterItem
import me.solvotix.android.base.ui.view.recycler.RecyclerViewScrollListener
import me.solvotix.android.data.bluetooth.connection.ServerConnection
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.models.ServerConnectionState
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.conversation.ConversationsListViewState
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.databinding.FragmentListLannerexBinding
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.databinding.FragmentTransactionSuccessBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.bluetooth.BtConversationStatusInteractor
import me.solvotix.android.presentation.maps.MapsFragment
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionViewState
import me.solvotix.android.presentation.lannerex.list.ListFragment
import timber.log.Timber
import app.clicks.ClickDispatcher
import app.listeners.TransactionAddressLongClickDispatcher
import app.callbacks.dispatch.MultiCallbackAdapter
import app.callbacks.dispatch.CallbackDispatcher
import app.dispatch.CallbackDispatcher as MapClusterClickListener
import observers.LiveDataObserver

/**
 * Every value reaching onChanged is unchecked, so a dispatcher must only observe a LiveData whose
 * value type matches its kind; a mismatch throws ClassCastException at the cast.
 */
class ObserverDispatcher2 : Observer<Any?> {
    /**
     * Which collaborator arg1 holds depends on kind; each branch of onChanged reads it with the
     * cast that its constructor guarantees.
     */
    val arg1: Any
    val arg2: Any
    /**
     * Selects the branch in onChanged: 0 to 8 have explicit branches, and any other value falls to
     * the else branch, which only the ListFragment constructor (9) produces.
     */
    val kind: Int
    /**
     * Set by the map branch after it first subscribes to location updates, so later handshake
     * emissions do not add duplicate observers.
     */
    private var locationObserved = false

    /**
     * Parameters arrive target-first, but the interactor is still stored in arg1 and the LiveData
     * in arg2, matching the casts in branch 3.
     */
    constructor(livedataTarget: MediatorLiveData<*>, source: BtConversationStatusInteractor) {
        kind = 3
        arg2 = livedataTarget
        arg1 = source
    }

    constructor(target: GoogleMap, source: MapsFragment) {
        kind = 4
        arg1 = target
        arg2 = source
    }

    constructor(source: SessionWatcher, livedataTarget: MediatorLiveData<*>) {
        kind = 0
        arg1 = source
        arg2 = livedataTarget
    }

    /**
     * arg2 is later read as MutableLiveData, which MediatorLiveData extends, so the cast in branch
     * 1 holds.
     */
    constructor(source: ServerConnection, livedataTarget: MediatorLiveData<*>) {
        kind = 1
        arg1 = source
        arg2 = livedataTarget
    }

    constructor(target: FragmentSelectConversationBinding, source: SelectConversationFragment) {
        kind = 6
        arg1 = target
        arg2 = source
    }

    constructor(target: FragmentSelectConversationBinding, source: ShareTextConversationFragment) {
        kind = 7
        arg1 = target
        arg2 = source
    }

    constructor(target: FragmentTransactionSuccessBinding, source: TransactionSuccessFragment) {
        kind = 8
        arg1 = target
        arg2 = source
    }

    constructor(source: ConversationsListInteractor, livedataTarget: MediatorLiveData<*>) {
        kind = 2
        arg1 = source
        arg2 = livedataTarget
    }

    constructor(target: ConversationRecyclerManager, source: RecyclerViewScrollListener) {
        kind = 5
        arg1 = target
        arg2 = source
    }

    constructor(target: ListFragment, source: FragmentListLannerexBinding) {
        kind = 9
        arg1 = target
        arg2 = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> {
                val source = arg1 as SessionWatcher
                val livedataTarget = arg2 as MediatorLiveData<Boolean>
                val nickname = p0 as String
                // A non-blank nickname means locked; for example "" or "  " gives false and "bob"
                // gives true.
                val locked = nickname.isNotBlank()
                // Session state is recomputed only when the lock flag actually flips, so repeated
                // emissions of the same nickname state publish nothing.
                if (source.locked != locked) {
                    Timber.i("Nickname changed: $nickname")
                    source.locked = locked
                    SessionWatcher.updateSessionState(livedataTarget, source)
                }
            }

            1 -> {
                val source = arg1 as ServerConnection
                val livedataTarget = arg2 as MutableLiveData<Any?>
                val stateChange = p0 as ServerConnectionState?

                if (stateChange?.address == source.device.address) {
                    livedataTarget.setValue(stateChange?.state)
                }
            }

            2 -> {
                val source = arg1 as ConversationsListInteractor
                val livedataTarget = arg2 as MediatorLiveData<Any?>
                val blindHandshakes = p0 as List<ConversationView>

                // Marked loaded before building, so the view state published below always reports
                // loaded as true once any conversation list arrives.
                source.loaded = true
                // The device list is read from its LiveData at this moment and may still be null
                // if no devices were emitted yet.
                val devices = source.devicesLive.value
                val list = source.buildConversationItems(blindHandshakes, devices)

                livedataTarget.value = ConversationsListViewState(list, source.loaded)
            }

            3 -> {
                val livedataTarget = arg2 as MediatorLiveData<Any?>
                val source = arg1 as BtConversationStatusInteractor
                val newList = p0 as List<BTDevice>

                // Combines the new device list with whatever authorized nickname value is current,
                // which may be null before that LiveData has emitted.
                livedataTarget.value = source.resolveStatus(newList, source.authorizedNicknamesData.value)
            }

            4 -> {
                val target = arg1 as GoogleMap
                val source = arg2 as MapsFragment
                val handshakes = p0 as List<BlindHandshake>
                Timber.d("Unique solvotix: ${handshakes.size}")

                // Style, old markers and the overlay fade are reset on each emission, because the
                // whole cluster setup is rebuilt from the new list.
                target.setMapStyle(MapStyleOptions.loadRawResourceStyle(source.requireContext(), R.raw.dark_map_style))
                target.clear()
                source.withBinding { mapOverlay.animate().alpha(0f).start() }

                val clusterManager: ClusterManager<SolvotixClusterItem> = ClusterManager<SolvotixClusterItem>(source.requireContext(), target)
                val clusterRenderer = MapClusterRenderer(
                    source.requireContext(),
                    target,
                    clusterManager,
                    source.mapMarkerManager,
                    17f
                )

                clusterManager.renderer = clusterRenderer

                // After the loop this holds the position of the last handshake that has a
                // location, used as a camera fallback; handshakes without a location are neither
                // clustered nor considered.
                var multiTapItemLatLng: LatLng? = null
                handshakes.forEach { handshake ->
                    val location = handshake.location ?: return@forEach
                    clusterManager.addItem(SolvotixClusterItem(handshake))
                    multiTapItemLatLng = LatLng(location.locationLatitude, location.locationLongitude)
                }
                // Marker taps are routed through the cluster manager, so its item and cluster
                // listeners must be set before it is installed as the map's marker listener.
                clusterManager.setOnClusterItemClickListener(MultiCallbackAdapter(source))
                clusterManager.setOnClusterClickListener(MapClusterClickListener(target))

                target.setOnMarkerClickListener(clusterManager)
                target.setOnCameraMoveListener(clusterManager::onCameraIdle)
                target.setOnCameraIdleListener(CallbackDispatcher(clusterRenderer, target))

                // Forces an initial clustering pass so markers appear before the camera moves.
                clusterManager.cluster()

                // The current device location takes priority; with none, the camera goes to the
                // last located handshake, and with neither the camera stays where it was.
                val l: Location? = (source.locationProvider as LocationProvider).getCurrentLocation()
                if (l != null) {
                    val location = LatLng(l.latitude, l.longitude)
                    val cameraPosition: CameraPosition =
                        CameraPosition.Builder().target(location).zoom(17f).build()
                    target.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else {
                    multiTapItemLatLng?.apply {
                        Timber.i("moving to marker ${latitude}; ${longitude}...")
                        val cameraPosition: CameraPosition =
                            CameraPosition.Builder().target(this)
                                .zoom(17f).build()
                        target.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                }

                if (!locationObserved) {
                    locationObserved = true
                    // Tied to the view lifecycle owner, so the observer is removed when the
                    // fragment view is destroyed.
                    source.locationProvider.locationLive.observe(source.viewLifecycleOwner, LiveDataObserver(target))
                }
            }

            5 -> {
                val source = arg1 as ConversationRecyclerManager
                val target = arg2 as RecyclerViewScrollListener
                val itemsFromEndToStartTranslation = p0 as List<Nothing>
                // The list is rendered when the adapter is empty, when the new list is non-empty,
                // or when no next page is loading; an empty list that arrives while a page is
                // loading into a populated adapter is ignored.
                if ((source.adapter?.itemCount ?: 0) <= 0 || itemsFromEndToStartTranslation.isNotEmpty() || source.viewModel.nextPageLoading.value == false) {
                    // Render received messages.
                    source.scrollHelper?.takeIf { !it.isAnimationRunning() }?.also {
                        source.submitMessageList(itemsFromEndToStartTranslation, target.isLoading)
                    } ?: run {
                        source.submitPending = true
                    }
                    // The loading flag is cleared even when submission was deferred.
                    target.isLoading = false
                }
                // Runs on every emission, whether or not the list was rendered.
                if (source.searchMode) {
                    source.viewModel.checkFoundMessages()
                }
            }

            6 -> {
                val source = arg1 as FragmentSelectConversationBinding
                val target = arg2 as SelectConversationFragment
                val conversations = p0 as ConversationsListViewState
                val (conversationList, loading) = conversations
                // Bots are filtered out for display, but the unfiltered list decides visibility;
                // for example a list of only bots with loading false shows the list and submits it
                // empty or with just the virtual note.
                var conversationList1 = conversationList.filter { it.profile?.type != "bot" }

                // An empty filtered list while still loading hides the list and submits nothing;
                // an empty unfiltered list after loading leaves the view unchanged.
                if (conversationList1.isEmpty() && loading) {
                    source.chatList.visibility = View.GONE
                } else {
                    if (conversationList.isNotEmpty()) {
                        source.chatList.visibility = View.VISIBLE

                        // A virtual note is prepended at position 0 only when no real note exists
                        // and the user's profile is known; the copy to a mutable list keeps the
                        // emitted state's list untouched.
                        val conversationWithNoteExists = conversationList1.firstOrNull { it.isNote } != null
                        if (conversationWithNoteExists.not() && target.viewModel.myProfile != null) {
                            conversationList1 = conversationList1.toMutableList()

                            val note = target.viewModel.createVirtualNoteConversationListItem()
                            if (note != null) {
                                conversationList1.add(0, note)
                            }
                        }
                        target.adapter.submitList(conversationList1)
                    }
                }
            }

            7 -> {
                val source = arg1 as FragmentSelectConversationBinding
                val target = arg2 as ShareTextConversationFragment
                val state = p0 as ConversationsListViewState
                // Unlike branch 6, visibility comes straight from the view state and no bot
                // filtering is applied.
                source.chatList.isVisible = state.isChatListVisible

                // The adapter is updated only once the state reports full loading, so partial
                // lists are never submitted here.
                if (state.fullyLoaded) {
                    var conversationList = state.list
                    val conversationWithNoteExists = conversationList.firstOrNull { it.isNote } != null
                    if (conversationWithNoteExists.not() && target.viewModel.myProfile != null) {
                        conversationList = conversationList.toMutableList()

                        val note = target.viewModel.createVirtualNoteConversationListItem()
                        if (note != null) {
                            conversationList.add(0, note)
                        }
                    }
                    target.adapter.submitList(conversationList)
                }
            }

            8 -> {
                val source = arg1 as FragmentTransactionSuccessBinding
                val target = arg2 as TransactionSuccessFragment
                val viewState = p0 as TransactionViewState
                source.apply {
                    textViewBtcBalance.text = viewState.sentAmountInCrypto
                    textViewBtcBalanceConvert.text = target.getString(
                        R.string.balance_format_transaction_details,
                        viewState.sentAmountInFiat
                    )
                    sumTransactionCrypto.text =
                        "${viewState.sentTotalAmountInCrypto} "
                    sumTransactionFiat.text = "≈${viewState.sentTotalAmountInFiat}"
                    summinerFee.text = target.getString(
                        R.string.summiner_fee_format,
                        viewState.feeInCrypto,
                        viewState.feeInFiat
                    )
                    // Title, type label and address caption each switch on incoming; an incoming
                    // transfer shows the sending address caption and an outgoing one the receiving
                    // address caption.
                    title.text = if (viewState.incoming) {
                        target.getString(R.string.bitcoin_transaction_details_title_receive)
                    } else {
                        target.getString(R.string.bitcoin_transaction_details_title_send)
                    }
                    typeTransactionTitle.text = if (viewState.incoming) {
                        target.getString(R.string.bitcoin_transaction_details_type_received)
                    } else {
                        target.getString(R.string.bitcoin_transaction_details_type_send)
                    }
                    address.text = viewState.transactionAddress
                    address.setOnClickListener(ClickDispatcher(target, viewState))
                    address.setOnLongClickListener(TransactionAddressLongClickDispatcher(target, source))
                    receivingAddressTitle.text = target.getString(
                        if (viewState.incoming) {
                            R.string.bitcoin_transaction_details_sending_address_title
                        } else {
                            R.string.bitcoin_transaction_details_receiving_address_title
                        }
                    )

                    receivingAddressTitle.isVisible = true
                    // Type label and both total sums are shown only for outgoing transactions; the
                    // address caption is always shown.
                    typeTransactionTitle.isVisible = !viewState.incoming
                    sumTransactionCrypto.isVisible = !viewState.incoming
                    sumTransactionFiat.isVisible = !viewState.incoming

                    // Called after all fields above are set, with the same view state.
                    target.setAdditionalData(viewState)
                }
            }

            else -> {
                val source = arg1 as ListFragment
                val target = arg2 as FragmentListLannerexBinding
                val permissionsGranted = p0 as Boolean?
                if (permissionsGranted == true && source.requireContext().hasBluetoothPermissions()) {
                    target.apply {
                        permissionsContainer.gone()
                        source.updatePermissionsState()
                    }
                }
            }
        }
    }
}
