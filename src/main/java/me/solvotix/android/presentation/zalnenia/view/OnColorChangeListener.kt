/*
 * Callback contract that receives a new colour as an Int.
 */
package me.solvotix.android.presentation.zalnenia.view

interface OnColorChangeListener {
    fun onColorChanged(color: Int)
}
