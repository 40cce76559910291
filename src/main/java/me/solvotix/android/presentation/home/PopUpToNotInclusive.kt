/*
 * Sets popUpTo to non-inclusive, keeping the target destination on the back stack.
 */
package me.solvotix.android.presentation.home

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
