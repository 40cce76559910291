/*
 * Fetches the bots for a location as a list of BotResponse. It uses the same authenticated request
 * helper from AuthRestGsonRepo that supplies the token to the API call.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.distribution.BotResponse
import me.solvotix.android.domain.repo.BotRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase

class RemoteBotRepo(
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
), BotRepo {

    override suspend fun getBots(lat: Double, lng: Double): Output<List<BotResponse>> {
        // The coordinates are sent as strings from Double.toString, so 52.5 and 13.4 go out as
        // "52.5" and "13.4". lng is passed as the parameter named lon, and the identity transform
        // returns the response list unchanged.
        return executeAuthenticatedRequest(
                requestFunction = { authToken -> api.getBots(authToken,
                        lat = lat.toString(),
                        lon = lng.toString()
                ) },
                transform = { it }
        )
    }
}
