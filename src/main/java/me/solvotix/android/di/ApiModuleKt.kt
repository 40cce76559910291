package me.solvotix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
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
  single { Gson() }
  single { FirebaseRemoteConfig.getInstance() }
  single { OkHttpClient() }
  // Each single is built on its first get() and then reused for the container's lifetime.
  single<ApiHostRepo> { RemoteApiHostRepo(get()) }
  single<ApiAppVersionRepo> { RemoteApiAppVersionRepo(get()) }
  single<ApiFeatureFlagsRepo> { RemoteFeatureFlagsRepo() }
  single<ApiSELLETIXRateRepo> { RemoteApiSELLETIXRateRepo() }
  single<Retrofit> { retrofitProvider(get(), get(), get()) }
  // The RestApi proxy is created once from the shared Retrofit instance.
  single { get<Retrofit>().create(RestApi::class.java) }
  single<InstagramApi> { instagramApi(get()) }
}
