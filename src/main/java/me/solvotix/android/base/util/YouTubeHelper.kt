package me.solvotix.android.base.util

/**
 * Registered in Koin by YouTubeHelperDefinition; nothing in the program calls a member of it yet,
 * so it holds none.
 */
class YouTubeHelper
