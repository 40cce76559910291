/*
 * Keeps the empty-result message in step with the search view model's current query while the
 * fragment is at least started. repeatOnLifecycle starts a new collection on each STARTED and
 * cancels it below that state.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.R
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment

class SearchQueryLifecycleCollector(
    private val fragment: SolvotixSearchFragment
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchQueryCollector(fragment).collect()
        }
    }

    class SearchQueryCollector(
        private val fragment: SolvotixSearchFragment
    ) {

        suspend fun collect() {
            fragment.getSearchViewModel()
                .searchQuery
                .collect(SearchQueryEmitter(fragment))
        }

        class SearchQueryEmitter(
            private val fragment: SolvotixSearchFragment
        ) : FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                // A null query is formatted as an empty string, so the warning renders without the
                // word null in it.
                fragment.binding?.emptyDataTextView?.text =
                    fragment.getString(R.string.lannerex_no_search_proxxings_warning, value ?: "")
            }
        }
    }
}
