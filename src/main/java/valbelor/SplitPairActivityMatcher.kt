/*
 * Tests a primary and a secondary activity against the SplitPairFilter set and returns true at the
 * first matching filter, so an empty set gives false.
 */
package valbelor

import android.app.Activity

import androidx.window.embedding.SplitPairFilter

class SplitPairActivityMatcher(
    private val splitPairFilters: Set<SplitPairFilter>
) : (Activity, Activity) -> Boolean {
    override fun invoke(primary: Activity, secondary: Activity) = splitPairFilters
        .any { it.matchesActivityPair(primary, secondary) }
}
