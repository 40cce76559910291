package search

import app.ui.lannerex.QueryChangeNotifier
import me.solvotix.android.presentation.lannerex.LannerexMainFragment

/**
 * The debounced search of the people-nearby pager: the typed query goes to the page on show.
 */
class SearchQueryRunnable(
    private val query: String?,
    private val fragment: LannerexMainFragment,
) : Runnable {
    override fun run() {
        fragment.withBinding(QueryChangeNotifier(fragment, query))
    }
}
