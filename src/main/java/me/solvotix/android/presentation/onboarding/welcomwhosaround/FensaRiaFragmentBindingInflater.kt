/*
 * Singleton inflater passed to the base fragment, which calls
 * FragmentWelcomWhosAroundBinding.inflate with the inflater, the optional parent and the attach
 * flag, in that order.
 */
package me.solvotix.android.presentation.onboarding.welcomwhosaround

import android.view.LayoutInflater
import android.view.ViewGroup
import me.solvotix.android.databinding.FragmentWelcomWhosAroundBinding

object FensaRiaFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWelcomWhosAroundBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = FragmentWelcomWhosAroundBinding.inflate(p1, p2, p3)
}
