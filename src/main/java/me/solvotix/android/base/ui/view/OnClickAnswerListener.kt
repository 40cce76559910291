/*
 * Callback contract whose implementers receive the clicked item, typed only as Any.
 */
package me.solvotix.android.base.ui.view

interface OnClickAnswerListener {
    fun itemAnswerClick(item: Any)
}
