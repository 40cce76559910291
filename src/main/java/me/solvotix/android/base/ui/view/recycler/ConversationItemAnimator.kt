package me.solvotix.android.base.ui.view.recycler

/**
 * The animator of the conversation list.
 */
class ConversationItemAnimator : LazyViewHolderAnimator()
