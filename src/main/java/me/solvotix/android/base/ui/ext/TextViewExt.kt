/*
 * Extension functions on TextView that wrap a plain string in a SpannableString, find the parts to
 * style by substring search, and attach ClickableSpan objects whose updateDrawState sets
 * underline, typeface and colour. Each function sets a movement method and then sets the text as
 * SPANNABLE; the movement method is what lets the spans react to touches. Colour parameters are
 * colour resource ids, resolved through ContextCompat against the TextView's context each time a
 * span draws. Spans whose onClick is empty are used only for their drawing style.
 */
package me.solvotix.android.base.ui.ext

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import me.solvotix.android.R
import me.solvotix.android.base.util.links.CustomClickableSpan
import me.solvotix.android.base.util.links.CustomLinkMovementMethod
import me.solvotix.android.base.util.links.LinkViewOnClickListener

/**
 * Turns two labels inside text into separately styled links; both labels must occur in text, and
 * only the first occurrence of each is used.
 */
fun TextView.makeLinks(
    text: String,
    linkOne: Pair<String, View.OnClickListener>,
    linkTwo: Pair<String, View.OnClickListener>,
    underlineOne: Boolean = false,
    underlineTwo: Boolean = false,
    typeface: Typeface? = null,
    color: Int = R.color.gold
) {
    val spannableString = SpannableString(text)
    val clickableSpanOne = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Collapsing the selection to offset 0 and redrawing keeps the tapped link from
            // staying highlighted. The casts hold because the text is set with
            // BufferType.SPANNABLE below.
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            linkOne.second.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underlineOne
            typeface?.let { ds.typeface = it }
            // The colour parameter is a resource id, so it is resolved here each time the span
            // draws rather than used as an ARGB value.
            ds.color = ContextCompat.getColor(context, color)
        }
    }
    // Example: text "Accept Terms and Privacy" with label "Terms" gives index 7, so the span
    // covers 7 to 12 and its end is exclusive.
    text.indexOf(linkOne.first).also {
        spannableString.setSpan(
            clickableSpanOne,
            it,
            it + linkOne.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanTwo = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            linkTwo.second.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underlineTwo
            typeface?.let { ds.typeface = it }
            ds.color = ContextCompat.getColor(context, color)
        }
    }
    text.indexOf(linkTwo.first).also {
        spannableString.setSpan(
            clickableSpanTwo,
            it,
            it + linkTwo.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Without a LinkMovementMethod, the ClickableSpan onClick callbacks would never be called.
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the stored text a Spannable, which the onClick casts above depend on.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Draws the first occurrence of link underlined and coloured like a link, but its onClick does
 * nothing.
 */
fun TextView.makeNotClickableLink(
    text: String,
    link: String,
    color: Int = R.color.gold
) {
    val spannableString = SpannableString(text)
    val clickableSpanOne = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(context, color)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(link).also {
        spannableString.setSpan(
            clickableSpanOne, it, it + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Single-link variant with a default bold typeface and a nullable listener; a null listener makes
 * taps only clear the selection.
 */
fun TextView.makeStyledLink(
    text: String,
    link: Pair<String, View.OnClickListener?>,
    underlined: Boolean = false,
    typefaceText: Typeface = Typeface.DEFAULT_BOLD,
    color: Int = R.color.gold
) {
    val spannableString = SpannableString(text)
    val clickableSpanOne = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            // A non-null view tag swallows exactly one tap and clears the tag, so the following
            // tap reaches the listener. Whatever sets the tag controls this.
            if (widget.tag != null) {
                widget.tag = null // reset tag
                return
            }
            link.second?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underlined
            ds.typeface = typefaceText
            ds.color = ContextCompat.getColor(context, color)
        }
    }
    text.indexOf(link.first).also {
        spannableString.setSpan(
            clickableSpanOne, it, it + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Styles several labels, all sharing the same String callbacks. The callbacks receive the label,
 * and any view-level callbacks go to the movement method.
 */
fun TextView.makeStyledLinks(
    text: String,
    links: List<String>,
    onClickListener: (String) -> Unit,
    onLongClickListener: (String) -> Unit = {},
    onViewClick: (View) -> Unit = {},
    onViewLongClick: (View) -> Unit = {},
    underlined: Boolean = false,
    typefaceText: Typeface = Typeface.DEFAULT_BOLD,
    color: Int = R.color.gold
) {
    val spannableString = SpannableString(text)
    // The search offset advances past each match, so labels must appear in text in list order.
    // Repeated labels map to successive occurrences.
    var startAt = 0
    links.forEach { link ->
        val spannable = CustomClickableSpan(
            context, link, onClickListener, onLongClickListener, underlined, color, typefaceText
        )
        // Example: text "a b a" with links ["a", "a"] finds 0 first, sets startAt to 1, then finds
        // 4.
        text.indexOf(link, startAt).also {
            spannableString.setSpan(
                spannable, it, it + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startAt = it + link.length
        }
    }

    // Uses the custom movement method instead of LinkMovementMethod so that the view-level click
    // and long-click lambdas are passed along with it.
    this.movementMethod = CustomLinkMovementMethod.getInstance(
        LinkViewOnClickListener(onViewClick, onViewLongClick)
    )
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Applies style only, through a span with an empty onClick. If partText is not found, nothing at
 * all is changed, including the text.
 */
fun TextView.makeStyling(
    text: String,
    partText: String,
    underlined: Boolean = false,
    typefaceText: Typeface = Typeface.DEFAULT_BOLD,
    color: Int = R.color.black
) {
    val spannableString = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underlined
            ds.typeface = typefaceText
            ds.color = ContextCompat.getColor(context, color)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(partText).also {
        // This is the only function here that checks for a missing substring; without this check,
        // setSpan would receive -1.
        if (it >= 0) {
            spannableString.setSpan(
                clickableSpan,
                it,
                it + partText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
            // A transparent highlight hides the selection colour that LinkMovementMethod would
            // otherwise show when the styled part is tapped.
            setHighlightColor(Color.TRANSPARENT)
        }
    }
}

/**
 * One underlined gold link plus five italic ranges, each matched at its first occurrence. The
 * italic spans are clickable spans with empty onClick bodies, used only for their look.
 */
fun TextView.makeStylingHowToGetText(
    text: String,
    linkOne: Pair<String, View.OnClickListener>,
    textItalicOne: String,
    textItalicTwo: String,
    textItalicThree: String,
    textItalicFour: String,
    textItalicFive: String
) {
    val spannableString = SpannableString(text)
    val clickableSpanOne = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            linkOne.second.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(context, R.color.gold)
        }
    }
    text.indexOf(linkOne.first).also {
        spannableString.setSpan(
            clickableSpanOne,
            it,
            it + linkOne.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanOneItalic = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            // Sets the default italic typeface; the text colour is left as the paint already has
            // it.
            ds.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(textItalicOne).also {
        spannableString.setSpan(
            clickableSpanOneItalic,
            it,
            it + textItalicOne.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanTwoItalic = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(textItalicTwo).also {
        spannableString.setSpan(
            clickableSpanTwoItalic,
            it,
            it + textItalicTwo.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanThreeItalic = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(textItalicThree).also {
        spannableString.setSpan(
            clickableSpanThreeItalic,
            it,
            it + textItalicThree.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanFourItalic = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(textItalicFour).also {
        spannableString.setSpan(
            clickableSpanFourItalic,
            it,
            it + textItalicFour.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val clickableSpanFiveItalic = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }

        override fun onClick(widget: View) = Unit
    }
    text.indexOf(textItalicFive).also {
        spannableString.setSpan(
            clickableSpanFiveItalic,
            it,
            it + textItalicFive.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Set after all six spans are attached, as in the other functions.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)

}

/**
 * Underlines the whole text through the paint flags; OR keeps any flags already set, such as
 * strike-through.
 */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
