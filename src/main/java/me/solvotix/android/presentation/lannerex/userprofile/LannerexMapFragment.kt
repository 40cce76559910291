/*
 * Shows a full-screen dialog with a map for one handshake record. When the view is created, it
 * reads toolbar colours and a record id from the arguments and asks the view model to load that
 * record. It then observes the view model's toolbar colour, wires the close button and registers
 * the map's async ready callback. The view model, date formatter and marker manager are lazily
 * created internal fields, built on first use.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.DispatchingClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.managers.MapMarkerManager
import me.solvotix.android.databinding.FragmentLannerexMapBinding
import observers.CallbackObserver as ToolbarColorCallback
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.lannerex.LannerexMapReadyCallback
import app.lannerex.ToolbarColorApplier
import java.text.SimpleDateFormat
import java.util.Locale

class LannerexMapFragment : FullScreenDialogFragment<FragmentLannerexMapBinding>() {

    companion object {
        /**
         * Argument key for the record id; a missing id reaches the view model as -1.
         */
        const val HANDSHAKE_ID = "handshakeId"
        const val DISAPPEAR_MAP_DURATION = 750L
    }

    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LannerexMapViewModel>()
    }

    internal val timeFormatter by lazy {
        // getString needs an attached context, so first access must happen while the fragment is
        // attached; the pattern is resolved once and cached.
        SimpleDateFormat(getString(R.string.map_date_pattern), Locale.getDefault())
    }

    internal val markerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MapMarkerManager>()
    }

    /**
     * Holds a reference to this fragment and is handed to getMapAsync below.
     */
    private val mapReadyCallback: OnMapReadyCallback = LannerexMapReadyCallback(this)

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLannerexMapBinding = FragmentLannerexMapBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            toolbarTextColor = it.getInt("toolbarTextColor", -1)
            toolbarColor = it.getInt("toolbarColor", -1)
            // -1 marks a missing colour, so the colours are applied only when both keys were
            // supplied.
            if (toolbarTextColor != -1 && toolbarColor != -1) withBinding(ToolbarColorApplier(toolbarColor, this))
            val discoveryId = it.getLong(LannerexMapFragment.HANDSHAKE_ID, -1L)
            // Called on every view creation, so recreating the view reloads the record.
            viewModel.getDiscoverById(discoveryId)
        }
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        viewModel.toolbarColorLD.observe(viewLifecycleOwner, ToolbarColorCallback(this))
        binding?.imageViewClose?.setOnClickListener(DispatchingClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            withContext(Dispatchers.Main) {
                // The child map fragment is looked up on the main thread while the view exists;
                // getMapAsync must be called there too. If the map fragment is absent, no map
                // callback is registered.
                mapFragment?.getMapAsync(mapReadyCallback)
            }
        }
    }

}
