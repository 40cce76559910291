/*
 * Declares start/stop control of connectivity tracking, with state exposed as LiveData.
 */
package me.solvotix.android.data.network

import androidx.lifecycle.LiveData

interface ConnectivityService {
    fun start()
    fun stop()
    val connectionLive: LiveData<Boolean>
}
