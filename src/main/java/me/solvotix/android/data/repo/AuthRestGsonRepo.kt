/*
 * Runs authenticated REST calls on the io dispatcher and folds every outcome into an Output.
 * executeAuthenticatedRequest fetches a session token, then executeRequestWithAuthToken sends it
 * as a Bearer header. An error body containing TokenInvalid leads to retryWithRefreshedToken,
 * which refreshes the token from the old one and tries once more. IOException maps to
 * ConnectionError and any other Throwable to GeneralError.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import retrofit2.Response
import java.io.IOException

abstract class AuthRestGsonRepo(
    gson: Gson,
    api: RestApi,
    io: CoroutineDispatcher,
    val getSessionTokenUseCase: GetSessionTokenUseCase,
    val refreshSessionTokenUseCase: RefreshSessionTokenUseCase
) :
    RestGsonRepo<RestApi>(
        gson, api, io
    ) {

    internal suspend fun <T, R> executeAuthenticatedRequest(
        requestFunction: (String) -> Deferred<Response<T>>,
        transform: (T) -> R
    ): Output<R> {
        // The try wraps the token fetch, the request and the retry, so anything thrown in that
        // chain ends up as Output.Error. That includes a null body hitting the !! below, which
        // becomes a GeneralError.
        val outputWithValue = withContext(context = io) {
            try {
                when (val sessionToken = getSessionTokenUseCase.execute(Unit)) {
                    is Output.Success -> executeRequestWithAuthToken(
                        requestFunction,
                        sessionToken.result,
                        transform
                    )
                    is Output.Error -> Output.Error(sessionToken.errors)
                }
            } catch (ioException: IOException) {
                Output.Error(listOf(ProxError.ConnectionError(ioException)))
            } catch (throwable: Throwable) {
                Output.Error(listOf(ProxError.GeneralError(throwable)))
            }
        }
        return outputWithValue
    }

    private suspend fun <T, R> executeRequestWithAuthToken(
        requestFunction: (String) -> Deferred<Response<T>>,
        sessionToken: String,
        transform: (T) -> R
    ): Output<R> {
        // requestFunction receives the full header value, for example "Bearer abc" for token abc,
        // and the returned Deferred is awaited here.
        val response = requestFunction("Bearer $sessionToken").await()
        return if (response.isSuccessful) {
            Output.Success(transform(response.body()!!))
        } else {
            val errors = parseError(response.errorBody())
            // An invalid token triggers a single retry with a refreshed one
            when (errors.any { it == ProxError.TokenInvalid }) {
                true -> retryWithRefreshedToken(requestFunction, sessionToken, transform)
                false -> Output.Error(errors)
            }
        }
    }

    private suspend fun <T, R> retryWithRefreshedToken(
        requestFunction: (String) -> Deferred<Response<T>>,
        sessionToken: String,
        transform: (T) -> R
    ): Output<R> {
        // The second attempt does not check for TokenInvalid again. A failure here returns its
        // parsed errors, so one call makes at most two requests.
        return when (val refreshedSessionToken = refreshSessionTokenUseCase.execute(sessionToken)) {
            is Output.Success -> {
                val response =
                    requestFunction("Bearer ${refreshedSessionToken.result}").await()
                if (response.isSuccessful) {
                    Output.Success(transform(response.body()!!))
                } else {
                    Output.Error(parseError(response.errorBody()))
                }
            }

            is Output.Error -> Output.Error(refreshedSessionToken.errors)
        }
    }
}
