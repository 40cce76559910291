package me.solvotix.android.base.ui.ext

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import java.util.Locale

fun AppCompatActivity.findNavController(@IdRes id: Int): NavController {
    // Throws if no fragment with this id exists or it is not a NavHostFragment.
    val navHostFragment = supportFragmentManager.findFragmentById(id) as NavHostFragment
    return navHostFragment.navController
}

/**
 * First locale of the fragment's current configuration; throws if that list is empty.
 */
val Fragment.locale: Locale
    get() = requireNotNull(ConfigurationCompat.getLocales(resources.configuration)[0])

fun Fragment.onBackPressedCallback(enabled: Boolean = true, onBackPressed: () -> Unit): OnBackPressedCallback {
    val backPressedCallback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    // Tied to the view lifecycle, so call only once the view exists; the callback is dropped when
    // the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

    // Also intercept back press on dialog fragments
    (this as? DialogFragment)?.dialog?.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Routes the dialog's back key to the activity dispatcher so the callback above runs.
            // Only ACTION_UP is consumed, so one press fires once.
            requireActivity().onBackPressed()
            true
        } else {
            false
        }
    }

    return backPressedCallback
}

/**
 * Safely navigate using the supplied [id] in navigation graph.
 * Logs instead of navigating when [id] can't be reached.
 *
 * @param id ID of the destination or action
 * @param args arguments to pass
 * @param navOptions navigation options to pass
 * @param highlightSourceNavGraph whether to require an action from the current destination and log the destination in the nav graph that holds the action
 */
fun NavController.safeNavigate(
    @IdRes id: Int,
    args: Bundle,
    navOptions: NavOptions? = null,
    highlightSourceNavGraph: Boolean = true,
) {
    val action = currentDestination?.getAction(id)
    val destination = graph.findNode(id)
    // With highlightSourceNavGraph, a matching graph node alone is not enough; the current
    // destination must own the action.
    if (action != null || (!highlightSourceNavGraph && destination != null)) {
        navigate(id, args, navOptions)
    } else {
        // Only checks the root graph's direct nodes for the action.
        val sourceAction = if (highlightSourceNavGraph) graph.firstOrNull { it.getAction(id) != null } else null

        Timber.d(
            "Destination/action '$id' not found in current destination '${currentDestination?.label}'. Source action destination: '${sourceAction?.label}'."
        )
    }
}

/**
 * Safely navigate using the supplied [navDirections] in navigation graph.
 *
 * @param navDirections navigation directions (See [androidx.navigation.NavDirections])
 */
fun NavController.safeNavigate(navDirections: NavDirections) {
    // Uses the default highlightSourceNavGraph, so the action must belong to the current
    // destination.
    safeNavigate(navDirections.actionId, navDirections.arguments)
}

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    // Replaces any arguments already set.
    arguments = bundleOf(*params)
    return this
}
