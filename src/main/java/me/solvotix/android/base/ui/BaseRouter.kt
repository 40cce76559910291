/*
 * Pairs a navigation destination with optional extra arguments.
 */
package me.solvotix.android.base.ui

import android.os.Bundle
import androidx.navigation.NavDirections

open class BaseRouter(
    val navDirections: NavDirections,
    var bundle: Bundle? = null,
)
