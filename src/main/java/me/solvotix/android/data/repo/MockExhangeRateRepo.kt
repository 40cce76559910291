/*
 * Supplies a fixed list of four currency rates built in code instead of fetching them, always
 * wrapped in Output.Success.
 */
package me.solvotix.android.data.repo

import com.gallelin.walletcore.model.response.CourseCurrencyResponse
import me.solvotix.android.domain.repo.ExhangeRateRepo
import me.solvotix.android.domain.usecase.Output

class MockExhangeRateRepo(
) : ExhangeRateRepo {

    override suspend fun getListCourseCurrency(): Output<List<CourseCurrencyResponse>> {
        val list = mutableListOf<CourseCurrencyResponse>()
        list.add(CourseCurrencyResponse("USD", 10000.0))
        list.add(CourseCurrencyResponse("RUB", 817556.0))
        list.add(CourseCurrencyResponse("EURO", 9000.0))
        list.add(CourseCurrencyResponse("CNY", 71776.0))

        // toList copies the list into a read-only one, so callers cannot add to the mutable list
        // built above.
        return Output.Success(list.toList())
    }



}
