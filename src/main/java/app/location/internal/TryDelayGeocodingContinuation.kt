/*
 * Holds the state of a suspended tryDelayGeocoding call; when resumed, it stores the result and
 * calls the geocode service again, passing itself.
 */
package app.location.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.data.location.FrameworkGeocodeService

// Resumes the suspended FrameworkGeocodeService.tryDelayGeocoding call.
class TryDelayGeocodingContinuation(val geocodeService: FrameworkGeocodeService,
                                    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return geocodeService.tryDelayGeocoding(this)
    }
}
