/*
 * Creates a PostFcmTokenUseCase whose NotificationManagementRepo is taken from the Koin scope
 * passed to invoke.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.NotificationManagementRepo
import me.solvotix.android.domain.usecase.PostFcmTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PostFcmTokenUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The DefinitionParameters argument is ignored, so any parameters supplied at injection
        // time have no effect.
        return PostFcmTokenUseCase(
                notificationManagementRepo = scope.get<NotificationManagementRepo>(null, null))
    }

    companion object {
        val instance: PostFcmTokenUseCaseFactory = PostFcmTokenUseCaseFactory()
    }
}
