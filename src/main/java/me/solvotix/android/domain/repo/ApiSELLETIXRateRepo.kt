/*
 * Declares a suspending call that fetches the SELLETIX exchange rate as a string.
 */
package me.solvotix.android.domain.repo

interface ApiSELLETIXRateRepo {

    suspend fun getSELLETIXExchangeRate(): String
}
