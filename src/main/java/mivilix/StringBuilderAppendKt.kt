/*
 * Vararg StringBuilder overloads that append each argument in order and return the same builder
 * for chaining.
 */
package mivilix

inline fun StringBuilder.append(vararg value: String): StringBuilder {
    value.forEach { append(it) }

    return this
}

inline fun StringBuilder.append(vararg value: Any): StringBuilder {
    value.forEach { append(it) }

    return this
}
