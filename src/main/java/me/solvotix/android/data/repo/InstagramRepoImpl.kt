/*
 * Fetches Instagram user info through InstagramApi, using the request handling inherited from
 * RestGsonRepo with the given Gson and dispatcher, and derives a profile picture URL from that
 * info.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.InstagramApi
import me.solvotix.android.data.linkpreview.InstagramUserInfo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.InstagramRepo
import me.solvotix.android.domain.usecase.Output

class InstagramRepoImpl(
    api: InstagramApi,
    gson: Gson,
    io: CoroutineDispatcher
) : RestGsonRepo<InstagramApi>(gson, api, io), InstagramRepo {

    override suspend fun getUserInfo(login: String, cookie: String): Output<InstagramUserInfo.Data> {
        // The second lambda maps the response to its data field, so callers get
        // InstagramUserInfo.Data rather than the whole response.
        return executeRequest({ api.getUserInfoAsync(login, cookie) }, { it.data })
    }

    override suspend fun getUserPicture(login: String, cookie: String): Output<String> {
        val output = getUserInfo(login, cookie)
        return if (output is Output.Success) {
            val value = output.result
            Output.Success(value.user.profilePicUrlHd)
        } else {
            // Any failed output, whatever its own errors, is replaced by a single GeneralError, so
            // the original cause is not passed on.
            Output.Error(listOf(ProxError.GeneralError()))
        }
    }
}
