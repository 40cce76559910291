/*
 * Iterates a ShortArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class ShortArrayIterator(@JvmField val array: ShortArray) : ShortIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the read failed, so step it back to array.size and report
            // exhaustion.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
