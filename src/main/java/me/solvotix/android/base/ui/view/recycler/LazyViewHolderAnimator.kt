package me.solvotix.android.base.ui.view.recycler

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The list animator of the chat screens; change animations can be switched off while searching,
 * so highlighted rows don't flash.
 */
open class LazyViewHolderAnimator : DefaultItemAnimator() {

    fun enableChangeAnimations() {
        supportsChangeAnimations = true
    }

    fun disableChangeAnimations() {
        supportsChangeAnimations = false
    }
}
