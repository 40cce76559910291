/*
 * Keeps the unique-period tab title in step with the selected unique date period while the pager
 * fragment is started.
 */
package lannerex.list.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragment
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

suspend fun SolvotixPagerFragment.observeUniqueTitle() {
    // Collection is cancelled below STARTED and restarted on return; the call suspends until
    // destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        mapToTabTitle(
            selectedUniqueProxxingsDatePeriod,
            SolvotixListDatetimePeriod.UniqueConfigurablePeriod
        ).collect {
            setTabTitle(SolvotixListDatetimePeriod.UniqueConfigurablePeriod, it)
        }
    }
}
