/*
 * Iterates an IntArray front to back without copying it, keeping the next read position in the
 * public index field.
 */
package array.iterators

import java.util.NoSuchElementException

class IntArrayIterator(@JvmField val array: IntArray) : IntIterator() {
    @JvmField var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment from the failed read so hasNext still sees index equal to
            // array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
