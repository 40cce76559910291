/*
 * Hosts a Google map for regions, using RegionsMapViewModel and the navigation arguments in
 * navArgs. Once the view exists, default observers are attached first, then the binding is
 * initialised. After that, the map is requested asynchronously, with this fragment handed to the
 * ready callback.
 */
package me.solvotix.android.presentation.maps.regiones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.SupportMapFragment
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentRegionsMapBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.maps.MapReadyCallback
import regionsmap.RegionsMapBindingInitializer

class RegionsMapFragment : BaseFragment<FragmentRegionsMapBinding>() {

  private val viewModel: RegionsMapViewModel by viewModel()
  internal val navArgs: RegionsMapFragmentArgs by navArgs()

  override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegionsMapBinding
    get() = FragmentRegionsMapBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupDefaultObservers(viewModel)
    withBinding(RegionsMapBindingInitializer(this))

    // If no fragment has the id R.id.map, the cast yields null and getMapAsync is skipped, so no
    // map callback ever arrives.
    val mapFragment =
      childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
    mapFragment?.getMapAsync(MapReadyCallback(this))
  }

  companion object {
    const val DEFAULT_MODE = 0
  }

}
