/*
 * Gives repositories one path for REST calls: the Deferred request is awaited on the io
 * dispatcher, and the outcome becomes Output. Successful bodies go through a caller-supplied
 * transform, while error bodies are parsed from a JSON array into ProxError values.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import me.solvotix.android.data.converter.toProxError
import me.solvotix.android.data.dto.ProxErrorResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import okhttp3.ResponseBody
import retrofit2.Response

abstract class RestGsonRepo<out Api>(
        val gson : Gson,
        val api : Api,
        val io : CoroutineDispatcher
) {

    internal suspend fun <T, R> executeRequest(
            request: () -> Deferred<Response<T>>,
            transform: (T) -> R
    ): Output<R> = withContext(io) {
        try {
            val response = request().await()
            if (response.isSuccessful) {
                // A successful response without a body throws here, and that lands in the
                // Throwable catch as a GeneralError.
                Output.Success(transform(response.body()!!))
            } else {
                Output.Error(parseError(response.errorBody()))
            }
        } catch (e: IOException) {
            Output.Error(listOf(ProxError.ConnectionError(e)))
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.GeneralError(e)))
        }
    }

    /**
     * Empty or blank bodies give a single GeneralError; otherwise the text must be a JSON array of
     * error objects.
     */
    fun parseError(body: ResponseBody?): List<ProxError> {
        val rawString = body?.string()
        return if (rawString.isNullOrBlank()) {
            listOf(ProxError.GeneralError(IllegalArgumentException("response body was empty")))
        } else {
            val listType = object : TypeToken<List<ProxErrorResponse>>() {}.type
            gson.fromJson<List<ProxErrorResponse>>(rawString, listType).map { it.toProxError() }
        }
    }
}
