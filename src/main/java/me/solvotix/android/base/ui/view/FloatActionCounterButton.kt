package me.solvotix.android.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R

/**
 * The "scroll to newest" button of a chat with a counter of unread messages. Attached to a list,
 * it shows while the newest row (position 0 of a reversed list) is scrolled out of view.
 */
class FloatActionCounterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnVisibleStateChanged {
        fun onVisibleChanged(visible: Boolean)
    }

    private val counter = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        isVisible = false
    }

    init {
        setBackgroundResource(R.drawable.bg_conversation_outgoing_circle)
        minimumWidth = (40 * resources.displayMetrics.density).toInt()
        minimumHeight = minimumWidth
        addView(counter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        isVisible = false
    }

    /** Shows the number of unread messages; zero hides the counter. */
    fun setCount(count: Int) {
        counter.text = count.toString()
        counter.isVisible = count > 0
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, callback: OnVisibleStateChanged) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                val visible = first > 0
                if (visible != isVisible) {
                    isVisible = visible
                    callback.onVisibleChanged(visible)
                }
            }
        })
    }
}
