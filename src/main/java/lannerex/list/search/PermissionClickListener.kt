/*
 * Handles clicks on a location-permission control. Depending on the stored grant state, the
 * listener type and, for non-zero types, the SDK level, it either opens the denied-permission
 * screen through the view model or runs the fragment's location prerequisite check.
 */
package lannerex.list.search

import android.os.Build
import android.view.View
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import timber.log.Timber

class PermissionClickListener(
    private val permissionGrantedState: Int,
    private val solvotixListFragment: SolvotixListFragment,
    private val listenerType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 logs the click and ignores the SDK level; other types check it
        when (listenerType) {
            0 -> {
                Timber.w("HOBA Location onClick")
                if (permissionGrantedState >= 2) {
                    solvotixListFragment.viewModel.accept(SolvotixListIntention.OpenDenyLocationPermission)
                } else {
                    solvotixListFragment.checkLocationPrerequisites()
                }
            }
            else -> {
                // For example, grant state 2 on API 28 falls through to the prerequisite check,
                // while the same state on API 29 or later opens the denied screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permissionGrantedState >= 2) {
                    solvotixListFragment.viewModel.accept(SolvotixListIntention.OpenDenyLocationPermission)
                } else {
                    solvotixListFragment.checkLocationPrerequisites()
                }
            }
        }
    }
}
