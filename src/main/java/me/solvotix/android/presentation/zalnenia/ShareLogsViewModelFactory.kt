/*
 * Builds a ShareLogsViewModel for Koin from two scope-resolved dependencies, the encrypted prefs
 * interactor and the memory log level storage, without using the definition parameters.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareLogsViewModelFactory :
    (Scope, DefinitionParameters) -> ShareLogsViewModel {

    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ShareLogsViewModel {
        // Named arguments tie each resolved object to its constructor parameter, so the order of
        // these lines can change freely.
        return ShareLogsViewModel(
            encryptedPrefsInteractor = scope.get(),
            memoryLogLevelStorage = scope.get()
        )
    }
}
