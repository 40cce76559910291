package me.solvotix.android.base.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view that shows the first [setTextMaxLength] characters of its content followed by a
 * "more" label; tapping the label expands the text (then shows a "less" label) or, when a
 * listener is set, calls it instead.
 */
class SeeMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnClickMoreListener {
        fun clickMoreButton()
    }

    private var content: String = ""
    private var maxLength = Int.MAX_VALUE
    private var moreText = ""
    private var lessText = ""
    private var labelColor = currentTextColor
    private var expanded = false
    private var onClickMoreListener: OnClickMoreListener? = null

    /** When set, a tap on the label never expands the text in place. */
    var preventExpand = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTextMaxLength(length: Int) {
        maxLength = length
    }

    fun setSeeMoreText(more: String, less: String) {
        moreText = more
        lessText = less
    }

    fun setSeeMoreTextColor(colorRes: Int) {
        labelColor = ContextCompat.getColor(context, colorRes)
    }

    fun setOnClickMoreListener(listener: OnClickMoreListener) {
        onClickMoreListener = listener
    }

    fun expandText(expand: Boolean) {
        expanded = expand
        render()
    }

    fun setContent(text: String) {
        content = text
        render()
    }

    private fun render() {
        if (content.length <= maxLength) {
            text = content
            return
        }
        val label = if (expanded) lessText else moreText
        val builder = SpannableStringBuilder(if (expanded) "$content " else "${content.take(maxLength)}… ")
        val start = builder.length
        builder.append(label)
        builder.setSpan(ForegroundColorSpan(labelColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val listener = onClickMoreListener
                if (listener != null) listener.clickMoreButton() else if (!preventExpand) expandText(!expanded)
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
