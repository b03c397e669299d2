/*
 * A Lazy whose component lives in a ComponentHolder inside the owner's ViewModelStore, so it lasts
 * as long as that store.
 */
package com.yandex.pay.core.di.components

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory

internal class ScopedComponentLazy<out T : Any>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> T,
) : Lazy<T> {

    /**
     * Is set on the first read of value, and isInitialized reports only this field.
     */
    private var cachedComponent: T? = null

    override val value: T
        get() {
            // ViewModelProvider.get returns the holder already in the store if there is one.
            // componentProvider runs only when the store has no holder yet. With the default
            // class-based key, every instance on the same owner gets the same holder.
            return cachedComponent ?: (
                ViewModelProvider(
                    storeOwner,
                    ViewModelProviderFactory { ComponentHolder(componentProvider()) },
                )
                    .get(ComponentHolder::class.java)
                    .component as T
                )
                // Cache the component to avoid creating a ViewModelProvider on every access
                .also { cachedComponent = it }
        }

    override fun isInitialized(): Boolean = cachedComponent != null
}
