/*
 * Posts a notification token to the server through the inherited authenticated request helper,
 * wrapped in a PostFirebaseTokenRequest.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.PostFirebaseTokenRequest
import me.solvotix.android.domain.repo.NotificationManagementRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase

class RemoteNotificationManagementRepo(
    api: RestApi,
    io: CoroutineDispatcher,
    gson: Gson,
    getSessionTokenUseCase: GetSessionTokenUseCase,
    refreshSessionTokenUseCase: RefreshSessionTokenUseCase
) : AuthRestGsonRepo(gson, api, io, getSessionTokenUseCase, refreshSessionTokenUseCase), NotificationManagementRepo{
    override suspend fun postNotificationToken(token: String): Output<Boolean> {
        // The mapper ignores the response body and always yields true, so a Success here carries
        // nothing beyond the fact that the call reached the mapper; anything else in the Output
        // comes from executeAuthenticatedRequest.
        return executeAuthenticatedRequest({
            api.postFirebaseTokenAsync(
                it,
                PostFirebaseTokenRequest(token)
            )
        }) { true }
    }
}
