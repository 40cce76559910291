/*
 * Iterates a CharArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class CharArrayIterator(@JvmField val array: CharArray) : CharIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the bounds check failed, so restore index to array.size and
            // report exhaustion.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
