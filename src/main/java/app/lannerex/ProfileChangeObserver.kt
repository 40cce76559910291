/*
 * Passes each observed profile to viewModel.updateViewState along with the fixed loadFlag and
 * refreshFlag. A null value falls back to the stored nickname and a null profile.
 */
package app.lannerex

import androidx.lifecycle.Observer
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileBaseViewModel

class ProfileChangeObserver(
        val viewModel: UserProfileBaseViewModel,
        val loadFlag: Boolean,
        val refreshFlag: Boolean,
        val nickname: String,
) : Observer<Any?> {

    /**
     * The cast throws ClassCastException for any non-null value that is not a ProxProfile.
     */
    override fun onChanged(newProfile: Any?) =
            (newProfile as ProxProfile?)?.let { profile ->
                viewModel.updateViewState(profile.nickname, profile, loadFlag, refreshFlag)
            } ?: viewModel.updateViewState(nickname, null, loadFlag, refreshFlag)
}
