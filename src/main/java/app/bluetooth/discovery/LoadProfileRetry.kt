/*
 * Downloads a device's profile by first awaiting any earlier download still running and then
 * calling the discoverer's load profile use case again and again. An earlier result other than
 * OtherError is returned as it is. Otherwise attempts repeat until Success or DeviceNotFound,
 * until ten attempts are spent, or until BTDevicesDiscoverer.longTimeoutMillis has passed since
 * run started.
 */
package app.bluetooth.discovery

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.domain.usecase.LoadProfileInput
import me.solvotix.android.domain.usecase.LoadProfileOutput
import timber.log.Timber

class LoadProfileRetry(
  private val deviceAddress: String,
  private val previousDownload: Deferred<LoadProfileOutput>?,
  private val btDevicesDiscoverer: BTDevicesDiscoverer
) {

  suspend fun run(): LoadProfileOutput {
    Timber.i("[LP]Downloading profile started for $deviceAddress")
    val startTime = System.currentTimeMillis()
    // The loop condition decrements this after testing it, so at most ten attempts run, and the
    // logged attempt numbers go from 9 down to 0.
    var retryCount = 10
    //first time - waiting for previous download
    if (previousDownload != null && !previousDownload.isCompleted) {
      Timber.i("[LP]Waiting for prev download to finish for $deviceAddress")
      // The wait counts against the same timeout because startTime is taken before it. An earlier
      // download that has already completed is neither awaited nor reused.
      val prevDownloadingResult = previousDownload.await()
      if (prevDownloadingResult != LoadProfileOutput.OtherError) {
        Timber.i("[LP]Loading profile finished with prev downloading result=$prevDownloadingResult for $deviceAddress")
        return prevDownloadingResult // --> Stop retrying with whatever downloading result got us
      }
      Timber.i("[LP]Prev download finished for $deviceAddress")
      // --> continue with a new downloading
    }
    // Retry until the timeout passes or the attempts run out
    while (System.currentTimeMillis() - startTime < BTDevicesDiscoverer.longTimeoutMillis && retryCount-- > 0) {
      Timber.i("[LP]loadProfileUseCase YIELD for $deviceAddress; attempt #$retryCount")
      val result = btDevicesDiscoverer.loadProfileUseCase.execute(
        LoadProfileInput(deviceAddress)
      )
      when (result) {
        LoadProfileOutput.Success -> {
          Timber.i("[LP]loadProfileUseCase for $deviceAddress finished with Success")
          return result
        }
        LoadProfileOutput.DeviceNotFound -> {
          Timber.i("[LP]loadProfileUseCase for $deviceAddress finished with DeviceNotFound")
          return result
        }
        LoadProfileOutput.OtherError -> {
          Timber.i("[LP]loadProfileUseCase for $deviceAddress finished with Other Error")
          delay(1000)
        }
      }
      Timber.i("[LP]loadProfileUseCase for $deviceAddress YIELD...")
      yield()
      Timber.i("[LP]loadProfileUseCase for $deviceAddress YIELD...retrying")
    }
    // Reached when attempts or time run out, including when the wait alone used up the timeout.
    return LoadProfileOutput.OtherError
  }


}
