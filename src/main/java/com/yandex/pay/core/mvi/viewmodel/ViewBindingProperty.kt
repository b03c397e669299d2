package com.yandex.pay.core.mvi.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Makes the binding on first read and keeps it until the lifecycle owner is destroyed, so a new
 * view gets a new binding.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
    private val viewBinder: () -> T,
) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = lifecycleOwnerProvider().lifecycle
        val created = viewBinder()
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = created
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        return created
    }
}
