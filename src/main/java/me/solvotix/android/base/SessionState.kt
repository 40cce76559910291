package me.solvotix.android.base

/**
 * The session state SessionWatcher publishes: true while a session is active.
 */
typealias SessionState = Boolean
