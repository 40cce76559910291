package me.solvotix.android.base.util

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The web address matching that android.text.util.Linkify applies to text: the platform's
 * WEB_URL pattern (scheme optional, domain or IP address, port, path and query).
 */
class LinkifyPort {
    val webUrlPattern: Pattern = Patterns.WEB_URL
}
