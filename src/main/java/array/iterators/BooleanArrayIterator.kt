/*
 * Iterates a BooleanArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class BooleanArrayIterator(@JvmField val array: BooleanArray) : BooleanIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran before the failed read, so undo it and keep index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
