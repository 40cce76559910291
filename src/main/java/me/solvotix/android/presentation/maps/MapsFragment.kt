/*
 * Shows a Google map under a bottom sheet that holds a message text. onViewCreated sets a black
 * status bar and registers a sheet callback. That callback shows five lines with one click handler
 * when the sheet is expanded and one line with another handler when it is collapsed. It then sets
 * up the toolbar, hides the sheet, registers the view model's default observers and requests the
 * map through MapReadyCallback. The view model, marker manager and providers are internal, and the
 * helper objects created here all receive this fragment as an argument.
 */
package me.solvotix.android.presentation.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.managers.MapMarkerManager
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.databinding.FragmentMapsBinding
import me.solvotix.android.domain.model.BlindHandshake
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.maps.SeeMoreTextLambda
import app.maps.MapReadyCallback
import app.maps.ToolbarSetupLambda
import app.clicks2.ClickDispatcher
import app.ui.listeners.ViewClickListener
import timber.log.Timber

class MapsFragment : BaseFragment<FragmentMapsBinding>() {

    init {
        SimpleDateFormat("MMM", Locale.getDefault())
    }

    /**
     * Null until onViewCreated runs, so hideBottomSheet called earlier does nothing because of its
     * safe calls.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var blindHandshake: BlindHandshake? = null
    internal val mapsViewModel by viewModel<MapsViewModel>()
    internal val mapMarkerManager by inject<MapMarkerManager>()
    internal val avatarProvider by inject<AvatarProvider>()
    internal val locationProvider by inject<LocationProvider>()
    /**
     * Built once with a reference to this fragment and reused for every getMapAsync request.
     */
    private val mapReadyCallback: OnMapReadyCallback = MapReadyCallback(this)

    override val bindingInflaterProvider: Function3<LayoutInflater, ViewGroup?,
            Boolean, FragmentMapsBinding> get() {
        return FragmentMapsBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            val binding = this
            requireActivity().window.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.black,
            )
            // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet is a
            // CoordinatorLayout child that has a BottomSheetBehavior.
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Timber.d("State changed: $newState")
                    // Set on every state change, including dragging and settling, before the state
                    // is examined.
                    binding.textViewMessageText.preventExpand = true
                    // Other states, such as dragging, settling or hidden, keep the current
                    // maxLines and click listener.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.textViewMessageText.maxLines = 5
                            binding.textViewMessageText.setOnClickListener(
                                ClickDispatcher(this@MapsFragment),
                            )
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.textViewMessageText.maxLines = 1
                            binding.textViewMessageText.setOnClickListener(
                                ViewClickListener(this@MapsFragment),
                            )
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

        withBinding(ToolbarSetupLambda(this))
        // The sheet starts hidden after the callback is attached and stays hidden until code
        // elsewhere changes its state.
        hideBottomSheet()
        setupDefaultObservers(mapsViewModel)

        // The lookup runs on the main thread within the view lifecycle, and getMapAsync is then
        // called on the main thread, as the Maps SDK requires. A missing map fragment is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            withContext(Dispatchers.Main) {
                map?.getMapAsync(mapReadyCallback)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        // Returning true for every item marks all menu selections as handled, not only the home
        // button.
        return true
    }

    internal fun hideBottomSheet() {
        // isHideable must be true first, because BottomSheetBehavior rejects STATE_HIDDEN with an
        // IllegalArgumentException when hiding is disabled.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    internal fun setExpandableMessage(message: String) {
        // The message is applied through SeeMoreTextLambda, which receives both the text and this
        // fragment.
        withBinding(SeeMoreTextLambda(message, this))
    }

    companion object {

        /**
         * Zoom levels use Maps SDK units and are typed as Float, which is what camera zoom values
         * take.
         */
        const val MAX_ZOOM_LEVEL = 21F
        const val ZOOM_LEVEL_BUILDING = 17F
    }
}
