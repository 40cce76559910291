/*
 * Resolves a Bluetooth device by nickname, opens or reuses a protocol connection to it, and
 * exposes the profile, avatar, notification and text-message requests that run over that
 * connection. connect and getExistingConnection run on the injected ui dispatcher, await the
 * connector's deferred connection and fold every outcome into an ApiConnectionResult, releasing
 * the connector's hold on each failure path. executeWithConnection and
 * executeWithExistingConnection place a caller block between acquiring and releasing a connection.
 * Each request helper generates a request id, sends the request with executeAsync, awaits it and
 * maps the RequestResult onto a small sealed response type. disconnect insists on the main thread,
 * so every release path depends on where the caller is running.
 */
package me.solvotix.android.data.bluetooth.protocol

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.base.util.notBlankOrNull
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.models.ConnectResult
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnectionState
import me.solvotix.android.data.bluetooth.protocol.connection.RequestResult
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.NewMessageRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileAvatarRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileFullPhotoRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.NotifyProfileChangedRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.TextMessageRequest
import me.solvotix.android.data.bluetooth.protocol.requests.response.FileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.GetProfileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.SuccessResponse
import me.solvotix.android.domain.repo.BTDeviceRepository
import timber.log.Timber

/**
 * Stateless apart from its three collaborators, so one instance can serve any number of devices;
 * all connection bookkeeping lives in connector.
 */
