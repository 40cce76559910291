/*
 * Builds an OkHttpClient whose connection attempts time out after one minute and which carries an
 * HttpLoggingInterceptor set to Level.NONE, which logs nothing; each call makes a new client.
 */
package me.solvotix.android.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, it: DefinitionParameters): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder().connectTimeout(1L, TimeUnit.MINUTES).addInterceptor(interceptor).build()
    }
}
