// Stand-in for com.github.zawadz88.materialpopupmenu (material-popup-menu, not served by any registry):
// the builder DSL popupMenu { section { item { ... } } }, with the members the app uses.
package com.github.zawadz88.materialpopupmenu

import android.view.Gravity
import android.view.View

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    var dropDownHorizontalOffset: Int = 0
    var dropDownVerticalOffset: Int = 0
    var fixedContentWidthInPx: Int = 0

    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(
        sections.map { section -> section.items.map { it.toItem() } },
        dropdownGravity, dropDownHorizontalOffset, dropDownVerticalOffset, fixedContentWidthInPx
    )

    class SectionHolder {
        var title: CharSequence? = null
        internal val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    /** One menu row. The set... functions are the Java-style setters some callers use. */
    class ItemHolder {
        @set:JvmName("label") var label: String? = null
        var labelRes: Int = 0
        @set:JvmName("labelColor") var labelColor: Int = 0
        @set:JvmName("icon") var icon: Int = 0
        @set:JvmName("iconColor") var iconColor: Int = 0
        var callback: () -> Unit = {}
        var viewBoundCallback: (View) -> Unit = {}
        var dismissOnSelect: Boolean = true

        fun setLabel(label: String?) { this.label = label }
        fun setLabelColor(color: Int) { labelColor = color }
        fun setIcon(icon: Int) { this.icon = icon }
        fun setIconColor(color: Int) { iconColor = color }

        internal fun toItem() = MaterialPopupMenu.PopupMenuItem(
            label, labelRes, labelColor, icon, iconColor, callback, viewBoundCallback, dismissOnSelect
        )
    }
}
