// Stand-in for ViewBoundCallback of zawadz88 material-popup-menu (not served here); see
// MaterialPopupMenuBuilder.kt. Called with an item's view once the menu has bound it.
package com.github.zawadz88.materialpopupmenu

import android.view.View

open class ViewBoundCallback(private val callback: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = callback(view)
}
