/*
 * Manages the lannerex screen's list as one ConcatAdapter whose sub-adapters are inserted, updated
 * or removed by scanning mainAdapter.adapters for their type or their section title. Positions are
 * worked out again on every call rather than stored, so placement depends on what is already
 * present. The location pager goes after the date header, or at index 0 without one. Recent items
 * go after the location pager, and each lannerex list goes directly after its matching section.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.presentation.lannerex.list.SectionData
import timber.log.Timber

/**
 * Wraps one ConcatAdapter whose sub-adapter order is the on-screen order. That order is the date
 * header, the location pager, recent items, then each section followed by its lannerex list.
 */
open class RootAdapter {

    /**
     * Every change goes through this ConcatAdapter, which passes sub-adapter notifications on to
     * the list.
     */
    val mainAdapter = ConcatAdapter()

    /**
     * Appends at the end without checking titles; addSectionAdapterIfNeed is the variant that
     * skips duplicates.
     */
    fun addAdapter(adapter: SectionAdapter) {
        Timber.i("addAdapter ${adapter.section.title}")
        mainAdapter.addAdapter(adapter)
    }

    fun addAdapterAt(index: Int, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        Timber.d("addAdapterAt")
        mainAdapter.addAdapter(index, adapter)
    }

    fun addRecentAdapterAt(index: Int, recentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        Timber.d("addRecentAdapterAt")

        // Finds the last LocationAdapter; with none the index stays -1, so the recent adapter is
        // inserted at 0.
        var locationPosition = -1
        for ((i, a) in mainAdapter.adapters.withIndex()) {
            if (a is LocationAdapter) {
                locationPosition = i
            }
        }

        mainAdapter.addAdapter(locationPosition + 1, recentAdapter)
    }

    /**
     * An existing date header only gets the new title and a refresh of its single item, keeping
     * the click callback it was created with. Otherwise a new header is put at index 0.
     */
    fun addSelectDateSectionIfNeed(title: String, onSectionClick: () -> Unit) {
        Timber.d("addSelectDateSectionIfNeed()")

        for (a in mainAdapter.adapters) {
            if (a is SelectDateAdapter) {
                a.title = title
                a.notifyItemChanged(0)
                return
            }
        }

        addAdapterAt(0, SelectDateAdapter(title, onSectionClick))
    }

    /**
     * With no pager present, the given adapter is inserted after the date header, or at 0 when
     * there is none. If a pager exists, only its texts and non-null data are copied over, and the
     * passed adapter is never added.
     */
    fun addLocationPager(locationAdapter: LocationAdapter) {
        Timber.d("addLocationPager()")

        var locationAdapterPosition = -1
        for ((i, a) in mainAdapter.adapters.withIndex()) {
            if (a is LocationAdapter) {
                locationAdapterPosition = i
            }
        }

        var selectDatePosition = -1
        for ((i, a) in mainAdapter.adapters.withIndex()) {
            if (a is SelectDateAdapter) {
                selectDatePosition = i
            }
        }

        if (locationAdapterPosition == -1) {
            addAdapterAt(selectDatePosition + 1, locationAdapter)
        } else {
            val adapter = mainAdapter.adapters[locationAdapterPosition] as LocationAdapter
            adapter.apply {
                topText = locationAdapter.topText
                bottomText = locationAdapter.bottomText
                locationAdapter.data?.let {
                    setNewData(it)
                    notifyDataSetChanged()
                }
            }


            mainAdapter.notifyItemChanged(locationAdapterPosition)
        }
    }

    fun addLannerexAdapter(item: SectionData, lannerexAdapter: LannerexAdapter) {
        Timber.i("addLannerexAdapter() section: $item")
        // A lannerex adapter is inserted after every section whose title matches.
        mainAdapter.adapters.forEachIndexed { index, adapter ->
            if (adapter is SectionAdapter) {
                if (adapter.section.title == item.title) {
                    mainAdapter.addAdapter(index + 1, lannerexAdapter)
                }
            }
        }
    }

    /**
     * Removes the first date header found, then stops; with none present nothing changes.
     */
    fun removeSelectDateSectionIfNeed() {
        Timber.d("removeSelectDateSectionIfNeed()")

        mainAdapter.adapters.forEach { adapter ->
            if (adapter is SelectDateAdapter) {
                mainAdapter.removeAdapter(adapter)
                return
            }
        }
    }

    /**
     * Removes section headers and lannerex lists, leaving the date header, the location pager and
     * recent items in place.
     */
    fun removeAllSectionsAdapters() {
        Timber.d("removeAllSectionsAdapters")
        mainAdapter.adapters.forEachIndexed { index, adapter ->
            if (adapter is SectionAdapter || adapter is LannerexAdapter) {
                mainAdapter.removeAdapter(adapter)
            }
        }


    }

    /**
     * Section titles act as keys: if a SectionAdapter with the same title is present, nothing is
     * added; otherwise the adapter is appended at the end.
     */
    fun addSectionAdapterIfNeed(adapter: SectionAdapter) {
        Timber.i("addSectionAdapterIfNeed ${adapter.section.title}")

        mainAdapter.adapters.forEach { a ->
            if (a is SectionAdapter && adapter.section.title == a.section.title) {
                return@addSectionAdapterIfNeed
            }
        }

        Timber.i("addSectionAdapterIfNeed adding ${adapter.section.title}")
        mainAdapter.addAdapter(adapter)
    }
}
