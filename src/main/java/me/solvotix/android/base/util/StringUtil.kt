/*
 * Extension and top-level helpers for text: checks whether a string is an email, a web link or a
 * single emoji, adds or strips link prefixes, builds an XMPP-style address, encodes to Base64 and
 * turns null or blank strings into empty or null. One helper opens a network connection to judge
 * from response headers whether a link points at an image. None of the functions share state.
 */
package me.solvotix.android.base.util

import android.text.TextUtils
import android.util.Patterns
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import timber.log.Timber

fun String.isEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isLink(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.WEB_URL.matcher(this).matches()
}

fun String.addLinkPrefix(): String {
    return if (lowercase().startsWith("http://") || lowercase().startsWith("https://")) {
        this
    } else {
        "https://$this"
    }
}

fun String.removeLinkPrefix(): String = this
    .removePrefix("http://")
    .removePrefix("https://")
    .removePrefix("www.")

fun String.toJid(): String = "${this}@xmpp.example/mobile"

suspend fun isImageLink(link: String): Boolean {
    // An unparsable link throws here rather than returning false.
    val url = URL(link)
    val conn = url.openConnection()

    // Reading a header makes the connection perform the request; only the headers are used.
    val type = conn.getHeaderField("Content-Type")
    val length = conn.getHeaderField("Content-Length")
    (conn as? HttpURLConnection)?.disconnect()

    Timber.d("isImageLink: type - $type; length: $length")
    if (type == null) {
        return false
    }

    // A missing Content-Type gives false; generic binary content is accepted as an image as well.
    return type.startsWith("image/") || type == "application/octet-stream"
}

fun isEmoji(str: String?): Boolean {
    if (str == null) {
        return false
    }

    val emojiRegex = "([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])".toRegex()

    Timber.d("emoji length: ${str.length}")
    // Variation selectors are removed first, then the whole remaining string must match the single
    // character class once.
    return str.replace("\uFE0F", "").matches(emojiRegex)
}

fun String.toBase64String(): String {
    val bytes = encodeToByteArray()
    return Base64.getEncoder().encodeToString(bytes)
}

fun blankIfNull(s: String?): String {
    // A blank string such as "  " also becomes "", not only null.
    return if (s.isNullOrBlank()) {
        ""
    } else {
        s
    }
}

fun String?.notBlankOrNull(): String? {
    return if (this.isNullOrBlank()) {
        null
    } else {
        this
    }
}
