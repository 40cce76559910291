/*
 * Observer that passes each profile change to the view model's postViewState with the refresh
 * flag; a null profile is posted under the nickname given at construction.
 */
package app.cytadex.ui

import androidx.lifecycle.Observer
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexViewModel

class ProfileObserver(
    private val viewModel: CytaDexViewModel,
    private val refresh: Boolean,
    private val nickname: String
) : Observer<ProxProfile?> {

    override fun onChanged(profile: ProxProfile?) {
        if (profile != null) {
            viewModel.postViewState(profile.nickname, profile, refresh)
        } else {
            viewModel.postViewState(nickname, null, refresh)
        }
    }
}
