/*
 * Fetches the server's public key through the unauthenticated executeRequest path, which passes no
 * token to the API. The PublicKeyResponse::key reference reduces the Output to the key string
 * alone.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.PublicKeyResponse
import me.solvotix.android.domain.repo.KeyRepo
import me.solvotix.android.domain.usecase.Output

class RemoteKeyRepo(api: RestApi, gson: Gson, io: CoroutineDispatcher) :
    RestGsonRepo<RestApi>(gson, api, io), KeyRepo {
    override suspend fun pubKey(): Output<String> {
        return executeRequest({ api.publicServerKeyAsync() }, PublicKeyResponse::key)
    }
}
