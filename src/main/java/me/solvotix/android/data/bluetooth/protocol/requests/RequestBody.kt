/*
 * Marker for bodies carried by requests; it adds nothing to CommandBody.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

interface RequestBody: CommandBody
