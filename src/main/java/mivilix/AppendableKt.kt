/*
 * Extension helpers for any Appendable: append several sequences in one chained call, append one
 * element via an optional transform or by its type, and append a subrange while returning the
 * receiver's own type.
 */
package mivilix

import java.io.IOException
import kotlin.SinceKotlin

@Throws(IOException::class)
inline fun <T : Appendable> T.append(vararg value: CharSequence): T {
    value.forEach { append(it) }

    return this
}

@Throws(IOException::class)
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A given transform takes precedence over the type checks below, even for null or Char
        // elements.
        transform != null -> append(transform(element))

        element == null || element is CharSequence -> append(element as CharSequence?)

        element is Char -> append(element)

        else -> append(element.toString())
    }
}

@SinceKotlin("1.4")
@Throws(IOException::class)
inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T =
        append(value, startIndex, endIndex) as T
