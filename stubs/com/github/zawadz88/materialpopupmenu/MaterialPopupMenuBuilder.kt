// Stand-in for zawadz88 material-popup-menu (com.github.zawadz88.materialpopupmenu, not served here):
// the popupMenu { section { item { } } } builder. Only the members the app uses. The menu itself is in
// MaterialPopupMenu.kt, its list adapter in me/solvotix/android/base/ui/materialpopupmenu/internal.
package com.github.zawadz88.materialpopupmenu

import android.view.Gravity
import android.view.View

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    var dropDownHorizontalOffset: Int? = null
    var dropDownVerticalOffset: Int? = null
    /** 0 leaves the width to the items. */
    var fixedContentWidthInPx: Int = 0

    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu {
        require(sections.isNotEmpty()) { "Popup menu sections cannot be empty!" }
        return MaterialPopupMenu(
            dropdownGravity, sections.map { it.build() }, fixedContentWidthInPx,
            dropDownHorizontalOffset, dropDownVerticalOffset
        )
    }

    class SectionHolder {
        private val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }

        internal fun build() = MaterialPopupMenu.PopupMenuSection(items.map { it.build() })
    }

    /** Colours are colour values, 0 = not set; icon and labelRes are resource ids, 0 = none. */
    class ItemHolder {
        var label: String? = null
        var labelRes: Int = 0
        var labelColor: Int = 0
        var icon: Int = 0
        var iconColor: Int = 0
        var callback: () -> Unit = {}
        var dismissOnSelect: Boolean = true
        var viewBoundCallback: (View) -> Unit = {}

        internal fun build() = MaterialPopupMenu.PopupMenuItem(
            label, labelRes, labelColor, icon, iconColor, callback, dismissOnSelect, viewBoundCallback
        )
    }
}
