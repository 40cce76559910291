/*
 * Checks whether a primary activity plus the intent for a secondary one match any SplitPairFilter.
 * It stops at the first match, and an empty set returns false.
 */
package valbelor

import android.app.Activity
import android.content.Intent

import androidx.window.embedding.SplitPairFilter

class SplitPairIntentMatcher(
    private val splitPairFilters: Set<SplitPairFilter>
) : (Activity, Intent) -> Boolean {
    override fun invoke(primary: Activity, secondaryIntent: Intent) = splitPairFilters
        .any { it.matchesActivityIntentPair(primary, secondaryIntent) }
}
