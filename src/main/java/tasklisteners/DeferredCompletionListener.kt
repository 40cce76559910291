/*
 * Forwards a Play services Task's completion to one of two targets fixed at construction. A
 * ScheduledFuture is cancelled without interrupting it. A CompletableDeferred receives the task's
 * result, its exception, or cancellation. The private constructor stores the target as Any, so
 * onComplete dispatches on its runtime type.
 */
package tasklisteners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CompletableDeferred

class DeferredCompletionListener private constructor(val target: Any) : OnCompleteListener<Any?> {
    constructor(target: ScheduledFuture<*>): this(target as Any)
    constructor(target: CompletableDeferred<Any?>): this(target as Any)

    override fun onComplete(task: Task<Any?>) {
        when (target) {
            is ScheduledFuture<*> -> target.cancel(false)
            else -> {
                // The two public constructors accept only these two types, so this cast holds.
                target as CompletableDeferred<Any?>

                when (val exception = task.exception) {
                    // A canceled task has no exception, so this check must precede the plain null
                    // case, which would read result.
                    null -> if (task.isCanceled) target.cancel() else target.complete(task.result)
                    else -> target.completeExceptionally(exception)
                }
            }
        }
    }
}
