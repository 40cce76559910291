package me.solvotix.android.base.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view that shows at most textMaxLength characters followed by a "more" label. A tap on a
 * shortened text expands it (and shows "less"), unless preventExpand is set; then the tap goes to
 * the OnClickMoreListener.
 */
class SeeMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnClickMoreListener {
        fun clickMoreButton()
    }

    var preventExpand = false

    private var textMaxLength = Int.MAX_VALUE
    private var seeMoreText = ""
    private var seeLessText = ""
    private var seeMoreColor = 0
    private var content: String = ""
    private var expanded = false
    private var onClickMoreListener: OnClickMoreListener? = null

    init {
        super.setOnClickListener { onTextClicked() }
    }

    fun setTextMaxLength(length: Int) {
        textMaxLength = length
    }

    fun setSeeMoreText(more: String, less: String) {
        seeMoreText = more
        seeLessText = less
    }

    fun setSeeMoreTextColor(colorRes: Int) {
        seeMoreColor = ContextCompat.getColor(context, colorRes)
    }

    fun setOnClickMoreListener(listener: OnClickMoreListener?) {
        onClickMoreListener = listener
    }

    fun setContent(text: String) {
        content = text
        expanded = false
        render()
    }

    private fun isShortened() = content.length > textMaxLength

    private fun render() {
        if (!isShortened()) {
            text = content
            return
        }
        val shown = if (expanded) "$content " else content.take(textMaxLength) + "\u2026 "
        val label = if (expanded) seeLessText else seeMoreText
        val builder = SpannableStringBuilder(shown).append(label)
        if (seeMoreColor != 0) {
            builder.setSpan(ForegroundColorSpan(seeMoreColor), shown.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
    }

    private fun onTextClicked() {
        if (!isShortened()) return
        if (preventExpand) {
            onClickMoreListener?.clickMoreButton()
            return
        }
        expanded = !expanded
        render()
        if (expanded) onClickMoreListener?.clickMoreButton()
    }
}
