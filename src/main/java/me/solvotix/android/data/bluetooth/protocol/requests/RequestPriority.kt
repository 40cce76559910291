/*
 * Chooses which of RequestsQueue's two lists a command joins; HIGH commands are served before LOW.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

enum class RequestPriority {
    HIGH, LOW
}
