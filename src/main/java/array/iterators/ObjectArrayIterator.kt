/*
 * Iterates an Array<T> front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class ObjectArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T> {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Roll back the increment from the failed read, then rethrow as
            // NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
