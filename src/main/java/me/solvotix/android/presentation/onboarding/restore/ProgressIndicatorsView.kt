/*
 * Draws a horizontal row of step markers: one text badge for the current step, with active dots
 * before it and inactive dots after it. setSize builds the whole row and must run first. Until
 * then size is 1 and changeCurrentProgress rejects every index. Later moves keep the child count
 * at size by taking a dot off one end and adding a dot at the other, so the badge moves without a
 * rebuild. The badge text comes from the pluggable adapter.
 */
package me.solvotix.android.presentation.onboarding.restore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.fLazy
import me.solvotix.android.base.ui.ext.toPx

class ProgressIndicatorsView(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    /**
     * Index of the step shown as the badge; starts at 0.
     */
    private var currentIndex: Int = 0
    /**
     * Replacing the adapter has no visible effect until the next setSize or changeCurrentProgress
     * call.
     */
    var adapter: ProgressAdapter = NumberProgressAdapter()
    private var size = 1
    /**
     * The badge is created on first access and reused, so setSize re-adds the same view after
     * removeAllViews.
     */
    private val currentProgressLazy = fLazy {
        TextView(context).apply {
            textSize = 12f
            elevation = 0f
            setPadding(7.toPx(), 3.toPx(), 7.toPx(), 3.toPx())
            setBackgroundResource(R.drawable.shape_progress_indicator)
            setTextColor(context.getColor(R.color.black))
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.setMargins(4.toPx(), 0, 4.toPx(), 0)
            this.layoutParams = lp
        }
    }
    private val currentProgress: TextView by currentProgressLazy

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun getProgress() = currentIndex

    /**
     * Callers pass true for steps before the current one.
     */
    fun createIndicator(isActive: Boolean): ImageView {
        val imageView = ImageView(context)
        if (isActive) {
            imageView.setImageResource(R.drawable.ic_progress_active_indicator)
        } else {
            imageView.setImageResource(R.drawable.ic_progress_indicator)
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val margin = 8.toPx()
        lp.setMargins(margin, margin, margin, margin)
        imageView.layoutParams = lp
        return imageView
    }

    fun changeCurrentProgress(newIndex: Int) {
        // Example with size 4 moving from 0 to 2: children start as [badge, dot, dot, dot]. Each
        // pass drops the last child and prepends an active dot, giving [active, active, badge,
        // dot].
        if (newIndex == currentIndex || newIndex >= size) return
        val iterations = abs(currentIndex - newIndex)
        for (i in 0 until iterations) {
            if (newIndex < currentIndex) {
                removeViewAt(0)
                addView(createIndicator(false))
            } else {
                removeViewAt(size - 1)
                addView(createIndicator(true), 0)
            }
        }
        currentIndex = newIndex
        currentProgress.text = adapter.getItemForPosition(newIndex)
    }

    /**
     * Rebuilds every child from scratch around the current index, so the existing currentIndex is
     * kept when the size changes.
     */
    fun setSize(taskSize: Int) {
        this.size = taskSize
        this.removeAllViews()
        for (i in 0 until taskSize) {
            if (i == currentIndex) {
                currentProgress.text = adapter.getItemForPosition(i)
                addView(currentProgress)
            } else {
                addView(createIndicator(i < currentIndex))
            }
        }
    }

    interface ProgressAdapter {
        fun getItemForPosition(position: Int): String
    }

    /**
     * Requires at least as many items as the size, otherwise the lookup throws for the higher
     * positions.
     */
    class TextProgressAdapter(private val items: Array<String>) : ProgressAdapter {

        override fun getItemForPosition(position: Int) = items[position]
    }

    class NumberProgressAdapter : ProgressAdapter {

        /**
         * Position 0 shows "1".
         */
        override fun getItemForPosition(position: Int) = (position + 1).toString()
    }
}
