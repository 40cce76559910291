/*
 * Exposes fragment.onLocationClicked as a Function2 object; each call passes the nullable
 * LocationCountInfo and the position through unchanged.
 */
package lannerex.list.refs

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.list.ListFragment

class LocationClickedReference(
    private val fragment: ListFragment
): Function2<LocationCountInfo?, Int, Unit> {
    override fun invoke(locationCountInfo: LocationCountInfo?, position: Int) {
        fragment.onLocationClicked(locationCountInfo, position)
    }
}
