/*
 * A predicate that keeps only ConstraintLayout views; the fee binder uses it to pick rows out of a
 * view tree.
 */
package app.sendmoney.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ConstraintLayoutFilter : ((View) -> Boolean) {

    override fun invoke(view: View): Boolean =
        view is ConstraintLayout
}
