package app.location.internal

import android.location.Location
import com.google.android.gms.tasks.Task
import me.solvotix.android.data.location.FusedLocationProvider
import java.util.Date
import timber.log.Timber

/**
 * @see [FusedLocationProvider.requestLocation].
 */
class LastLocationTaskHandler(val provider: FusedLocationProvider) : (Task<Location>) -> Unit {
    /**
     * Any non-null last location is reported first. An update is then requested if the task
     * failed, returned null, or returned an outdated location.
     */
    override fun invoke(task: Task<Location>) {
        // notify what location we have now
        if (task.isSuccessful && task.result != null) {
            // we have successfully obtained some last known location, that's great!
            with(task.result!!) {
                Timber.i("requestLocation(): last system location obtained: ($latitude, $longitude), ${Date(time)}")
            }
            // A stale location is still passed on; the freshness check below only decides whether
            // to request another.
            provider.onLocationUpdate(task.result!!)
        }
        // then, check if the location is not too old and request location update if it is
        if (task.isSuccessful && task.result != null && !provider.isOutdated(task.result!!)) {
            // do nothing, we have just updated current location and it's fresh
        } else {
            // well, this means we haven't obtained some fresh loc, so requesting
            // location update is the only thing we can do then
            Timber.d("requestLocation(): failed to get or outdated last system location, requesting location update..")
            provider.requestLocationUpdate()
        }
    }
}
