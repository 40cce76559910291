/*
 * Tells the Bluetooth peer identified by the input string that the profile changed, and maps the
 * outcome to Output. executeWithConnection runs the block with the connection it obtained. On a
 * reused connection an explicit notification is sent. On a new connection the code only waits for
 * the profile exchange on that connection. Connection failures collapse into DeviceNotFound or
 * OtherError.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import timber.log.Timber

class NotifyProfileChangedUseCase(private val btProtocolApi: BTProtocolApi) :
    UseCase<String, NotifyProfileChangedUseCase.Output>() {

    sealed class Output {
        object Success : Output()
        object DeviceNotFound : Output()
        object OtherError : Output()
    }

    override suspend fun execute(input: String): Output =
        when (val response = btProtocolApi.executeWithConnection(input) { connected ->
            if (!connected.isNewConnection) {
                Timber.d("----Existing connection for $input")
                val sent = btProtocolApi.notifyProfileChanged(connected.connection)
                Timber.d("----NotifyProfileRequest request sent $sent")
                if (sent) Output.Success else Output.OtherError
            } else {
                Timber.d("----New connection for $input")
                // Both awaits finish before returning, but their results are only logged, so a new
                // connection reports Success whatever the exchange returned.
                val receivedUpdatedProfile = connected.connection.profileFetched.await()
                val sentUpdatedProfile = connected.connection.profileSent.await()
                Timber.d("----Exchange result fetch = $receivedUpdatedProfile, send = $sentUpdatedProfile")
                Output.Success
            }
        }) {
            is BTProtocolApi.ExecuteResponse.Executed -> response.result
            is BTProtocolApi.ExecuteResponse.DeviceNotFound -> Output.DeviceNotFound
            is BTProtocolApi.ExecuteResponse.ConnectionFailed -> Output.OtherError
            is BTProtocolApi.ExecuteResponse.NotAuthorized -> Output.OtherError
        }
}
