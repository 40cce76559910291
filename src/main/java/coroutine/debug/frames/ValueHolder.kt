/*
 * Holds one nullable value as a plain JVM field with no accessor methods.
 */
package coroutine.debug.frames

import kotlin.jvm.JvmField

class ValueHolder(@JvmField val value: Any?)
