/*
 * Keeps the bottom navigation in step with the NavController. On every destination change it
 * records the new destination id and shows or hides the bottom menu depending on whether that id
 * is in tabDestinationIds. For three known destinations it also selects the matching bottom item.
 */
package app.home.bottom

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import me.solvotix.android.R
import me.solvotix.android.presentation.home.bottom.BottomNavigationFragment

class BottomNavDestinationListener(
    val fragment: BottomNavigationFragment
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        fragment.apply {
            withBinding {
                // Recorded for each destination, whether or not it is a tab.
                getCurrentFragmentDestinationProvider().currentFragmentDestinationId =
                    destination.id

                if (tabDestinationIds.contains(destination.id)) {
                    viewModel.showBottomMenu()
                } else {
                    viewModel.hideBottomMenu()
                }

                // Only these three destinations map to items. Any other leaves the selection as it
                // was; for example, a non-tab destination hides the menu but keeps the last
                // selected item.
                when (destination.id) {
                    R.id.whosAroundFragment -> {
                        bottomNavigationView.selectedItemId = R.id.page_1
                    }

                    R.id.messagesFragment -> {
                        bottomNavigationView.selectedItemId = R.id.page_2
                    }

                    R.id.zalneNiaFragment -> {
                        bottomNavigationView.selectedItemId = R.id.page_5
                    }

                    else -> {}
                }
            }
        }
    }
}
