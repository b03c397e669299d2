/*
 * Returns the activity's lazyRouterHolder value as a Cicerone NavigatorHolder, looked up again on
 * every invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import com.github.terrakok.cicerone.NavigatorHolder

internal class NavigatorHolderProvider(private val activity: DolyameActivity) : () -> NavigatorHolder {
    override fun invoke(): NavigatorHolder {
        return activity.dependenciesLazy.value.lazyRouterHolder.value as NavigatorHolder
    }
}
