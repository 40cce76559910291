/*
 * Supplies a preconfigured OkHttpClient.Builder rather than a built client, so callers can add
 * their own settings before calling build().
 */
package me.solvotix.android.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientBuilderDefinition: (Scope, DefinitionParameters) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient.Builder {
        return OkHttpClient.Builder().also {
            // In OkHttp a zero read timeout means no timeout at all.
            it.readTimeout(0, TimeUnit.MILLISECONDS)
            val logging = HttpLoggingInterceptor()
            // The interceptor is attached but set to NONE, so it logs nothing.
            logging.level = HttpLoggingInterceptor.Level.NONE
            it.addInterceptor(logging)
        }
    }
}
