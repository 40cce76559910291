/*
 * While the fragment is at least started, this passes each set of not-granted permissions from the
 * view model to the fragment. Collection stops when the fragment drops below STARTED and restarts
 * on the next start.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment

class StartedStateCollector(private val solvotixListFragment: SolvotixListFragment) {
    suspend fun collect() {
        solvotixListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectPermissionsNeeded()
        }
    }

    private suspend fun collectPermissionsNeeded() {
        solvotixListFragment.viewModel.notGrantedPermissions.collect { permissionsNeeded ->
            solvotixListFragment.onRequiredPermissionsToRequest(permissionsNeeded)
        }
    }
}