class BTProtocolApi(
    private val devicesRepo: BTDeviceRepository,
    private val connector: BTConnector,
    private val ui: CoroutineDispatcher
) {

    /**
     * Outcome of acquiring a connection; only Connected carries anything, and its connectResult is
     * what must later be handed back to disconnect.
     */
    sealed class ApiConnectionResult {
        class Connected(
            val connection: ProtocolConnection,
            val isNewConnection: Boolean,
            val connectResult: ConnectResult.Success
        ) : ApiConnectionResult()

        object DeviceNotFound : ApiConnectionResult()
        object ConnectionFailed : ApiConnectionResult()
        object NotAuthorized : ApiConnectionResult()
    }

    /**
     * Opens (or lets the connector reuse) a connection and returns it only once it is authorized;
     * a non-authorized connection is released here, so callers never receive one they must clean
     * up.
     */
    suspend fun connect(deviceName: String): ApiConnectionResult {
        return withContext(ui) {
            // A nickname unknown to the repository short-circuits before the connector is touched,
            // so nothing needs releasing.
            val device = devicesRepo.getDeviceByNickName(deviceName)
                ?: return@withContext ApiConnectionResult.DeviceNotFound
            val connectResultAny = connector.connect(device.bluetoothDevice, deviceName)
            // Any connector result other than Success, whatever its subtype, collapses into
            // ConnectionFailed and its detail is dropped.
            val connectResult = when (connectResultAny) {
                is ConnectResult.Success -> connectResultAny
                else -> return@withContext ApiConnectionResult.ConnectionFailed
            }
            // Release the connection if waiting for it fails
            val connection = try {
                connectResult.connectionDeferred.await()
            } catch (e: Throwable) {
                // Runs on cancellation too, because Throwable covers CancellationException; the
                // rethrow keeps the original failure visible instead of turning it into a result
                // case.
                connector.disconnect(connectResult)
                throw e
            }
            // The state is read once as a snapshot; any value other than AUTHORIZED, including
            // states still in progress, counts as not authorized.
            if (connection.connectionState.value != ProtocolConnectionState.AUTHORIZED) {
                connector.disconnect(connectResult)
                return@withContext ApiConnectionResult.NotAuthorized
            }
            // isNewConnection is copied from the connector so callers can tell a freshly opened
            // link from a reused one.
            return@withContext ApiConnectionResult.Connected(
                connection = connection,
                isNewConnection = connectResult.isNewConenction,
                connectResult = connectResult
            )
        }
    }

    /**
     * Hands the connector's result back so it can release the link; pass the same Connected value
     * obtained from connect or getExistingConnection.
     */
    fun disconnect(apiConnection: ApiConnectionResult.Connected) {
        // Unlike connect, this does not switch to the ui dispatcher, so it throws
        // IllegalAccessException on any thread that is not the main looper thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalAccessException("This method should be called from MainThread")
        }
        connector.disconnect(apiConnection.connectResult)
    }

    /**
     * Connects, runs block with the live connection and always disconnects afterwards; block's
     * value is wrapped in Executed, and each failed connect maps to the ExecuteResponse case of
     * the same name.
     */
    suspend fun <R> executeWithConnection(deviceName: String, block: suspend (ApiConnectionResult.Connected) -> R): ExecuteResponse<R> {
        Timber.i("---- $deviceName")
        // connect switches to the ui dispatcher internally, but execution returns to the caller's
        // context afterwards.
        val apiConnectionResult = connect(deviceName)
        Timber.i("---- $deviceName apiConnectionResult= $apiConnectionResult")
        return when (apiConnectionResult) {
            is ApiConnectionResult.Connected -> try {
                ExecuteResponse.Executed(block(apiConnectionResult))
            } finally {
                // finally releases the connection even if block throws or is cancelled; since
                // disconnect checks the main looper, this caller must be resumed on the main
                // thread or the release itself throws.
                disconnect(apiConnectionResult)
            }
            // The failure cases are classes, so a new instance is built here to fit the generic R
            // of this call.
            ApiConnectionResult.DeviceNotFound -> ExecuteResponse.DeviceNotFound()
            ApiConnectionResult.ConnectionFailed -> ExecuteResponse.ConnectionFailed()
            ApiConnectionResult.NotAuthorized -> ExecuteResponse.NotAuthorized()
        }
    }

    /**
     * Same contract as executeWithConnection, except the connection comes from
     * getExistingConnection, so it is still disconnected when block finishes.
     */
    suspend fun <R> executeWithExistingConnection(deviceName: String, block: suspend (ApiConnectionResult.Connected) -> R): ExecuteResponse<R> {
        return when (val apiConnectionResult = getExistingConnection(deviceName)) {
            is ApiConnectionResult.Connected -> try {
                ExecuteResponse.Executed(block(apiConnectionResult))
            } finally {
                disconnect(apiConnectionResult)
            }
            ApiConnectionResult.DeviceNotFound -> ExecuteResponse.DeviceNotFound()
            ApiConnectionResult.ConnectionFailed -> ExecuteResponse.ConnectionFailed()
            ApiConnectionResult.NotAuthorized -> ExecuteResponse.NotAuthorized()
        }
    }

    /**
     * Mirrors connect step for step but asks the connector for an existing connection; a
     * non-Success answer becomes ConnectionFailed and an unauthorized one is released before
     * NotAuthorized is returned.
     */
    suspend fun getExistingConnection(deviceName: String): ApiConnectionResult {
        return withContext(ui) {
            val device = devicesRepo.getDeviceByNickName(deviceName)
                ?: return@withContext ApiConnectionResult.DeviceNotFound
            val connectResultAny = connector.getExistingConnection(device.bluetoothDevice, deviceName)
            val connectResult = when (connectResultAny) {
                is ConnectResult.Success -> connectResultAny
                else -> return@withContext ApiConnectionResult.ConnectionFailed
            }
            // Release the connection if waiting for it fails
            val connection = try {
                connectResult.connectionDeferred.await()
            } catch (e: Throwable) {
                connector.disconnect(connectResult)
                throw e
            }
            if (connection.connectionState.value != ProtocolConnectionState.AUTHORIZED) {
                connector.disconnect(connectResult)
                return@withContext ApiConnectionResult.NotAuthorized
            }
            return@withContext ApiConnectionResult.Connected(
                connection = connection,
                isNewConnection = connectResult.isNewConenction,
                connectResult = connectResult
            )
        }
    }

    /**
     * Requests the full-size profile photo and returns its raw bytes; transport failure, a
     * non-File response or a missing payload all give Error.
     */
    suspend fun loadFullAvatar(connection: ProtocolConnection): LoadUserAvatarApiResponse {
        Timber.d("[LP]loadFullAvatar(): start, connection=${connection}")
        val requestResult =
            connection.executeAsync(GetProfileFullPhotoRequest(connection.generateRequestId()))
                .await()
        return when (requestResult) {
            is RequestResult.Failure -> {
                Timber.i("[LP]Failed to execute GetProfileFullPhotoRequest: connection=${connection}, error=${requestResult.error}")
                LoadUserAvatarApiResponse.Error
            }
            is RequestResult.Success -> {
                val response = requestResult.response
                Timber.d("[LP]loadFullAvatar(): loaded, connection=${connection}, response=${response}")
                when {
                    // The cast is only reached after the type check, so it relies on every
                    // File-typed response being a FileResponse.
                    response.type == RequestType.File -> {
                        val responseBody = (response as FileResponse).payload
                        if (responseBody == null) {
                            LoadUserAvatarApiResponse.Error
                        } else {
                            LoadUserAvatarApiResponse.Success(responseBody.body)
                        }
                    }
                    else -> LoadUserAvatarApiResponse.Error
                }
            }
        }
    }

    /**
     * Asks the peer for its profile, sending currentVersion so the peer can answer NotModified; a
     * null version goes out as 0.
     */
    suspend fun loadProfile(connection: ProtocolConnection, currentVersion: Long?): GetProfileApiResponse {
        Timber.d("BLEEE - loadProfile() 1 - connection=${connection}, currentVersion=${currentVersion}")
        val requestResult =
            connection.executeAsync(
                GetProfileRequest(
                    connection.generateRequestId(),
                    GetProfileRequestBody(currentVersion ?: 0L)
                )
            ).await()
        return when (requestResult) {
            is RequestResult.Failure -> {
                Timber.i("[LP]Failed to execute GetProfileRequest: connection=${connection}, error=${requestResult.error}")
                GetProfileApiResponse.Error
            }
            is RequestResult.Success -> {
                val response = requestResult.response
                Timber.d("BLEEE - loadProfile() 2 - connection=${connection}, response=${response}")
                when {
                    // Only this response type is cast to GetProfileResponse; any unexpected type
                    // falls to the else branch as Error.
                    response.type == RequestType.GetProfileResponse -> {
                        val payload = (response as GetProfileResponse).payload
                        if (payload == null) {
                            GetProfileApiResponse.Error
                        } else {
                            val responseBody = payload.body
                            Timber.d("BLEEE - loadProfile() 3 - responseBody: $responseBody")
                            // Arguments are positional: about becomes description, smallAvatarHash
                            // becomes btAvatarHash and status becomes headline; every string goes
                            // through notBlankOrNull, while version and avatarColor pass through
                            // untouched.
                            GetProfileApiResponse.Success(
                                responseBody.about.notBlankOrNull(),
                                responseBody.fullName.notBlankOrNull(),
                                responseBody.btcAddress.notBlankOrNull(),
                                responseBody.selletixAddress.notBlankOrNull(),
                                responseBody.menaAddress.notBlankOrNull(),
                                responseBody.version,
                                responseBody.smallAvatarHash.notBlankOrNull(),
                                responseBody.mediumAvatarUrl.notBlankOrNull(),
                                responseBody.fullAvatarUrl.notBlankOrNull(),
                                responseBody.avatarColor,
                                responseBody.status.notBlankOrNull(),
                                responseBody.link.notBlankOrNull()
                            )
                        }
                    }
                    // NotChanged carries no data, unlike Error, so callers can tell an up-to-date
                    // profile from a failed request.
                    response.type == RequestType.NotModified -> GetProfileApiResponse.NotChanged
                    else -> GetProfileApiResponse.Error
                }
            }
        }
    }

    /**
     * Same flow as loadFullAvatar but sends GetProfileAvatarRequest, returning that image's bytes
     * or Error.
     */
    suspend fun loadProfileAvatar(connection: ProtocolConnection): LoadUserAvatarApiResponse {
        Timber.d("[LP]loadProfileAvatar(): start, connection=${connection}")
        val requestResult =
            connection.executeAsync(GetProfileAvatarRequest(connection.generateRequestId()))
                .await()
        return when (requestResult) {
            is RequestResult.Failure -> {
                Timber.i("[LP]Failed to execute GetProfileAvatarRequest: connection=${connection}, error=${requestResult.error}")
                LoadUserAvatarApiResponse.Error
            }
            is RequestResult.Success -> {
                val response = requestResult.response
                Timber.d("[LP]loadProfileAvatar(): loaded, connection=${connection}, response=${response}")
                when {
                    response.type == RequestType.File -> {
                        val responseBody = (response as FileResponse).payload
                        if (responseBody == null) {
                            LoadUserAvatarApiResponse.Error
                        } else {
                            LoadUserAvatarApiResponse.Success(responseBody.body)
                        }
                    }
                    else -> LoadUserAvatarApiResponse.Error
                }
            }
        }
    }

    /**
     * Tells the peer the local profile changed; returns true only when the reply is a
     * SuccessResponse, and false for transport failure or any other reply.
     */
    suspend fun notifyProfileChanged(connection: ProtocolConnection): Boolean {
        Timber.i("---- BTProtocolApi notifyProfileChanged")
        Timber.d("[LP]notifyProfileChanged(): start, connection=${connection}")
        val requestResult =
            connection.executeAsync(NotifyProfileChangedRequest(connection.generateRequestId()))
                .await()
        return when (requestResult) {
            is RequestResult.Failure -> {
                Timber.i("---- BTProtocolApi Failure")
                Timber.i("[LP]Failed to execute NotifyProfileChangedRequest: connection=${connection}, error=${requestResult.error}")
                false
            }
            is RequestResult.Success -> {
                val response = requestResult.response
                Timber.d("[LP]loadProfileAvatar(): loaded, connection=${connection}, response=${response}")
                Timber.i("---- BTProtocolApi SuccessResponse")
                response is SuccessResponse
            }
        }
    }

    /**
     * Sends one text message with its date and uuid in the body; like notifyProfileChanged, only a
     * SuccessResponse counts as delivered.
     */
    suspend fun sendText(connection: ProtocolConnection, text: String, date: Long, uuid: String): Boolean {
        val response =
            connection.executeAsync(TextMessageRequest(connection.generateRequestId(), NewMessageRequestBody(text, date, uuid)))
                .await()
        return when (response) {
            is RequestResult.Failure -> {
                Timber.i("Failed to execute TextMessageRequest: ${response.error}")
                false
            }
            is RequestResult.Success -> {
                when (response.response) {
                    is SuccessResponse -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Generic so the failure cases type-check alongside Executed<R>; they are classes, not
     * objects, so callers should match them with is rather than by identity.
     */
    sealed class ExecuteResponse<R> {
        class Executed<R>(val result: R) : ExecuteResponse<R>()
        class DeviceNotFound<R> : ExecuteResponse<R>()
        class ConnectionFailed<R> : ExecuteResponse<R>()
        class NotAuthorized<R> : ExecuteResponse<R>()
    }

    /**
     * Profile as returned by loadProfile, or one of two dataless outcomes: NotChanged for an
     * up-to-date version and Error for everything else.
     */
    sealed class GetProfileApiResponse {
        class Success(
            val description: String?,
            val fullName: String?,
            val btcAddress: String?,
            val selletixAddress: String?,
            val menaAddress: String?,
            val version: Long,
            val btAvatarHash: String?,
            val mediumAvatarUrl: String?,
            val fullAvatarUrl: String?,
            val avatarColor: Long?,
            val headline: String?,
            val link: String?
        ) : GetProfileApiResponse()

        object NotChanged : GetProfileApiResponse()
        object Error : GetProfileApiResponse()
    }

    /**
     * Shared by both avatar loaders; Success holds the file payload body as-is, and since it is
     * not a data class, equality between two results is by reference.
     */
    sealed class LoadUserAvatarApiResponse {
        class Success(val avatar: ByteArray) : LoadUserAvatarApiResponse()
        object Error : LoadUserAvatarApiResponse()
    }
}
