/*
 * Single callback taking the list position at which to show reply UI.
 */
package me.solvotix.android.presentation.messaging.conversation

interface SwipeControllerActions {
    fun showReplyUI(position: Int)
}
