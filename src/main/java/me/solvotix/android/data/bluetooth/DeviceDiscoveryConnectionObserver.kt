/*
 * Starts the address lookup worker each time the observed connection LiveData emits true, and
 * ignores false values.
 */
package me.solvotix.android.data.bluetooth

import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import me.solvotix.android.base.util.NonNullObserver
import timber.log.Timber

class DeviceDiscoveryConnectionObserver(
  private val workManager: WorkManager,
  private val connectionLive: LiveData<Boolean>
)
{
  private val connectionObserver = NonNullObserver<Boolean> { connected ->
    if (connected) {
      Timber.d("Connected to network: starting address lookup")
      DeviceDiscoveryAddressWorker.start(workManager)
    }
  }
  
  fun start()
  {
    // observeForever has no lifecycle owner, so the observer stays registered until stop is
    // called.
    connectionLive.observeForever(connectionObserver)
  }
  
  fun stop()
  {
    connectionLive.removeObserver(connectionObserver)
  }
}
