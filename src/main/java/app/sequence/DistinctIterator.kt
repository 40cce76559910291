/*
 * Yields source items in order, skips any whose key was already seen, and stops when the source
 * ends.
 */
package app.sequence

class DistinctIterator<T, K>(val source: Iterator<T>, val keySelector: (T) -> K) : AbstractIterator<T>() {
	val observed = HashSet<K>()

	override fun computeNext() {
		while (source.hasNext()) {
			val next = source.next()
			val k = keySelector(next)
			if (observed.add(k)) {
				setNext(next)
				return
			}
		}
		done()
	}
}
