package me.solvotix.android.presentation.home.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.navigation.findNavController
import app.home.bottom.BottomNavDestinationListener
import app.observers.TaggedObserver
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.destination.CurrentFragmentDestinationProvider
import me.solvotix.android.databinding.FragmentBottomNavigationBinding
import me.solvotix.android.presentation.home.HomeActivity
import observers.LiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The bottom menu of home: people around, messages and wallet, with the unread badge on messages.
 */
class BottomNavigationFragment : BaseFragment<FragmentBottomNavigationBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomNavigationBinding =
        FragmentBottomNavigationBinding::inflate

    val viewModel by viewModel<BottomNavigationViewModel>()
    private val destinationProvider by inject<CurrentFragmentDestinationProvider>()

    /**
     * The destinations that show the bottom menu.
     */
    val tabDestinationIds = setOf(R.id.whosAroundFragment, R.id.messagesFragment, R.id.zalneNiaFragment)

    fun getCurrentFragmentDestinationProvider(): CurrentFragmentDestinationProvider = destinationProvider

    /**
     * Shows (true) or hides (false) the bottom menu.
     */
    fun customStateToLift(visible: Boolean) {
        (requireActivity() as HomeActivity).toggleBottomMenu(visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Home that asked for the PIN on start adds this fragment while it makes its content view, before that view (with
        // the nav host and home's binding) is in the window: the menu is set up once this view is attached there.
        view.doOnAttach {
            val navController = requireActivity().findNavController(R.id.my_nav_host_fragment)
            withBinding {
                bottomNavigationView.setOnItemSelectedListener { item ->
                    val destinationId = when (item.itemId) {
                        R.id.page_1 -> R.id.whosAroundFragment
                        R.id.page_2 -> R.id.messagesFragment
                        else -> R.id.zalneNiaFragment
                    }
                    if (navController.currentDestination?.id != destinationId) {
                        navController.navigate(destinationId)
                    }
                    true
                }
                viewModel.unreadCountLD.observe(viewLifecycleOwner, TaggedObserver(this, this@BottomNavigationFragment))
            }
            viewModel.needHideLD.observe(viewLifecycleOwner, LiveDataObserver(this))
            navController.addOnDestinationChangedListener(BottomNavDestinationListener(this))
        }
    }
}
