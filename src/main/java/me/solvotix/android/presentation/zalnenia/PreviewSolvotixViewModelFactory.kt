/*
 * Assembles a PreviewSolvotixViewModel from five dependencies resolved by type from the Koin
 * scope, ignoring the definition parameters. The companion instance is a stateless shared factory.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PreviewSolvotixViewModelFactory: Function2<Scope, DefinitionParameters, PreviewSolvotixViewModel> {

	override fun invoke(scope: Scope, params: DefinitionParameters): PreviewSolvotixViewModel {
		val profileDataRepo = scope.get<ProfileDataRepo>()
		val profileRepository = scope.get<ProfileRepository>()
		val avatarProvider = scope.get<AvatarProvider>()
		val proxFileManager = scope.get<ProxFileManager>()
		val uploadProfileToServerUseCase = scope.get<UploadProfileToServerUseCase>()
		// Constructor order differs from resolution order. The avatar provider and file manager
		// come before the profile repository, which is passed fourth, while the upload use case
		// stays last.
		return PreviewSolvotixViewModel(
			profileDataRepo,
			avatarProvider,
			proxFileManager,
			profileRepository,
			uploadProfileToServerUseCase
		)
	}

	companion object {
		val instance = PreviewSolvotixViewModelFactory()
	}
}
