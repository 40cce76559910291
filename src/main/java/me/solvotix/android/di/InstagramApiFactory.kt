/*
 * Builds InstagramApi once through Retrofit's create, so its calls use the base URL and converters
 * of the injected Retrofit.
 */
package me.solvotix.android.di

import me.solvotix.android.data.api.InstagramApi
import org.koin.dsl.module
import retrofit2.Retrofit

val instagramServiceModule = module {
    single {
        val retrofit: Retrofit = get()
        retrofit.create(InstagramApi::class.java)
    }
}
