/*
 * Koin definition building a NetworkMonitor from the system ConnectivityManager, fetched through
 * the Android context Koin was started with.
 */
package me.solvotix.android.di

import android.content.Context
import android.net.ConnectivityManager
import com.gallelin.walletcore.txclient.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val NetworkMonitorFactory: Definition<NetworkMonitor> = {
    NetworkMonitor(
        androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )
}
