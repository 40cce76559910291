/*
 * Defines a span that passes its link string to caller-supplied lambdas on click and long click,
 * and restyles the linked text from its constructor arguments whenever it is drawn. ClickableSpan
 * has no long-click hook, so the long click only happens when a movement method calls onLongClick.
 */
package me.solvotix.android.base.util.links

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A ClickableSpan that reports clicks and long clicks on its link
 * and draws it with the given underline setting, typeface and color.
 */
class CustomClickableSpan(private val context: Context,
                          val link: String,
                          private val onClickListener: ((link: String) -> Unit),
                          private val onLongClickListener: ((link: String) -> Unit) = {},
                          private val underlined: Boolean,
                          @param:ColorRes private val colorRes: Int,
                          private val typeface: Typeface) : ClickableSpan() {

    override fun onClick(view: View) {
        onClickListener(link)
    }

    // Not an override; CustomLinkMovementMethod calls it when its long-press timer fires. Without
    // a listener argument it does nothing.
    fun onLongClick(view: View) {
        onLongClickListener(link)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underlined
        ds.typeface = typeface
        // The color resource is looked up through the stored context on every draw, not once at
        // construction.
        ds.color = ContextCompat.getColor(context, colorRes)
    }
}
