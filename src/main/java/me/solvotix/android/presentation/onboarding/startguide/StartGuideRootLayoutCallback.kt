/*
 * Takes a flag and posts a StartGuideLayoutRunnable, carrying that flag and the binding, onto the
 * root layout's message queue.
 */
package me.solvotix.android.presentation.onboarding.startguide

import guide.StartGuideLayoutRunnable
import me.solvotix.android.databinding.FragmentStartGuideBinding

class StartGuideRootLayoutCallback(val binding: FragmentStartGuideBinding) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        binding.rootLayout.post(
            StartGuideLayoutRunnable(value, binding)
        )
    }
}
