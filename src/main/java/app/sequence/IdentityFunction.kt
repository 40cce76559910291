/*
 * A function object that returns its argument unchanged.
 */
package app.sequence

object IdentityFunction : (Any?) -> Any? {
	override fun invoke(x: Any?): Any? = x
}
