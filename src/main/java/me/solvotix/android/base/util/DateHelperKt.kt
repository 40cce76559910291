/*
 * Top-level constant for one hour in milliseconds.
 */
@file:JvmName("DateHelperKt")

package me.solvotix.android.base.util

const val HOUR_IN_MILLIS = 3600000L
