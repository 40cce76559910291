/*
 * Wraps a Play services task-completion callback so it can be switched off: after cancel,
 * onComplete does nothing and the listener no longer holds the action.
 */
package me.solvotix.android.base.util

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CancelableTaskListener<T>(onCompleteAction: (Task<T>) -> Unit) : OnCompleteListener<T> {

    private var onCompleteAction: ((Task<T>) -> Unit)? = onCompleteAction

    var isCanceled = false
        private set

    fun cancel() {
        isCanceled = true
        onCompleteAction = null
    }

    override fun onComplete(task: Task<T>) {
        if (!isCanceled)
            onCompleteAction?.invoke(task)
    }
}
