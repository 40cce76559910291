/*
 * Creates an EditSolvotixViewModel by resolving six dependencies from the Koin scope, among them
 * profile storage, an avatar provider, a file manager and a work manager. The definition
 * parameters are not used.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditSolvotixViewModelFactory : (Scope, DefinitionParameters) -> EditSolvotixViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): EditSolvotixViewModel {
        // The arguments are named, so reordering them is harmless, but a missing Koin definition
        // for any one of them fails the whole creation.
        return EditSolvotixViewModel(
            profileDB = scope.get(),
            profilePrefs = scope.get(),
            avatarProvider = scope.get(),
            fileManager = scope.get(),
            workManager = scope.get(),
            analytic = scope.get()
        )
    }
}
