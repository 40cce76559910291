/*
 * Function object that passes each changed profile to the fragment's onProxProfileChanged.
 */
package lannerex.list.search

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListFragment

class ProfileChangedReference(private val solvotixListFragment: SolvotixListFragment) : (ProxProfile) -> Unit {
    override fun invoke(proxProfile: ProxProfile) {
        solvotixListFragment.onProxProfileChanged(proxProfile)
    }
}
