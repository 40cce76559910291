// Stand-in for com.github.zawadz88.materialpopupmenu (material-popup-menu, not served by any registry):
// called with each item's view once it is bound.
package com.github.zawadz88.materialpopupmenu

import android.view.View

class ViewBoundCallback(private val block: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = block(view)
}
