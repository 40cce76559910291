/*
 * Extends ZalneNiaViewModel with a single navigation action for backup help, which the tab's help
 * button calls. Koin supplies the constructor arguments, and myProfile may be null.
 */
package me.solvotix.android.presentation.zalnenia.headline

import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.ZalneNiaViewModel

/**
 * All arguments are passed unchanged to ZalneNiaViewModel. This class adds only the navigation to
 * backup help.
 */
class SolvotixTabViewModel(myProfile: ProxProfile?,
                        profileInteractor: ProfileInteractor,
                        profilePrefs: ProfileRepository,
                        encryptedPrefsInteractor: EncryptedPrefsInteractor,
                        btStateChecker: BTStateChecker,
                        connectionLive: LiveData<Boolean>
) : ZalneNiaViewModel(
    myProfile,
    profileInteractor,
    profilePrefs,
    encryptedPrefsInteractor,
    btStateChecker,
    connectionLive
) {

    fun onHelpBackup() {
        // Assigning navigationLD.value delivers the route to its observers at once, so this must
        // be called on the main thread.
        navigationLD.value = ZalneNiaRouter.ZalneNiaToHelpBackup
    }
}
