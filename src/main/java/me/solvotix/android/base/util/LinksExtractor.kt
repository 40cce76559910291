/*
 * Returns every substring of the text that the port's web URL pattern matches, in order of
 * appearance, or an empty list when nothing matches.
 */
package me.solvotix.android.base.util

class LinksExtractor(val linkifyPort: LinkifyPort) {
    fun getLinks(rawText: String): List<String> {
        val url = linkifyPort.webUrlPattern
        val matcher = url.matcher(rawText)
        val links = mutableListOf<String>()
        while (matcher.find()) {
            val link = rawText.substring(matcher.start(0), matcher.end())
            links.add(link)
        }
        return links
    }
}
