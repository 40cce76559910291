package me.solvotix.android.data.bluetooth

import android.bluetooth.BluetoothDevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.client.BTClient
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.connection.ClientConnection
import me.solvotix.android.data.bluetooth.connection.ServerConnection
import me.solvotix.android.data.bluetooth.models.ConnectResult
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnectionState
import me.solvotix.android.domain.repo.ProfileRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * This class helps to manage several connections from server and client,
 * also helps to track that connection is not requested twice with different roles (client and server)
 */
@ExperimentalUnsignedTypes
class BTConnector(
    private val sentryAnalytics: SentryAnalytics
) : KoinComponent {

    /**
     * This is resolved on the first collision, not at construction.
     */
    private val ownNickname by lazy { get<ProfileRepository>().nickname }
    /**
     * Established connections are keyed by nickname, while starting connections are keyed by
     * device address.
     */
    private val connections = hashMapOf<String, BTProtocolConnection>()
    private val connectionUsages = hashMapOf<String, Int>()

    private val mutableAuthorizedNicknames = MutableLiveData<HashSet<String>>()
    val authorizedNicknamesLiveData: LiveData<HashSet<String>> = mutableAuthorizedNicknames

    private val startingConnections = hashMapOf<String, BTProtocolConnection>()
    private val startingConnectionUses = hashMapOf<String, Int>()
    private val startingConnectionResults = hashMapOf<String, ConnectResult.Success>()

    fun setConnectionsData(connectionsData: LiveData<ServerConnection>) {
        // Every incoming server connection gets wrapped and observed without a deferred
        connectionsData.observeForever(Observer { connection ->
            val protocolConnection = createProtocolConnection(connection)
            // Server connections get no deferred. Since they are not client connections,
            // onConnectionCompleted does nothing for them.
            protocolConnection.connectionState.observeForever(ConnectionObserver(protocolConnection))
        })
    }

    /**
     * Returns an existing or establishing connection to the device,
     * or starts a new client connection
     */
    fun connect(device: BluetoothDevice, nickname: String): ConnectResult {
        Timber.i("connect(): ${device.address}")

        // If connection already exists, then use it
        // There can be latency if during connecting another one connects to us
        // then in one moment we have two connections and only one of them is in cache
        if (connections.containsKey(nickname)) {
            Timber.d("connect(): already connected, using existing connection")
            val connection = connections[nickname]!!

            if (connection.isClientConnection) {

                // Count connection usages, one connection can be used by several chats
                // Do not count for server connections
                connectionUsages[nickname] = connectionUsages[nickname]!! + 1
            }
            connection.use()

            return ConnectResult.Success(
                device,
                CompletableDeferred(connection),
                nickname,
                connection.isClientConnection,
                false,
            )
        }

        // If the trying connection is already establishing, then return the same deferred
        if (startingConnections.containsKey(device.address)) {
            Timber.d("connect(): already trying to connect, returning the same deferred")
            // Every caller for an address in progress gets the same result object, and so the same
            // deferred.
            startingConnectionUses[device.address] = startingConnectionUses[device.address]!! + 1
            startingConnections[device.address]!!.use()
            return startingConnectionResults[device.address]!!
        }

        Timber.d("connect(): creating new connection")
        val btClient = get<BTClient> {
            parametersOf(device, nickname)
        }

        // A null result means failure. No map entries exist yet, so there is nothing to undo.
        val clientConnection: ClientConnection? = btClient.connect()
        if (clientConnection == null) {
            sentryAnalytics.sendMessageToSentry("BTConnector connect(): failed to create new connection")
            Timber.i("connect(): failed to create new connection")
            return ConnectResult.Failure
        }

        val protocolConnection = createProtocolConnection(clientConnection)

        // Registered before observing. observeForever delivers an already-set state at once, and
        // onConnected and onConnectionCompleted need this entry.
        startingConnections[device.address] = protocolConnection
        // The first caller counts as one use, so a single disconnect drops the count to 0 and
        // closes the attempt.
        startingConnectionUses[device.address] = 1
        val connectionDeferred = CompletableDeferred<BTProtocolConnection>()

        // The deferred completes when the connection is authorized or closed
        protocolConnection.connectionState.observeForever(ConnectionObserver(protocolConnection, connectionDeferred))

        return ConnectResult.Success(
            device,
            connectionDeferred,
            nickname,
            true,
            true,
        ).also {
            // Stored so that later callers during the attempt receive this exact object.
            startingConnectionResults[device.address] = it
        }
    }

    /**
     * Disconnect if this is the only request to disconnect
     * before all the calling chats request disconnect
     */
    fun disconnect(connectionResult: ConnectResult.Success): Boolean {
        val bluetoothDevice = connectionResult.device
        val nickname = connectionResult.nickname
        Timber.i("disconnect(): ${bluetoothDevice.address}")

        // Do not close server connection
        if (!connectionResult.isClientConnection) {
            Timber.d("disconnect(): skip, not client connection")
            return false
        }

        // At this point in time (which can be millisecond, but this moment cannot be predicted)
        // connection can be established but we don't get the call about it, yet
        if (!connectionResult.connectionDeferred.isCompleted) {
            val startingConnection = startingConnections[bluetoothDevice.address]
            if (startingConnection == null) {
                Timber.i("disconnect(): ignore, not connected (not connected yet and not in starting connections)")
                return false
            } else {

                // Do not disconnect if connection is in use
                var usages = startingConnectionUses[startingConnection.address] ?: 0
                // Clamped at zero so that extra disconnect calls cannot push the count negative.
                if (--usages < 0) usages = 0
                startingConnectionUses[startingConnection.address] = usages
                if (usages > 0) {
                    Timber.d("disconnect(): skip, connection still in use")
                    return false
                }
                Timber.d("disconnect(): start disconnecting establishing connection")
                startingConnection.close()
                return true
            }
        }

        // The deferred is already complete at this point, so this await returns at once and never
        // blocks.
        val protocolConnection = runBlocking { connectionResult.connectionDeferred.await() } as BTProtocolConnection

        // Only a connection that is not already disconnecting or disconnected gets closed
        if (protocolConnection.connectionState.value !in listOf(
                ProtocolConnectionState.DISCONNECTING,
                ProtocolConnectionState.DISCONNECTED,
            )
        ) {

            // This client is connected but not cached (because server connection collision probably)
            val connection = connections[nickname]
            // A client that was connected but lost the cache slot, or whose slot holds a server
            // connection, has no use count. It is closed directly.
            if (connection == null || !connection.isClientConnection) {
                Timber.d("disconnect(): connection connected but not in cache, just closing")
                protocolConnection.forceClose()
                return true
            }

            // Do not disconnect if connection is in use
            var usages = connectionUsages[nickname] ?: 0
            // For example, two chats sharing one link give a count of 2. The first disconnect
            // leaves 1 and skips, and the second reaches 0 and closes.
            if (--usages < 0) usages = 0
            connectionUsages[nickname] = usages
            if (usages > 0) {
                Timber.d("disconnect(): skip, connection still in use 2")
                return false
            }
            Timber.d("disconnect(): start disconnecting")
            connection.close()
            return true
        }
        Timber.d("disconnect(): ignore, not connected (disconnecting or disconnected)")
        return false
    }

    fun disconnectAll() {
        Timber.d("disconnectAll()")
        // A snapshot is taken so that callbacks triggered by forceClose, which may remove entries,
        // do not change the map during iteration.
        startingConnections.values.toList().forEach {
            Timber.i("disconnectAll(): close connection $it")
            it.forceClose()
        }
        startingConnections.clear()
        startingConnectionUses.clear()
        startingConnectionResults.clear()

        connections.values.toList().forEach {
            Timber.i("disconnectAll(): close connection $it")
            it.forceClose()
        }
        connections.clear()
        connectionUsages.clear()
        // A copy is published instead of mutating the set observers already hold. Nothing is
        // emitted when the set is already empty.
        mutableAuthorizedNicknames.value?.toHashSet()?.let { nicknames ->
            if (nicknames.isNotEmpty()) {
                nicknames.clear()
                mutableAuthorizedNicknames.value = nicknames
            }
        }
    }

    /**
     * Returns existing connecting connection (connected or connecting),
     * or null if there's no connection or connection in progress
     */
    fun getExistingConnection(device: BluetoothDevice, nickname: String): ConnectResult? {
        Timber.i("getExistingConnection(): ${device.address}")

        // If connection already exists, then use it
        // There can be latency if during connecting another one connects to us
        // then in one moment we have two connections and only one of them is in cache
        if (connections.containsKey(nickname)) {
            val connection = connections[nickname]!!
            if (connection.isClientConnection) {

                // Count connection usages, one connection can be used by several chats
                // Do not count for server connections
                connectionUsages[nickname] = connectionUsages[nickname]!! + 1
            }

            connection.use()

            return ConnectResult.Success(
                device,
                CompletableDeferred(connection),
                nickname,
                connection.isClientConnection,
                false,
            )
        }

        // If the trying connection is already establishing, then return the same deferred
        if (startingConnections.containsKey(device.address)) {
            startingConnectionUses[device.address] = startingConnectionUses[device.address]!! + 1
            startingConnections[device.address]!!.use()
            return startingConnectionResults[device.address]!!
        }
        return null
    }

    /**
     * Callback to the connection state for managing connection after it passes ConnectionState: AUTHORIZED
     */
    internal inner class ConnectionObserver(private val connection: BTProtocolConnection, private val deferred: CompletableDeferred<BTProtocolConnection>? = null) : Observer<ProtocolConnectionState> {

        // Set when the authorized connection was rejected by onConnected
        private var connectionRejected = false

        // If connection was authorized
        private var authorized = false

        /**
         * A null state is ignored.
         */
        override fun onChanged(state: ProtocolConnectionState?) {
            when (state) {
                ProtocolConnectionState.AUTHORIZED -> {
                    Timber.i("AUTHORIZED: address=${connection.address}, isClient=${connection.isClientConnection}")
                    if (onConnected(connection)) {
                        deferred?.complete(connection)
                    } else {
                        connectionRejected = true
                    }
                    // This must stay after onConnected, which reads startingConnectionUses before
                    // this call clears it.
                    onConnectionCompleted(connection)
                    // This is set last. A later disconnect then skips onConnectionCompleted, which
                    // has already run.
                    authorized = true
                }
                ProtocolConnectionState.DISCONNECTING, ProtocolConnectionState.DISCONNECTED -> {
                    Timber.i("$state: address=${connection.address}, isClient=${connection.isClientConnection}")
                    // observeForever never detaches on its own. Removing here means the terminal
                    // state is handled once.
                    connection.connectionState.removeObserver(this)
                    // A rejected connection never entered the cache, so there is nothing to
                    // remove.
                    if (authorized && !connectionRejected) {
                        onDisconnected(connection)
                    }
                    // Waiters are released even if authorization never happened or was rejected.
                    // They then get a closing connection. complete() has no effect if the deferred
                    // is already completed.
                    deferred?.complete(connection)
                    if (!authorized) onConnectionCompleted(connection)
                }
                else -> {}
            }
        }
    }
    /**
     * Called when a connection gets authorized.
     * Returns true if the connection is added to cache and false if should be destroyed
     */
    private fun onConnected(connection: BTProtocolConnection): Boolean {
        Timber.i("onConnected(): nickname=${connection.nickname}, address=${connection.address}, clientConnection=${connection.isClientConnection}")
        // An authorized connection is expected to carry a nickname. This throws if it does not.
        val nickname = connection.nickname!!

        // Handle connection collision, only one connection between two users must exist
        if (handleConnectionsCollision(nickname, connection)) {
            Timber.d("onConnected(): connection accepted")
            connections[nickname] = connection

            // A new set is built and published only when the nickname was not already present.
            val nicknames = mutableAuthorizedNicknames.value?.toHashSet() ?: hashSetOf()
            if (nicknames.add(nickname)) {
                mutableAuthorizedNicknames.value = nicknames
            }

            if (connection.isClientConnection) {

                // If there are other chats requesting the same connection,
                // then we must not disconnect the other chat until this one disconnects
                val uses = startingConnectionUses[connection.address] ?: 0
                // This relies on onConnectionCompleted running after onConnected. Otherwise the
                // starting use count would already be removed and the count would become 0.
                connectionUsages[nickname] = uses
            }
        } else {
            Timber.i("onConnected(): connection ignored")
            return false
        }

        return true
    }

    private fun onConnectionCompleted(connection: BTProtocolConnection) {
        // The identity check keeps a newer attempt to the same address from being cleared by an
        // older connection finishing.
        if (connection.isClientConnection && startingConnections[connection.address] == connection) {
            startingConnections.remove(connection.address)
            startingConnectionUses.remove(connection.address)
            startingConnectionResults.remove(connection.address)
        }
    }

    private fun onDisconnected(connection: BTProtocolConnection) {
        Timber.i("onDisconnected(): nickname=${connection.nickname}, address=${connection.address}, isClient=${connection.isClientConnection}")
        // A connection replaced in a collision may report DISCONNECTED later. It must not evict
        // the connection that replaced it.
        if (connections[connection.nickname] == connection) {
            connections.remove(connection.nickname!!)
            connectionUsages.remove(connection.nickname!!)
            removeAuthorizedNickname(connection.nickname!!)
        }
    }

    internal fun createProtocolConnection(connection: BTConnection): BTProtocolConnection {
        return get {
            parametersOf(connection)
        }
    }

    /**
     * Keeps only one connection between two users.
     * Returns true if the new connection is accepted
     */
    private fun handleConnectionsCollision(nickname: String, connection: BTProtocolConnection): Boolean {
        val existingConnection = connections[nickname]
        if (existingConnection == null) {
            // No connection, accept new
            return true
        }

        Timber.i(
            "handleConnectionsCollision(): nickname=$nickname, existingAddress=${existingConnection.address}, existingIsClient=${existingConnection.isClientConnection}, newAddress=${connection.address}, newIsClient=${connection.isClientConnection}"
        )

        val existingName = if (existingConnection.isClientConnection) ownNickname else nickname
        val newName = if (connection.isClientConnection) ownNickname else nickname
        // Both devices compute the same label for the same physical link: the initiator's
        // nickname. A client link is labelled with our own nickname, a server link with the
        // peer's. The link with the lower label is dropped, so both sides keep the same one. For
        // example, with own "bob" and peer "alice", an existing client link is "bob" and a new
        // server link is "alice". Since "alice" < "bob", the new link closes. With equal labels
        // the new link wins.
        return if (newName < existingName) {
            Timber.i("handleConnectionsCollision(): closing new connection $connection")
            connection.forceClose()
            false
        } else {

            // Close the existing connection and accept the new one
            Timber.i("handleConnectionsCollision(): closing existing connection $existingConnection")
            nickname.also { internalDisconnect(it) }
            true
        }
    }

    private fun internalDisconnect(nickname: String) {
        Timber.i("internalDisconnect(): $nickname")
        connections[nickname]?.also {
            it.forceClose()
            connections.remove(nickname)
            connectionUsages.remove(nickname)
            removeAuthorizedNickname(nickname)
        }
    }

    fun removeAuthorizedNickname(nickname: String) {
        mutableAuthorizedNicknames.value?.toHashSet()?.let {
            if (it.remove(nickname)) {
                mutableAuthorizedNicknames.value = it
            }
        }
    }
}
