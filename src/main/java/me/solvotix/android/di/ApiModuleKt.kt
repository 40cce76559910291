/*
 * Declares the Koin singletons for networking and remote configuration: a JSON serializer,
 * Firebase Remote Config, an HTTP client, remote repositories and Retrofit-based APIs. Singles are
 * created lazily on first lookup, so their order here does not fix the order of creation. The
 * Instagram API is built from the Retrofit singleton.
 */
package me.solvotix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import me.solvotix.android.data.api.InstagramApi
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.domain.repo.ApiAppVersionRepo
import me.solvotix.android.domain.repo.ApiFeatureFlagsRepo
import me.solvotix.android.domain.repo.ApiHostRepo
import me.solvotix.android.domain.repo.ApiSELLETIXRateRepo
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module {
  // With serializeNulls, null fields are written as JSON null (the Gson of GsonFactory.kt).
  single<Gson> { GsonBuilder().serializeNulls().create() }
  single { FirebaseRemoteConfig.getInstance() }
  single<OkHttpClient>(definition = OkHttpClientFactory)
  single<ApiHostRepo> { RemoteApiHostRepoFactory(this, it) }
  single<ApiAppVersionRepo> { remoteApiAppVersionRepoFactory(this, it) }
  single<ApiFeatureFlagsRepo> { RemoteFeatureFlagsRepoDefinition(this, it) }
  single<ApiSELLETIXRateRepo> { RemoteApiSELLETIXRateRepoDefinition(this, it) }
  // The provider's result is cast, so a value of the wrong type throws ClassCastException when it
  // is resolved.
  single<Retrofit> { RetrofitProvider.instance(this, it) as Retrofit }
  single<RestApi> { RestApiProvider.instance(this, it) as RestApi }
  single<InstagramApi> { get<Retrofit>().create(InstagramApi::class.java) }
}
