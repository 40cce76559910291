/*
 * A click action bound to one exchange-rate entry; invoking it passes that entry to the selection
 * callback.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import me.solvotix.android.domain.model.wallet.CourseCurrencyData

class CourseCurrencySelectAction(private val onSelect: (CourseCurrencyData) -> Unit,
                           private val course: CourseCurrencyData) : () -> Unit {

    override fun invoke(): Unit = onSelect(course)

}
