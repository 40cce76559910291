/*
 * Creates a HelpBackupViewModel for Koin, resolving only the encrypted prefs interactor from the
 * scope and ignoring the definition parameters; the companion instance is a single reusable,
 * stateless factory.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HelpBackupViewModelFactory: Function2<Scope, DefinitionParameters, HelpBackupViewModel> {

	override fun invoke(scope: Scope, params: DefinitionParameters): HelpBackupViewModel {
		return HelpBackupViewModel(scope.get<EncryptedPrefsInteractor>())
	}

	companion object {
		val instance = HelpBackupViewModelFactory()
	}
}
