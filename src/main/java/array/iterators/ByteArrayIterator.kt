/*
 * Iterates a ByteArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class ByteArrayIterator(@JvmField val array: ByteArray) : ByteIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failed read had already incremented index, so step it back to array.size before
            // rethrowing.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
