/*
 * Keeps the configurable-period tab title in step with the selected date period while the pager
 * fragment is started.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

suspend fun SolvotixPagerFragment.observeConfigurableTitle() {
    // Collection stops below STARTED and restarts on return; this call suspends until the
    // lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        mapToTabTitle(
            selectedDatePeriod,
            SolvotixListDatetimePeriod.ConfigurablePeriod
        ).collect {
            setTabTitle(SolvotixListDatetimePeriod.ConfigurablePeriod, it)
        }
    }
}
