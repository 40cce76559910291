/*
 * Reports whether an activity matches at least one of the given ActivityFilter entries, so an
 * empty set never matches.
 */
package valbelor

import android.app.Activity

import androidx.window.embedding.ActivityFilter

class ActivityFilterMatcher(
    private val activityFilters: Set<ActivityFilter>
) : (Activity) -> Boolean {
    override fun invoke(activity: Activity) = activityFilters
        .any { it.matchesActivity(activity) }
}
