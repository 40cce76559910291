/*
 * Builds a MyPhotoViewModel from the Koin scope, resolving the file manager and both profile
 * repositories by type.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MyPhotoViewModelFactory: Function2<Scope, DefinitionParameters, MyPhotoViewModel> {

	override fun invoke(scope: Scope, params: DefinitionParameters): MyPhotoViewModel {
		// The dependencies are resolved left to right, in constructor order; the definition
		// parameters are unused.
		return MyPhotoViewModel(scope.get<ProxFileManager>(), scope.get<ProfileRepository>(), scope.get<ProfileDataRepo>())
	}

	companion object {
		val instance = MyPhotoViewModelFactory()
	}
}
