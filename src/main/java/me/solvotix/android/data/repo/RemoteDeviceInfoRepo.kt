/*
 * Sends time zone, OS version, language, device and install token to the account endpoint through
 * the inherited authenticated request helper.
 */
package me.solvotix.android.data.repo

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.dto.UpdateDeviceInfoRequest
import me.solvotix.android.domain.repo.DeviceInfoRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import timber.log.Timber

class RemoteDeviceInfoRepo(
    api: RestApi,
    gson: Gson,
    io: CoroutineDispatcher,
    getSessionTokenUseCase: GetSessionTokenUseCase,
    refreshSessionTokenUseCase: RefreshSessionTokenUseCase
) : AuthRestGsonRepo(gson, api, io, getSessionTokenUseCase, refreshSessionTokenUseCase), DeviceInfoRepo {
    override suspend fun updateAccount(
        tz: String,
        lang: String,
        model: String,
        osVersion: String,
        device: String,
        installToken: String
    ) {
        // The Output is discarded and updateAccount returns Unit, so callers cannot tell whether
        // the update went through; the mapper only logs.
        executeAuthenticatedRequest(
            {
                // The request takes its arguments positionally as tz, osVersion, lang, device,
                // installToken, an order that differs from this method's parameters.
                api.updateAccountAsync(
                    it,
                    UpdateDeviceInfoRequest(tz, osVersion, lang, device, installToken)
                )
            },
            {
                Timber.d("Device info updated successfully!")
            }
        )
    }
}
