/*
 * A singleton sequence with no elements, whose drop and take return the same object for any count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package app.sequence

/**
 * Represents an always empty sequence.
 */
object EmptySequence : Sequence<Nothing>, DropTakeSequence<Nothing> {
	override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
	override fun drop(n: Int): Sequence<Nothing> = EmptySequence
	override fun take(n: Int): Sequence<Nothing> = EmptySequence
}
