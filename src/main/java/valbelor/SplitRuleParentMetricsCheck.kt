/*
 * Wraps one SplitRule as a predicate, using checkParentMetrics to decide whether the given parent
 * window metrics allow the split.
 */
package valbelor

import android.view.WindowMetrics

import androidx.window.embedding.SplitRule

class SplitRuleParentMetricsCheck(
    private val splitRule: SplitRule
) : (WindowMetrics) -> Boolean {

    override fun invoke(windowMetrics: WindowMetrics): Boolean = splitRule
        .checkParentMetrics(windowMetrics)
}
