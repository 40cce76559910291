/*
 * Supplies Koin with a PhotoEditorViewModel built from the profile repository resolved out of the
 * scope; the definition parameters are ignored, and the companion holds one reusable factory.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PhotoEditorViewModelFactory: Function2<Scope, DefinitionParameters, PhotoEditorViewModel> {

	override fun invoke(scope: Scope, params: DefinitionParameters): PhotoEditorViewModel {
		return PhotoEditorViewModel(scope.get<ProfileRepository>())
	}

	companion object {
		val instance = PhotoEditorViewModelFactory()
	}
}
