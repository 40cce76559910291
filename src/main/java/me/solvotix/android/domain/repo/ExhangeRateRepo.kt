/*
 * Fetches the currency course list in one suspend call, wrapped in Output rather than returned
 * bare.
 */
package me.solvotix.android.domain.repo

import com.gallelin.walletcore.model.response.CourseCurrencyResponse
import me.solvotix.android.domain.usecase.Output

interface ExhangeRateRepo {

    suspend fun getListCourseCurrency(): Output<List<CourseCurrencyResponse>>
}
