/*
 * Wires the search screen's views to the fragment once its binding exists. Back and clear clicks,
 * query text changes and the keyboard search action all go to handlers built around the fragment.
 * The results list gets the fragment's adapter, and the root view gets status bar insets.
 */
package lannerex.list.search

import app.clicks2.ClickDispatcher
import app.statusui.FragmentClickHandler
import me.solvotix.android.databinding.FragmentSolvotixSearchBinding
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment
import me.solvotix.android.presentation.lannerex.list.refactor.SearchTextWatcher

class SearchBindingInitializer(
    private val fragment: SolvotixSearchFragment
) : (FragmentSolvotixSearchBinding) -> Unit {

    override fun invoke(binding: FragmentSolvotixSearchBinding) {
        binding.backButton.setOnClickListener(ClickDispatcher(fragment))
        binding.searchQueryEditText.addTextChangedListener(SearchTextWatcher(fragment))
        binding.searchQueryEditText.setOnEditorActionListener(
            SearchEditorActionListener(
                fragment
            )
        )
        binding.clearImageView.setOnClickListener(FragmentClickHandler(fragment))
        binding.solvotixListRecyclerView.adapter = fragment.solvotixListAdapter
        fragment.setupStatusbarInsets(binding.root)
    }
}
