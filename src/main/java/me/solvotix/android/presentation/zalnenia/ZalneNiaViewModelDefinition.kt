/*
 * Koin definition for ZalneNiaViewModel. The profile is read from the first parameter when there
 * is one. The interactors, profile repository, Bluetooth state checker and connection LiveData are
 * resolved from the scope.
 */
package me.solvotix.android.presentation.zalnenia

import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.di.CONNECTION_LIVE
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalneNiaViewModelDefinition : (Scope, DefinitionParameters) -> ZalneNiaViewModel {

    /**
     * With getOrNull and as?, both a missing parameter and one of another type give a null profile
     * instead of an exception.
     */
    override fun invoke(scope: Scope, defs: DefinitionParameters): ZalneNiaViewModel {
        // The profile is optional: the fragment passes it only when the shared view model has one.
        val profile = defs.values.getOrNull(0) as? ProxProfile
        // Koin matches by class with the type argument erased, so the CONNECTION_LIVE qualifier is
        // what picks this LiveData<Boolean>.
        return ZalneNiaViewModel(
            profile = profile,
            profileInteractor = scope.get<ProfileInteractor>(),
            profilePrefs = scope.get<ProfileRepository>(),
            encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>(),
            btStateChecker = scope.get<BTStateChecker>(),
            connectionLive = scope.get<LiveData<Boolean>>(CONNECTION_LIVE)
        )
    }
}
