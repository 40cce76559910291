/*
 * Retrofit interface with one suspending POST that sends an ExchangeRequest as JSON and decodes an
 * ExchangeResponse; SolvotixWalletGateway builds and calls it.
 */
package me.solvotix.android.data.api

import retrofit2.http.Body
import retrofit2.http.POST

interface ExchangeApi {
    @POST("/wapi/getExchangeRates")
    suspend fun getExchangeRate(@Body request: ExchangeRequest): ExchangeResponse
}
