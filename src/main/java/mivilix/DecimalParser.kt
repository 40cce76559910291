package mivilix

/** Parses an amount typed by the user; text that is not a number gives null. */
object DecimalParser {
    fun toDoubleOrNull(text: String): Double? = text.trim().toDoubleOrNull()
}
