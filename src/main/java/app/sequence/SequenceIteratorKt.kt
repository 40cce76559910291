package app.sequence

import kotlin.jvm.internal.Intrinsics

/** Checks the sequence and the function for null under the given parameter names, then returns the sequence's iterator. */
fun <T> checkedIterator(
	sequence: Sequence<T>?,
	sequenceName: String,
	function: Function1<*, *>?,
	functionName: String
): Iterator<T> {
	Intrinsics.checkNotNullParameter(sequence, sequenceName)
	Intrinsics.checkNotNullParameter(function, functionName)
	// Both checks above throw on null first, so this assertion cannot fail.
	return sequence!!.iterator()
}
