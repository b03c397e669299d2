/*
 * Returns the activity's lazyFeatureApi value cast to ActivityProvider, resolved from its
 * dependencies on every invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider

internal class AuthComponentProvider(private val activity: DolyameActivity) :
    () -> ActivityProvider {
    override fun invoke(): ActivityProvider {
        return activity.dependenciesLazy.value.lazyFeatureApi.value as ActivityProvider
    }
}
