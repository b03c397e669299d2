/*
 * Gives a ViewModelStoreOwner a lazy component that is kept in its ViewModelStore.
 */
package com.yandex.pay.core.di.components

import androidx.lifecycle.ViewModelStoreOwner

public fun <T : Any> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> {
    return ScopedComponentLazy(this, componentProvider)
}
