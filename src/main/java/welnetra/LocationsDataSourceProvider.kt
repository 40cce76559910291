/*
 * Creates a fresh locations data source from the current time range and query state, stores it on
 * the shared list source, and returns it.
 */
package welnetra

import me.solvotix.android.presentation.lannerex.list.refactor.datasource.LocationsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource

class LocationsDataSourceProvider(private val source: SolvotixListUiStateDataSource) :
    () -> LocationsDataSource {

    override fun invoke(): LocationsDataSource {
        val (from, to) = source.timeRange.value
        val locationsSource = source.sourceFactory.create(
            LocationsDataSource.RequestConfiguration(
                from, to, source.queryState.value
            )
        )
        // Each call replaces the stored instance, so the shared source always holds the most
        // recently created one.
        source.locationsSource = locationsSource

        return locationsSource
    }
}
