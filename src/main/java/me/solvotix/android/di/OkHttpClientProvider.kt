/*
 * Builds the HTTP client with a UserAgentInterceptor and ten-second connect and read timeouts.
 */
package me.solvotix.android.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class OkHttpClientProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Starting from a default client means every setting not changed below, such as write and
        // call timeouts, keeps the OkHttp default.
        return OkHttpClient()
            .newBuilder()
            .addInterceptor(UserAgentInterceptor(scope))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        val instance = OkHttpClientProvider()
    }
}
