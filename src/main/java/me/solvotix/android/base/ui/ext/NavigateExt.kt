package me.solvotix.android.base.ui.ext

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import java.util.UUID

const val KEY_RESULT = "nav_result"
const val ARG_REQUEST_CODE = "nav_request_code"
const val RESULT_OK = 1
const val RESULT_CANCELED = 2

/**
 * Function of navigating with result callback
 *
 * @sample
 * navigateWithResult(HomeFragmentDirections.openSettings()) { args ->
 *     println("Result: $args")
 * }
 *
 * @param direction Directions to navigate
 * @param onCanceled Notifies when request was canceled
 * @param result Notifies when request completed
 */
inline fun Fragment.navigateWithResult(
    direction: NavDirections,
    crossinline onCanceled: () -> Unit = {},
    crossinline result: (Bundle) -> Unit = {},
) {
    kotlin.runCatching {
        // A fresh key per navigation keeps this listener from receiving results meant for other
        // requests.
        val requestCode = UUID.randomUUID().toString()

        // Copies the direction's arguments so the request code is added without altering
        // direction.arguments.
        val args = Bundle(direction.arguments)
            .apply {
                putString(ARG_REQUEST_CODE, requestCode)
            }

        // Navigate to other fragment
        findNavController().navigate(direction.actionId, args)

        // Set listener to receive result from other fragment
        setFragmentResultListener(requestCode) { _, bundle ->
            when (bundle[KEY_RESULT]) {
                // Any other KEY_RESULT value, or none, invokes neither callback.
                RESULT_OK -> result(bundle)
                RESULT_CANCELED -> onCanceled()
            }
        }
    }.onFailure {
        // Failures are only printed, and neither callback is called.
        it.printStackTrace()
    }
}

fun Fragment.setResultCanceled(vararg bundleParams: Pair<String, Any?>) {
    // Does nothing when the arguments lack ARG_REQUEST_CODE, as when this fragment was not opened
    // through navigateWithResult.
    val requestCode = arguments?.getString(ARG_REQUEST_CODE) ?: return

    setFragmentResult(
        requestKey = requestCode,
        result = bundleOf(KEY_RESULT to RESULT_CANCELED, *bundleParams)
    )
}

fun Fragment.setResultOk(vararg bundleParams: Pair<String, Any?>) {
    val requestCode = arguments?.getString(ARG_REQUEST_CODE) ?: return

    setFragmentResult(
        requestKey = requestCode,
        result = bundleOf(KEY_RESULT to RESULT_OK, *bundleParams)
    )
}
