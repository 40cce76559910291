/*
 * Keeps one TopBannerAdapter at the top of the root list and rebuilds the section headers from
 * each new section list.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution

import me.solvotix.android.presentation.lannerex.list.adapters.RootAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import me.solvotix.android.presentation.lannerex.list.SectionData
import timber.log.Timber

class MadeProxxingsRootAdapter : RootAdapter() {

    fun addHeaderBanner(myProxxingsCount: Int) {
        Timber.d("addHeaderBanner()")
        mainAdapter.adapters.forEach {
            if (it is TopBannerAdapter) {
                it.myProxxingsCount = myProxxingsCount
                it.notifyItemChanged(0)
                // Returns after updating an existing banner, so only the first call inserts one at
                // position 0.
                return
            }
        }

        val adapter = TopBannerAdapter(myProxxingsCount)

        addAdapterAt(0, adapter)
        mainAdapter.notifyItemInserted(0)
    }

    /**
     * Replaces the section headers with the given ones; the selected section also gets its
     * proxxings loaded below it.
     */
    fun addSections(sections: List<SectionData>, fragment: MadeProxxingsFragment) {
        // Old headers are removed first, so each new section list replaces them rather than adding
        // duplicates.
        removeAllSectionsAdapters()
        sections.forEach { sectionData ->
            addSectionAdapterIfNeed(SectionAdapter(sectionData, fragment))
            if (sectionData.isSelected) {
                // Calls back into the fragment, which inserts the selected section's proxxings
                // adapter.
                fragment.loadSectionProxxings(sectionData)
            }
        }
    }
}
