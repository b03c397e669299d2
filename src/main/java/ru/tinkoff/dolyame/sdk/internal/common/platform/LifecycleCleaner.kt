/*
 * Drops a ViewBindingDelegate's cached binding when the observed lifecycle is destroyed, so the
 * next read builds a new binding.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleCleaner(
    private val delegate: ViewBindingDelegate<*>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.cachedValue = null
    }
}
