/*
 * Uploads an avatar image as a multipart request and returns the resulting avatar URL. It relies
 * on executeAuthenticatedRequest, inherited from AuthRestGsonRepo, which calls the request with an
 * auth token and maps the response through a transform into an Output.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.base.util.ContentUriRequestBody
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.domain.repo.AvatarRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import okhttp3.MultipartBody

class RemoteAvatarRepo(
        api: RestApi,
        gson: Gson,
        io: CoroutineDispatcher,
        getSessionTokenUseCase: GetSessionTokenUseCase,
        refreshSessionTokenUseCase: RefreshSessionTokenUseCase
) : AuthRestGsonRepo(
        gson = gson,
        api = api,
        io = io,
        getSessionTokenUseCase = getSessionTokenUseCase,
        refreshSessionTokenUseCase = refreshSessionTokenUseCase
), AvatarRepo {

    override suspend fun uploadAvatar(body: ContentUriRequestBody): Output<String> {
        // Form field and filename are both "file". The body streams the content behind a content
        // URI rather than a loaded byte array.
        val part = MultipartBody.Part.createFormData("file", "file", body)
        return executeAuthenticatedRequest(
                requestFunction = { authToken -> api.uploadImage(authToken, part) },
                transform = { it.avatarUrl }
        )
    }
}
