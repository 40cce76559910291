package mivilix

/**
 * Text helpers for the profile headers.
 */
object Capitalizer {

    /**
     * Upper-cases the first character: "b" gives "B", "" stays "".
     */
    fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }
}
