/*
 * Marker for bodies carried by responses; it adds nothing to CommandBody.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

interface ResponseBody: CommandBody
