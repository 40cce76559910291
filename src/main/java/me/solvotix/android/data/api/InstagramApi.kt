/*
 * Retrofit interface for one profile lookup by username; its absolute URL overrides the Retrofit
 * base URL, and the app id goes in a header.
 */
package me.solvotix.android.data.api

import kotlinx.coroutines.Deferred

import me.solvotix.android.data.linkpreview.InstagramUserInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InstagramApi {

    @GET("https://www.instagram.com/api/v1/users/web_profile_info/")
    fun getUserInfoAsync(
        @Header("x-ig-app-id") appId: String,
        @Query("username") username: String,
    ): Deferred<Response<InstagramUserInfo>>
}
