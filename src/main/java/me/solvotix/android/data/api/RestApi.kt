/*
 * Declares the backend's HTTP calls for keys, accounts, tokens, push registration, avatar upload,
 * bots and distribution data. Each method returns a Deferred holding a Retrofit Response, so
 * callers await it and check the status and body themselves, because HTTP error codes come back as
 * responses and are not thrown. Paths start with a slash, so Retrofit resolves them from the host
 * root of the base URL. Authenticated calls send the jwtToken string verbatim as the Authorization
 * header, so the caller must include any scheme prefix.
 */
package me.solvotix.android.data.api

import kotlin.Unit

import kotlinx.coroutines.Deferred

import me.solvotix.android.data.dto.CreateAccountRequest
import me.solvotix.android.data.dto.NewUserResponse
import me.solvotix.android.data.dto.NicknameCheckResponse
import me.solvotix.android.data.dto.PostFirebaseTokenRequest
import me.solvotix.android.data.dto.PublicKeyResponse
import me.solvotix.android.data.dto.RestoreAccountRequest
import me.solvotix.android.data.dto.TokenRequest
import me.solvotix.android.data.dto.TokenResponse
import me.solvotix.android.data.dto.UpdateDeviceInfoRequest
import me.solvotix.android.data.dto.UploadAvatarResponse
import me.solvotix.android.data.dto.distribution.BotResponse
import me.solvotix.android.data.dto.distribution.DistributionResponse
import me.solvotix.android.data.dto.distribution.GeoDataRequest
import me.solvotix.android.data.dto.distribution.LannerexBalanceResponse
import me.solvotix.android.data.dto.distribution.ProxxingsResponse
import me.solvotix.android.data.dto.distribution.RegisterRequest

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RestApi {

    @GET("/backend/api/v1/keys/public")
    fun publicServerKeyAsync(): Deferred<Response<PublicKeyResponse>>

    /**
     * Sends an UpdateDeviceInfoRequest and expects no body back, so success can only be read from
     * the Response status.
     */
    @POST("/backend/api/v1/users/update-device-info")
    fun updateAccountAsync(
        @Header("Authorization") jwtToken: String,
        @Body createAccountRequest: UpdateDeviceInfoRequest,
    ): Deferred<Response<Unit>>

    @POST("/backend/api/v1/users")
    fun createAccountAsync(
        @Body createAccountRequest: CreateAccountRequest
    ): Deferred<Response<NewUserResponse>>

    /**
     * Looks up an existing user from a RestoreAccountRequest and returns the same NewUserResponse
     * shape as createAccountAsync.
     */
    @POST("/backend/api/v1/users/find")
    fun restoreAccountAsync(
        @Body restoreAccountRequest: RestoreAccountRequest
    ): Deferred<Response<NewUserResponse>>

    /**
     * The login goes in the query string, which Retrofit URL-encodes.
     */
    @GET("/backend/api/v1/users/check")
    fun checkNicknameExistsAsync(
        @Query("login") login: String
    ): Deferred<Response<NicknameCheckResponse>>

    @POST("/backend/api/v1/token")
    fun tokenAsync(
        @Body tokenRequest: TokenRequest
    ): Deferred<Response<TokenResponse>>


    /**
     * Uses the /notification path root instead of /backend, and like updateAccountAsync it returns
     * no body.
     */
    @POST("/notification/api/v1/device")
    fun postFirebaseTokenAsync(
        @Header("Authorization") jwtToken: String,
        @Body postFirebaseTokenRequest: PostFirebaseTokenRequest
    ): Deferred<Response<Unit>>

    @POST("/backend/api/v1/selletix/register")
    fun registerInSelletixDistributionAsync(
        @Header("Authorization") jwtToken: String,
        @Body registerRequest: RegisterRequest
    ): Deferred<Response<DistributionResponse>>

    /**
     * The path names proxxings, but the reply decodes as LannerexBalanceResponse.
     */
    @GET("/backend/api/v1/selletix/get-proxxings-balance")
    fun getLannerexBalanceAsync(
        @Header("Authorization") jwtToken: String
    ): Deferred<Response<LannerexBalanceResponse>>

    @GET("/backend/api/v1/selletix/get-proxxings")
    fun getProxxings(
        @Header("Authorization") jwtToken: String,
    ): Deferred<Response<ProxxingsResponse>>

    @POST("/backend/api/v1/selletix/push-geo-data")
    fun pushGeoDataAsync(
        @Header("Authorization") jwtToken: String,
        @Body geoDataRequest: GeoDataRequest
    ): Deferred<Response<DistributionResponse>>

    /**
     * Sends the whole list as one JSON array; pushGeoDataAsync sends a single GeoDataRequest, and
     * both decode a DistributionResponse.
     */
    @POST("/backend/api/v1/selletix/push-geo-data-batched")
    fun pushGeoDataBatchedAsync(
        @Header("Authorization") jwtToken: String,
        @Body geoDataRequest: List<GeoDataRequest>
    ): Deferred<Response<DistributionResponse>>

    @Multipart
    @POST("/backend/api/v1/avatar")
    fun uploadImage(
        @Header("Authorization") jwtToken: String,
        @Part body: MultipartBody.Part,
    ): Deferred<Response<UploadAvatarResponse>>

    /**
     * Latitude and longitude are sent as strings, so the caller chooses their format; the reply is
     * a JSON array of BotResponse.
     */
    @GET("/backend/api/v1/bots/find")
    fun getBots(
        @Header("Authorization") jwtToken: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String
    ): Deferred<Response<List<BotResponse>>>
}
