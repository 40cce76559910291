package me.solvotix.android.base.ui.view.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that binds its item through applyChanges and tells the animator whether two items are
 * the same row (then a change is drawn in place rather than as a remove and an add).
 */
abstract class LazyAnimatedViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun applyChanges(item: T)

    abstract fun areSameItems(oldItem: T?, newItem: T?): Boolean

    /** Shows or hides the transport mark (BT/XMPP) of a message row. */
    open fun messageTypeVisible(visible: Boolean) {}

    /** Brings the row in step with the adapter's action (selection) mode. */
    open fun checkActionModeState() {}
}
