/*
 * Iterates a LongArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class LongArrayIterator(@JvmField val array: LongArray) : LongIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already advanced past the end, so step it back to array.size before
            // rethrowing.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
