/*
 * Builds an AdditionalBackupViewModel by resolving its two dependencies from the given Koin scope;
 * the companion instance is one reusable, stateless factory.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AdditionalBackupViewModelFactory: Function2<Scope, DefinitionParameters, AdditionalBackupViewModel> {

	override fun invoke(scope: Scope, params: DefinitionParameters): AdditionalBackupViewModel {
		// The definition parameters are never read; the profile interactor goes first and the
		// encrypted prefs interactor second.
		return AdditionalBackupViewModel(scope.get<ProfileInteractor>(), scope.get<EncryptedPrefsInteractor>())
	}

	companion object {
		val instance = AdditionalBackupViewModelFactory()
	}
}
