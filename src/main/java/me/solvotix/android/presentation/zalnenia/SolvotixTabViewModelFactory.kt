/*
 * Builds a SolvotixTabViewModel from an optional profile, given as the first definition parameter,
 * plus five scope lookups. One of those lookups is a qualified LiveData of connection state.
 */
package me.solvotix.android.presentation.zalnenia

import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.di.CONNECTION_LIVE
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SolvotixTabViewModelFactory : (Scope, DefinitionParameters) -> SolvotixTabViewModel {

    override fun invoke(scope: Scope, defs: DefinitionParameters): SolvotixTabViewModel {
        // If no parameter was passed, or the first one is not a ProxProfile, getOrNull and the
        // safe cast yield null instead of throwing. That null goes straight on as myProfile.
        val profile = defs.values.getOrNull(0) as? ProxProfile
        val profileInteractor = scope.get<ProfileInteractor>()
        val profilePrefs = scope.get<ProfileRepository>()
        val encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>()
        val btStateChecker = scope.get<BTStateChecker>()
        // The CONNECTION_LIVE qualifier picks out one specific LiveData<Boolean> binding, not an
        // unqualified one of that type.
        val connectionLive = scope.get<LiveData<Boolean>>(CONNECTION_LIVE)

        return SolvotixTabViewModel(
            myProfile = profile,
            profileInteractor = profileInteractor,
            profilePrefs = profilePrefs,
            encryptedPrefsInteractor = encryptedPrefsInteractor,
            btStateChecker = btStateChecker,
            connectionLive = connectionLive
        )
    }
}
