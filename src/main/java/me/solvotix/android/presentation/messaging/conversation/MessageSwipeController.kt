package me.solvotix.android.presentation.messaging.conversation

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.conversation.SwipeOrPinCodeTouchListener
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder

/**
 * Swipe a message row to the end to reply to it. The row follows the finger up to a limit and
 * snaps back; the reply is started by SwipeOrPinCodeTouchListener when the finger is lifted far
 * enough.
 */
class MessageSwipeController(
    private val context: Context,
    val swipeCallback: SwipeControllerActions
) : ItemTouchHelper.Callback() {

    /** True once the finger is lifted (or the gesture cancelled). */
    var released = false

    /** The row being swiped. */
    lateinit var mView: View

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        mView = viewHolder.itemView
        // Only message rows can be swiped; dates, progress and other rows stay in place.
        val swipeable = viewHolder is LazyAnimatedViewHolder<*> && viewHolder !is MessagesAdapter.TitleViewHolder
        return makeMovementFlags(0, if (swipeable) ItemTouchHelper.RIGHT else 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // A released row never completes the swipe, it goes back to its place.
        if (released) {
            released = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            recyclerView.setOnTouchListener(SwipeOrPinCodeTouchListener(this, viewHolder))
        }
        val limit = 130 * context.resources.displayMetrics.density
        super.onChildDraw(c, recyclerView, viewHolder, dX.coerceAtMost(limit), dY, actionState, isCurrentlyActive)
        mView = viewHolder.itemView
    }
}
