/*
 * Renders a ListViewState into the list fragment's binding through one of four branches: recents
 * for search with an empty query, search results, no sections, and the section list. Branches that
 * rebuild content first drop every section adapter from fragment.rootAdapter and add new ones,
 * then choose whether the empty container or the recycler view shows, and hide the permissions
 * container.
 */
package lannerex.list.refs

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentListLannerexBinding
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.ListViewState
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import timber.log.Timber

class BindingUpdateLambda(
    private val state: ListViewState,
    private val fragment: ListFragment
): Function1<FragmentListLannerexBinding, Unit> {
    override fun invoke(binding: FragmentListLannerexBinding) = with(binding) {
        if (state.isSearchMode && state.searchQuery.isEmpty()) {
            fragment.rootAdapter?.removeAllSectionsAdapters()
            Timber.i("recents(): ${binding}")
            fragment.listVM.clearProxingsCache()
            // A fresh adapter is stored on the fragment, wired with handler objects that call back
            // into it, before recent data is requested and observed.
            fragment.lannerexAdapter = LannerexAdapter(
                OpenProfileHandler(fragment),
                OpenProfilePhotoHandler(fragment),
                StartChatHandler(fragment),
                ScrollToPositionHandler(fragment),
                LoadMoreDataHandler(fragment),
                fragment.avatarProvider
            )
            fragment.listVM.getPagedRecentData()
            fragment.listVM.proxxingsLD.observe(fragment.viewLifecycleOwner, fragment.proxxingsObserver)

            // let is needed because lannerexAdapter is a mutable fragment property; the adapter
            // goes in at position 1 of rootAdapter.
            fragment.lannerexAdapter?.let {
                fragment.rootAdapter?.addRecentAdapterAt(1, it)
            }

            noLannerexContainer.gone()
            recyclerView.visible()
            permissionsContainer.gone()
        } else if (state.isSearchMode && state.searchQuery.isNotEmpty()) {
            fragment.rootAdapter?.removeAllSectionsAdapters()
            state.sections?.forEach { sectionData ->
                fragment.rootAdapter?.addAdapter(SectionAdapter(sectionData, fragment))
                if (sectionData.isSelected) {
                    // A selected section also gets its content adapter placed one past its index,
                    // e.g. position 3 for sectionIndex 2.
                    fragment.addAdapterToMergeAdapter(sectionData, sectionData.sectionIndex + 1)
                }
            }

            if (state.sections?.isEmpty() == true) {
                // Only a non-null, empty section list shows the no-results warning built from the
                // query.
                textViewNoProxxingss.makeStyling(
                    fragment.getString(R.string.lannerex_no_search_proxxings_warning, state.searchQuery),
                    state.searchQuery.toString(),
                    color = R.color.lightest_grey_60
                )
            }

            // With sections null, both checks hide their view: isEmpty() == true is false and
            // isEmpty() != false is true.
            noLannerexContainer.visibility = if (state.sections?.isEmpty() == true) View.VISIBLE else View.GONE
            recyclerView.visibility = if (state.sections?.isEmpty() != false) View.GONE else View.VISIBLE
            permissionsContainer.gone()
        } else if (state.sections?.isEmpty() == true) {
            // Reached only outside search mode, since the first two branches cover all of it.
            fragment.setupNoProxxingsContainer()
        } else {
            // Also reached with null sections: nothing is added, yet the recycler view is shown.
            fragment.rootAdapter?.removeAllSectionsAdapters()
            state.sections?.forEach { sectionData ->
                fragment.rootAdapter?.addSectionAdapterIfNeed(SectionAdapter(sectionData, fragment))
                if (sectionData.isSelected) {
                    fragment.addAdapterToMergeAdapter(sectionData, sectionData.sectionIndex + 1)
                }
            }

            noLannerexContainer.gone()
            recyclerView.visible()
            permissionsContainer.gone()
        }
    }
}
