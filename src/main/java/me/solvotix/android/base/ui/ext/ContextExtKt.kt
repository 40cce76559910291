package me.solvotix.android.base.ui.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Locale

/* Context extensions used by the screens: open a link, copy text, short messages */

/**
 * Opens the link with ACTION_VIEW in a new task; nothing happens when no app can show it.
 */
fun Context.openLink(link: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}

/**
 * Puts the text on the clipboard as plain text under the given label.
 */
fun Context.copyToClipboard(text: String, label: String = "") {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Resources.getLocale(): Locale = locale

/** The receiver forms of toPx/toPxFloat (AndroidExtKt), as most callers write them. */
fun Int.toPx(): Int = toPx(this)

fun Int.toPxFloat(): Float = toPxFloat(this)
