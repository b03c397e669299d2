package ru.tinkoff.dolyame.sdk.internal.entrypoint

import com.github.terrakok.cicerone.j

/**
 * Returns the lazily held value, creating the activity's dependencies on first call.
 */
class NavigatorHolderProvider(private val activity: DolyameActivity) : () -> j {
    override fun invoke(): j {
        return activity.dependenciesLazy.value.navigatorHolderLazy.value
    }
}
