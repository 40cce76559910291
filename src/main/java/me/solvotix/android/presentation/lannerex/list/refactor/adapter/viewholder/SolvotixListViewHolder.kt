/*
 * Forms the base of every list holder. It owns the view binding, a typed bind method, a payload
 * hook and a weak link to the intention listener. Subclasses call onIntention from their click
 * handlers, and the Factory interface pairs a view type with the code that builds the holder.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

abstract class SolvotixListViewHolder<UiState : SolvotixListItemUiState, VB : ViewBinding>(
    val viewBinding: VB
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Held weakly so that this holder does not keep the listener alive. Once the listener is
     * collected, or if none was ever set, onIntention does nothing.
     */
    private var intentionListenerRef: WeakReference<OnSolvotixListIntentionListener>? = null

    abstract fun bind(uiState: UiState)

    /**
     * By default payloads are ignored; holders that override this rebind from the payload.
     */
    open fun applyPayloads(payloads: Any) {}

    fun onIntention(intention: SolvotixListIntention) {
        intentionListenerRef?.get()?.onIntention(intention)
    }

    /**
     * Clears the old reference before replacing it. Passing null stores an empty reference, which
     * silences later intentions.
     */
    fun setIntentionListener(listener: OnSolvotixListIntentionListener?) {
        intentionListenerRef?.clear()
        intentionListenerRef = WeakReference(listener)
    }

    interface Factory {
        val viewType: Int
        fun newInstance(componentProvider: SolvotixListViewHolderComponentProvider, parent: ViewGroup): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
    }
}
