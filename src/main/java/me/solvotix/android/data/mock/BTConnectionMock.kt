/*
 * Implements BTConnection with no real link. The address and both sizes are fixed. The two
 * LiveData fields are never posted to by this class. send and close report success without doing
 * anything.
 */
package me.solvotix.android.data.mock

import androidx.lifecycle.MediatorLiveData
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.models.ConnectionState

class BTConnectionMock : BTConnection {

    override val address: String = "mock"

    override val receivedData: MediatorLiveData<ByteArray> = MediatorLiveData()

    override val stateData: MediatorLiveData<ConnectionState> = MediatorLiveData()

    override val packetSize: Int
        get() = 1377

    override val mtu: Int
        get() = 1377

    override suspend fun send(data: ByteArray) = true

    override fun close() = true
}
