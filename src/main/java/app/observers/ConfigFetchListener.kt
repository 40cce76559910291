/*
 * Logs whether a config task succeeded and, if it did, its result read as a nullable Boolean, so a
 * null result is logged as null.
 */
package app.observers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

object ConfigFetchListener : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val isSuccessful = task.result as Boolean?
            Timber.d("Config params updated: $isSuccessful")
        } else {
            Timber.d("Config params not updated")
        }
    }
}
