package ru.tinkoff.dolyame.sdk.internal.feature.errors

import com.github.terrakok.cicerone.m

class NotAvailableRouterProvider(private val fragment: ErrorFragment) : () -> m {

    override fun invoke(): m {
        // Returns the router from the fragment's component, resolved again on every invoke.
        return fragment.component.router
    }
}
