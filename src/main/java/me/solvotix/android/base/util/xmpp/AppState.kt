/*
 * Lists the two app visibility states used to pick the check interval.
 */
package me.solvotix.android.base.util.xmpp

enum class AppState {
    APP_IN_FOREGROUND,
    APP_IN_BACKGROUND
}
