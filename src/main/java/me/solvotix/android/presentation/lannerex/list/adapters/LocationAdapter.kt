/*
 * Hosts a horizontal strip of location groups as a single row: getItemCount is 1, and one
 * LocationHolder is cached and reused, holding an inner RecyclerView driven by groupAdapter.
 * groupAdapter gets this adapter as its OnlocationSelectListener, and onLocationChanged hands its
 * calls on to the constructor callback. setNewData refreshes the titles every time but rebinds the
 * inner list only when the data differs. The cached holder is dropped on detach, so the next
 * attach inflates a new one.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.adapters.LocationGroupAdapter
import me.solvotix.android.presentation.lannerex.adapters.LocationItemDecoration
import me.solvotix.android.presentation.lannerex.adapters.OnlocationSelectListener
import timber.log.Timber

class LocationAdapter(data: List<Pair<LocationCountInfo, Int>>?, topText: String, bottomText: String, onLocationChangedCallback: (LocationCountInfo?, Int) -> Unit) : RecyclerView.Adapter<LocationAdapter.LocationHolder>(),
    OnlocationSelectListener {

    /**
     * The single holder for the only row; null until first created and again after detach.
     */
    var holder: LocationHolder? = null
    var data: List<Pair<LocationCountInfo, Int>>? = data
    var topText: String = topText
    var bottomText: String = bottomText
    val onLocationChangedCallback: (LocationCountInfo?, Int) -> Unit
    var groupAdapter: LocationGroupAdapter = LocationGroupAdapter(this)

    init {
        this.onLocationChangedCallback = onLocationChangedCallback
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        Timber.d("onDetachedFromRecyclerView()")
        super.onDetachedFromRecyclerView(recyclerView)

        holder = null
    }

    override fun onLocationChanged(locationCountInfo: LocationCountInfo?, position: Int) {

        onLocationChangedCallback.invoke(locationCountInfo, position)
    }

    fun setNewData(newData: List<Pair<LocationCountInfo, Int>>) {

        Timber.d("setNewData()")

        // Titles and visibility are refreshed even when the data is unchanged.
        holder?.also { it.updateTitles(newData) }

        // List equality compares element by element, so an equal new list skips the rebind.
        if (data != newData) {
            data = newData
            // Without a holder, the data is only stored and is bound in onCreateViewHolder.
            holder?.also { it.bind(newData) }
        }
    }

    fun setSelectedPosition(position: Int) {

        // Only the newly checked row is redrawn here.
        groupAdapter.checkedPosition = position
        groupAdapter.notifyItemChanged(position)
    }


    // override methods
    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        // Binding happens in onCreateViewHolder and setNewData, so nothing is done here.
        Timber.d("onBindViewHolder() holder: ${holder.hashCode()}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder {

        Timber.d("onCreateViewHolder()")
        // The first call inflates; later calls return the same cached holder, already bound to
        // any existing data, unless its view is still attached, when a new one is inflated.
        if (holder == null || holder?.itemView?.parent != null) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_location_horizontal, parent, false)
            holder = LocationHolder(v)
            data?.also {
                holder?.also { hd ->
                    hd.bind(it)
                    hd.updateTitles(it)
                }
            }
        }
        return holder!!
    }

    /**
     * The adapter always shows exactly one row, the strip itself.
     */
    override fun getItemCount() = 1

    companion object {
        /**
         * Used both as the reset checked position and as the index of the child that is clicked.
         */
        const val DEFAULT_VALUE = 0

    }

    inner class LocationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView = itemView.findViewById(R.id.recyclerView) as RecyclerView
        val textTop = itemView.findViewById(R.id.textViewTop) as AppCompatTextView
        val textBottom = itemView.findViewById(R.id.textViewBottom) as AppCompatTextView
        /**
         * Keeps the touch listener from being added again when the same holder is rebound.
         */
        private var touchListenerAdded = false

        fun bind(data: List<Pair<LocationCountInfo, Int>>) {

            val context = recyclerView.context

            // Old decorations are removed first, so repeated binds don't stack padding.
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }

            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(LocationItemDecoration(recyclerView.resources.getDimension(R.dimen.location_items_padding).toInt(), recyclerView.resources.getDimension(R.dimen.location_items_padding).toInt()))
            recyclerView.adapter = groupAdapter
            groupAdapter.submitList(data.toMutableList())

            val lastChecked = groupAdapter.checkedPosition
            val isChecked = lastChecked != -1

            // Example: if group 3 was checked, checkedPosition becomes 0, row 3 is redrawn, and
            // the first child is clicked once layout has run; the post waits for the new children
            // to exist.
            if (isChecked) {
                groupAdapter.checkedPosition = DEFAULT_VALUE
                groupAdapter.notifyItemChanged(lastChecked)
                recyclerView.post {
                    recyclerView.apply {
                        (adapter as? LocationGroupAdapter)?.let { adapter ->
                            getChildAt(DEFAULT_VALUE)?.performClick()
                        }
                    }
                }
            }

            if (!touchListenerAdded) {
                touchListenerAdded = true
                recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        // During a drag the parent is told not to intercept, so the horizontal
                        // scroll stays with the inner list; returning false still lets the inner
                        // list handle the event.
                        if (e.action == MotionEvent.ACTION_MOVE)
                            rv.parent.requestDisallowInterceptTouchEvent(true);
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                })
            }
        }

        fun updateTitles(data: List<Pair<LocationCountInfo, Int>>) {

            // An empty list hides the strip and both titles.
            if (data.isNullOrEmpty()) {

                recyclerView.gone()
                textTop.gone()
                textBottom.gone()
            } else {

                recyclerView.visible()
                textTop.visible()
                textBottom.visible()

                // Each title is hidden on its own when its text is empty, even when the list has
                // items.
                if(topText.isNullOrEmpty()) {
                    textTop.gone()
                } else {
                    textTop.visible()
                }

                if(bottomText.isNullOrEmpty()) {
                    textBottom.gone()
                } else {
                    textBottom.visible()
                }

                textTop.text = topText
                textBottom.text = bottomText
            }
        }
    }
}
