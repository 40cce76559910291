/*
 * Reports whether an intent matches at least one of the given ActivityFilter entries, so an empty
 * set never matches.
 */
package valbelor

import android.content.Intent

import androidx.window.embedding.ActivityFilter

class IntentFilterMatcher(
    private val activityFilters: Set<ActivityFilter>
) : (Intent) -> Boolean {
    override fun invoke(intent: Intent) = activityFilters
        .any { it.matchesIntent(intent) }
}
