/*
 * Builds a KMutableProperty1 from a class, property name, signature and flags by creating a
 * MutablePropertyReference1Impl and handing it to Reflection.mutableProperty1, which returns the
 * result.
 */
package reflect.props

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object PropertyReferences {
    @JvmStatic fun createMutableProperty1(clazz : Class<*>?, name : String?,
                                          signature: String?, flags: Int): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(clazz, name, signature, flags))
    }
}
