/*
 * Pairs a remote address with its current connection state.
 */
package me.solvotix.android.data.bluetooth.models

data class ServerConnectionState(
    val address: String,
    val state: ConnectionState
)
