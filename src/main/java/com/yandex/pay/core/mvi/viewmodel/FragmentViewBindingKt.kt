package com.yandex.pay.core.mvi.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Returns a provider rather than an owner, so the lifecycle owner is read only when the provider
 * is called, not when the delegate is created.
 */
private fun Fragment.viewLifecycleOwnerProvider(): () -> LifecycleOwner =
    when (val fragment = this@viewLifecycleOwnerProvider) {
        is DialogFragment ->
            if (fragment.view == null) {
                // Without a view the fragment itself serves as the lifecycle owner,
                // so getViewLifecycleOwner() is only called once a view exists
                { fragment }
            } else {
                fragment::getViewLifecycleOwner
            }
        else -> fragment::getViewLifecycleOwner
    }

/**
 * The producer calls requireView(), so it throws if invoked while the fragment has no view.
 */
fun <TViewBinding : ViewBinding> Fragment.viewBinding(viewBindingProducer: (View) -> TViewBinding) =
    ViewBindingProperty(viewLifecycleOwnerProvider()) { viewBindingProducer(requireView()) }
