/*
 * Iterates a DoubleArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class DoubleArrayIterator(@JvmField val array: DoubleArray) : DoubleIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The bad index was already consumed by index++, so step back and rethrow as the
            // iterator exception.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
