/*
 * Shows section headers under a made-proxxings banner and expands one section at a time. When no
 * device exists yet, onViewCreated builds a MadeProxxingsRootAdapter fed by viewStateLD and
 * sectionsLD, and addSections calls loadSectionProxxings back for the selected section. Each load
 * creates a fresh LannerexAdapter, fed from proxxingsLD, and inserts it under its header. A header
 * click first removes the open section's adapter, then changes the selection and loads again.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.setVisible
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentMadeProxxingsBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.SectionData
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexAdapter
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import timber.log.Timber

class MadeProxxingsFragment : BaseFragment<FragmentMadeProxxingsBinding>(),
        SectionAdapter.OnSectionClickListener{
    internal val viewModel: MadeProxxingsViewModel by viewModel()
    /**
     * Stays null when a device already exists, because it is only created in onViewCreated; every
     * rootAdapter?. call in this class then does nothing.
     */
    internal var rootAdapter: MadeProxxingsRootAdapter? = null
    private val avatarProvider: AvatarProvider by inject()
    /**
     * Adapter of the most recently loaded section, replaced on every loadSectionProxxings call;
     * proxxingsObserver submits to whichever instance this holds when data arrives.
     */
    internal var lannerexAdapter: LannerexAdapter? = null
    internal var sectionAdapter: LannerexAdapter? = null

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * One observer instance is reused, so observing proxxingsLD again on every load with the same
     * owner adds no second subscription, since LiveData ignores an observer it already holds.
     */
    private var proxxingsObserver = Observer<List<WelneTraItem>> { items ->
        lannerexAdapter?.submitList(items)
    }


    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMadeProxxingsBinding get() =
            FragmentMadeProxxingsBinding::inflate

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.who_around_menu, menu)
    }

    /**
     * Closes the open section, the clicked one or another. Then it updates the selection state and
     * loads proxxings for a newly selected section.
     */
    override fun onSectionClick(section: SectionData) {
        // Taken before loadSectionProxxings at the end of this method replaces lannerexAdapter, so
        // the adapter removed is the one shown now.
        sectionAdapter = lannerexAdapter
        // Set only when some section is already selected; if none is, the second let only redraws
        // the clicked header.
        var needClean = false
        viewModel.sectionsLD.value?.find {
            it.isSelected
        }
                ?.let {
                    // The open section's proxxings adapter is removed, whether the clicked section
                    // is that one or another. Its header, one position earlier, is redrawn to show
                    // the change.
                    sectionAdapter?.let { currentAdapter ->
                        rootAdapter?.mainAdapter?.adapters?.forEachIndexed { index, itemAdapter ->
                            if (itemAdapter == currentAdapter) {
                                // The section header sits right before its proxxings adapter
                                rootAdapter?.mainAdapter?.adapters?.get(index - 1)?.notifyDataSetChanged()
                                rootAdapter?.mainAdapter?.removeAdapter(itemAdapter)
                                rootAdapter?.mainAdapter?.notifyItemRemoved(index)
                            }
                        }
                    }
                    needClean = true

                }.let {
                    // The outer let runs whether or not find matched, so needClean picks the case.
                    // Headers are matched by title, so every SectionAdapter whose title equals the
                    // clicked one is redrawn.
                    if (needClean.not()) {
                        rootAdapter?.mainAdapter?.adapters?.forEachIndexed { index, itemAdapter  ->
                            if(itemAdapter is SectionAdapter && itemAdapter.section.title == section.title){
                                 rootAdapter?.mainAdapter?.adapters?.get(index)?.notifyDataSetChanged()
                            }
                        }
                    }
                }
        Timber.d("WelneTra onSectionClick() section: " + section)
        viewModel.setSelectedState(section)

        // Reads the selection left by setSelectedState and loads the clicked section once for each
        // entry that is selected and whose sectionIndex equals its position; if no entry
        // qualifies, nothing loads and the section removed above stays collapsed.
        viewModel.sectionsLD.value?.forEachIndexed { index, it ->
            if (it.sectionIndex == index && it.isSelected)
            {
                loadSectionProxxings(section)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title with the previous user name shows only when a device already exists, and the
        // list below is set up only when it does not.
        binding?.participationDistributiongTitle?.text = getString(R.string.bitcoin_participation_distributiong_title,
                viewModel.getPreviousUserName())
        binding?.participationDistributiongTitle?.setVisible(viewModel.isDeviceAlreadyExists())
        binding?.progressBar?.visibility = View.GONE
        if (!viewModel.isDeviceAlreadyExists()){
            rootAdapter = MadeProxxingsRootAdapter()
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            binding?.recyclerView?.adapter = rootAdapter?.mainAdapter
            Timber.d("initObservers() " + this)
            setupDefaultObservers(viewModel)
            // The first view state inserts the banner at the top; later ones only update its
            // count.
            viewModel.viewStateLD.observe(viewLifecycleOwner, Observer { viewState ->
                rootAdapter?.addHeaderBanner(viewState.madeProxxings)
            })
            // Each emission rebuilds all section headers, and addSections calls
            // loadSectionProxxings for the selected one.
            viewModel.sectionsLD.observe(viewLifecycleOwner, Observer { sections ->
                rootAdapter?.addSections(sections, this)
            })
        }
    }

    internal fun openProfile(blindHandshake: BlindHandshake) {
        viewModel.openProfile(blindHandshake)
    }

    internal fun openProfilePhoto(blindHandshake: BlindHandshake) {
        viewModel.openUserPhoto(blindHandshake)
    }

    internal fun scrollToPosition(position: Int) {
        Timber.d("scrollToPosition() " + position)
    }

    fun startChat(blindHandshake: BlindHandshake) {
        viewModel.openConversation(blindHandshake.username)
    }

    internal fun loadSectionProxxings(sectionData: SectionData) {
        // This list loads a whole section at once, so there is nothing to load on demand
        fun loadMoreData(position: Int, isLoading: Boolean) {}

        viewModel.clearProxingsCache()
        lannerexAdapter = LannerexAdapter(
                ::openProfile,
                ::openProfilePhoto,
                ::startChat,
                ::scrollToPosition,
                ::loadMoreData,
                avatarProvider = avatarProvider)
        // Requests only the section's start to end range; results arrive on proxxingsLD and reach
        // the new adapter through proxxingsObserver.
        viewModel.getPagedData(sectionData.start,sectionData.end)
        viewModel.proxxingsLD.observe(viewLifecycleOwner, proxxingsObserver)
        lannerexAdapter?.let {
            rootAdapter?.addLannerexAdapter(sectionData, it)
        }
    }

}
