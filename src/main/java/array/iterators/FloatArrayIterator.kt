/*
 * Iterates a FloatArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class FloatArrayIterator(@JvmField val array: FloatArray) : FloatIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the read failed, so roll it back so index stays equal to
            // array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
