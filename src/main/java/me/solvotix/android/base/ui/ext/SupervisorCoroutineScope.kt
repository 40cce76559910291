/*
 * Provides a coroutine scope whose SupervisorJob keeps one child's failure from cancelling its
 * siblings.
 */
package me.solvotix.android.base.ui.ext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class SupervisorCoroutineScope(context: CoroutineContext) : CoroutineScope {
    /**
     * A Job inside context would replace the SupervisorJob, because the right-hand element wins.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + context
}
