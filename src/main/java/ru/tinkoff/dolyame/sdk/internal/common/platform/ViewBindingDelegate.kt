/*
 * Caches a fragment's view binding for the life of its view. The first read registers a
 * LifecycleCleaner on the view lifecycle, runs the initializer and keeps the result. Later reads
 * return that cache until the cleaner clears it on destroy.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate<T : ViewBinding>(
    private val initializer: () -> T
) : ReadOnlyProperty<Fragment, T> {

    // Cleared by LifecycleCleaner when the view lifecycle is destroyed
    internal var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return cachedValue ?: run {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            // An already destroyed lifecycle will not call onDestroy again, so the binding is
            // built but not cached.
            return if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                initializer()
            } else {
                lifecycle.addObserver(LifecycleCleaner(this))
                val binding = initializer()
                cachedValue = binding
                binding
            }
        }
    }
}
