/*
 * Wraps the distribution endpoints of RestApi behind CoinDistributionRepo, sending each call
 * through the inherited executeAuthenticatedRequest. That helper takes a builder, which receives a
 * value to pass as the API's first argument, and a mapper that turns the response into the Output
 * payload. Both geo-data pushes check a remote-config flag first and return Success(false) without
 * any request when it is off. Any push or registration whose response has success = false marks
 * the shared DistributionMemoryStorage as not registered, and nothing here ever sets it back to
 * true.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.distribution.DistributionResponse
import me.solvotix.android.data.dto.distribution.LannerexBalanceResponse
import me.solvotix.android.data.dto.distribution.ProxxingsResponse
import me.solvotix.android.data.dto.distribution.RegisterRequest
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.CoinDistributionData
import me.solvotix.android.domain.model.wallet.toRequest
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import timber.log.Timber

class RemoteCoinDistributionRepo(
    api: RestApi,
    gson: Gson,
    io: CoroutineDispatcher,
    getSessionTokenUseCase: GetSessionTokenUseCase,
    refreshSessionTokenUseCase: RefreshSessionTokenUseCase,
    private val distributionMemoryStorage: DistributionMemoryStorage,
    private val remoteConfigInteractor: RemoteConfigInteractor
) : AuthRestGsonRepo(gson, api, io, getSessionTokenUseCase, refreshSessionTokenUseCase),
    CoinDistributionRepo {
    override suspend fun getProxxings(): Output<List<ProxxingsResponse.LannerexResponse>> {
        // The mapper is a property reference, so the Output carries only the list taken from the
        // response, not the wrapper.
        return executeAuthenticatedRequest({ api.getProxxings(it) }, ProxxingsResponse::proxxings)
    }

    override suspend fun getProxxingsBalance(): Output<LannerexBalanceResponse> {
        // The identity mapper hands the balance response back unchanged.
        return executeAuthenticatedRequest({ api.getLannerexBalanceAsync(it) }) { it }
    }

    override suspend fun pushGeoData(data: CoinDistributionData): Output<Boolean> {
        Timber.d("pushGeoData try to send data: [ $data; ]")
        // The flag is read on every call, so a change applies from the next push; a disabled flag
        // reads as a success with false, not as an error.
        if (!remoteConfigInteractor.isDistributionEnabled) {
            return Output.Success(false)
        }
        return executeAuthenticatedRequest(
            { api.pushGeoDataAsync(it, data.toRequest()) },
            {
                Timber.d("pushGeoData success: ${it.success}; code: ${it.errorCode} DISTRIBUTION")
                if (!it.success) {
                    distributionMemoryStorage.setRegistered(false)
                }
                it.success
            }
        )
    }

    override suspend fun registerInDistribution(
        fourthField: String,
        thirdField: String,
        firstField: String,
        secondField: String
    ): Output<DistributionResponse> {
        return executeAuthenticatedRequest({
            // The parameters are declared fourth, third, first, second, but RegisterRequest takes
            // them positionally as first to fourth, so callers must match the names rather than
            // the order.
            api.registerInSelletixDistributionAsync(it, RegisterRequest(firstField, secondField, thirdField, fourthField))
        }, {
            // Unlike the pushes, this returns the whole response, so callers can read success and
            // errorCode themselves.
            if (!it.success) {
                distributionMemoryStorage.setRegistered(false)
            }
            Timber.d("registerInDistribution success: ${it.success}; code: ${it.errorCode} DISTRIBUTION")
            it
        })
    }

    override suspend fun pushGeoData(dataList: List<CoinDistributionData>): Output<Boolean> {
        Timber.d("pushGeoDataBatchedAsync try to send data: [ ${dataList.map { "$it;" }} ]")
        if (!remoteConfigInteractor.isDistributionEnabled) {
            return Output.Success(false)
        }
        return executeAuthenticatedRequest(
            {
                // One request carries the whole list, and an empty list is still sent as an empty
                // batch.
                api.pushGeoDataBatchedAsync(
                    it,
                    dataList.map { data -> data.toRequest() }
                )
            },
            {
                Timber.d("pushGeoDataBatchedAsync success: ${it.success}; code: ${it.errorCode} DISTRIBUTION")
                if (!it.success) {
                    distributionMemoryStorage.setRegistered(false)
                }
                it.success
            }
        )
    }
}
