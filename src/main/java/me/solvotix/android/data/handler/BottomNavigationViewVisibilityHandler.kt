/*
 * Broadcasts Boolean values that say whether the bottom navigation view should be visible.
 */
package me.solvotix.android.data.handler

class BottomNavigationViewVisibilityHandler : BaseSharedFlowHandler<Boolean>()
