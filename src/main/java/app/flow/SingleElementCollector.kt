@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * Stores the emitted element in [holder]; a second emission fails.
 */
class SingleElementCollector<T>(@JvmField val holder: Ref.ObjectRef<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The holder must start as NULL; any stored value, even null, counts as an earlier
        // emission.
        require(holder.element == NULL) { "Flow has more than one element" }
        holder.element = value
    }
}
