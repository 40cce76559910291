/*
 * Writes weekday labels into the legend row's views in order by position.
 */
package app.zalnenia.binding

import android.widget.TextView
import androidx.core.view.children
import me.solvotix.android.databinding.FragmentCalendarBinding

internal class LegendTextBinder(private val legendTexts: List<String>) :
    (FragmentCalendarBinding) -> Unit {
    override fun invoke(binding: FragmentCalendarBinding) {
        // Every child must be a TextView, and legendTexts needs at least as many entries as there
        // are children, or the cast or the index lookup throws.
        binding.layoutLegend.legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = legendTexts[index]
        }
    }
}
