/*
 * Reports whether the current default network is meant to reach the internet. A missing service,
 * network or capability set gives false instead of an error.
 */
package me.solvotix.android.base.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network has internet capability.
 */
fun Context.isInternetConnection(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // With no active network, activeNetwork is null, getNetworkCapabilities returns null, and the
    // result is false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
