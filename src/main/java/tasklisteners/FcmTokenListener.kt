/*
 * Handles completion of a Task yielding a String token, dispatching on the target given at
 * construction. For a SessionWatcher, success passes the token with the watcher's workManager to
 * PostFcmTokenWorker, and failure calls fetchFcmToken2. The other target type has a() called
 * whatever the outcome.
 */
package tasklisteners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i_2
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.presentation.messaging.base.PostFcmTokenWorker
import timber.log.Timber

class FcmTokenListener private constructor(val target: Any) : OnCompleteListener<String> {
    constructor(target: SessionWatcher): this(target as Any)
    constructor(target: i_2.a_2): this(target as Any)

    override fun onComplete(task: Task<String>) {
        when (target) {
            is SessionWatcher -> {
                if (task.isSuccessful) {
                    Timber.d("Token fetch successful")

                    // task.result is read only after isSuccessful is checked, so failed tasks
                    // never reach it.
                    PostFcmTokenWorker.postFcmToken(target.workManager, task.result)
                } else {
                    Timber.d("Token fetch failed")

                    target.fetchFcmToken2()
                }
            }

            else -> {
                target as i_2.a_2
                target.a()
            }
        }
    }
}
