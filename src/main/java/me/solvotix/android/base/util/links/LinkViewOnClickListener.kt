/*
 * Holds two optional lambdas, no-ops by default, that CustomLinkMovementMethod calls for taps and
 * long presses outside link spans.
 */
package me.solvotix.android.base.util.links

import android.view.View

class LinkViewOnClickListener(
    private val onClickOnView: (View) -> Unit = {},
    private val onLongClickOnView: (View) -> Unit = {}) {

    fun clickOnView(view: View) = onClickOnView(view)

    fun longClickOnView(view: View) = onLongClickOnView(view)
}
