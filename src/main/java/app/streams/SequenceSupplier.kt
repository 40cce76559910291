/*
 * Each get returns an ordered spliterator of unknown size over a fresh iterator of the wrapped
 * sequence.
 */
package app.streams

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier

class SequenceSupplier(
    private val sequence: Sequence<Any?>
) : Supplier<Any?> {

    override fun get(): Any? {
        return Spliterators.spliteratorUnknownSize(
            sequence.iterator(), Spliterator.ORDERED
        )
    }

}
