/*
 * Returns the Router held in the fragment component's dependencyLazy, which resolves both lazy
 * values on the first call.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import com.github.terrakok.cicerone.Router

internal class NotAvailableRouterProvider(private val fragment: ErrorFragment) : () -> Router {

    override fun invoke(): Router {
        return fragment.componentLazy.value.dependencyLazy.value
    }
}
