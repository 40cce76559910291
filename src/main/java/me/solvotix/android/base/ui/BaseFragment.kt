/*
 * Generic ViewBinding fragment base that adds nothing to ViewBindingFragment.
 */
package me.solvotix.android.base.ui

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB: ViewBinding> : ViewBindingFragment<VB>()
