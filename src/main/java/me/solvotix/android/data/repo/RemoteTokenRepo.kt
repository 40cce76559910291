/*
 * Requests a token from the server's unauthenticated token endpoint, built from a description,
 * type and usage, and returns only the token string.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.TokenRequest
import me.solvotix.android.data.dto.TokenResponse
import me.solvotix.android.domain.repo.TokenRepo
import me.solvotix.android.domain.usecase.Output

class RemoteTokenRepo(api: RestApi, io: CoroutineDispatcher, gson: Gson) :
    RestGsonRepo<RestApi>(gson, api, io), TokenRepo {
    override suspend fun getToken(
        description: String,
        type: String,
        usage: String
    ): Output<String> {
        // TokenRequest is filled positionally in parameter order, and the mapper extracts
        // TokenResponse::token.
        return executeRequest({
            api.tokenAsync(TokenRequest(description, type, usage))
        }, TokenResponse::token)
    }
}
