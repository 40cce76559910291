/*
 * Removes every character outside the code-point ranges listed in the regex, instead of escaping
 * it.
 */
package me.solvotix.android.base.util

class XmlTextValidator {

    private var invalidXmlCharsRegex: Regex = Regex("[^\\x09\\x0A\\x0D\\x20-\\uD7FF\\uE000-\\uFFFD\\uD800\\uDC00-\\uDBFF\\uDFFF]")

    fun getEscapedString(source: String): String {
        return source.replace(invalidXmlCharsRegex, "")
    }
}
