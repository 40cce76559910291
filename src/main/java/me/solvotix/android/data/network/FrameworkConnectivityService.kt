/*
 * Tracks whether any network is available by registering a framework network callback and exposing
 * the result as LiveData. start registers the callback with an empty NetworkRequest. stop
 * unregisters it, resets the callback's counter and posts false, so stop should follow a matching
 * start. The inner callback counts available networks and posts true or false only when that count
 * moves between zero and one.
 */
package me.solvotix.android.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

class FrameworkConnectivityService(context: Context) :
    ConnectivityService {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The initial false is posted rather than set, so it reaches observers asynchronously on the
     * main thread.
     */
    private val connectionData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().also { it.postValue(false) }

    override val connectionLive: LiveData<Boolean> = connectionData

    private val networkCallback: ConnectivityCallback = ConnectivityCallback()

    override fun start() {
        Timber.d("Start listen connectivity")
        val builder = NetworkRequest.Builder()
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun stop() {
        Timber.d("Stop listen connectivity")
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Reset so that a later start counts from zero again; otherwise networks left over from
        // before stop would keep the count above zero and suppress the next true.
        networkCallback.activeCount = 0
        connectionData.postValue(false)
    }

    internal inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        // Number of currently available networks; connection state flips only on the first and last one
        var activeCount = 0

        override fun onAvailable(network: Network) {
            Timber.i("On connection available: $network")

            activeCount++

            if (activeCount == 1) {
                Timber.d("On connected")
                connectionData.postValue(true)
            }
        }

        override fun onLost(network: Network) {
            Timber.i("On connection lost: $network")

            // Example: with two networks up the count is 2, losing one leaves 1 and posts nothing,
            // and losing the second posts false.
            activeCount--

            if (activeCount == 0) {
                Timber.d("On disconnected")
                connectionData.postValue(false)
            }
        }
    }
}
