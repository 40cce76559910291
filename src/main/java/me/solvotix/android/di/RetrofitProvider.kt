/*
 * Builds the Retrofit instance from the API host, Gson and OkHttpClient found in the scope, adding
 * coroutine call support and a Unit converter.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import me.solvotix.android.data.api.UnitConverterFactory
import me.solvotix.android.domain.repo.ApiHostRepo
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The host is read once, when this Retrofit is built; a later change in ApiHostRepo does
        // not reach an instance already made.
        val apiHostRepo: ApiHostRepo = scope.get()

        // Retrofit tries converter factories in the order added, so UnitConverterFactory gets the
        // first chance at each type before Gson.
        return Retrofit.Builder()
            .baseUrl(apiHostRepo.getApiHost())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(UnitConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(scope.get<Gson>()))
            .client(scope.get<OkHttpClient>())
            .build()
    }

    companion object {
        val instance = RetrofitProvider()
    }
}
