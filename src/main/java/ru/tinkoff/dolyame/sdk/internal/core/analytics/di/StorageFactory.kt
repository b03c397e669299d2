/*
 * Builds a TelephoneInputAnalytics from the provider in the component's dependencies.
 * AnalyticsComponent's storage lazy invokes it.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.di

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.TelephoneInputAnalytics

internal class StorageFactory(
    private val component: AnalyticsComponent,
) : () -> TelephoneInputAnalytics {

    override fun invoke(): TelephoneInputAnalytics =
        TelephoneInputAnalytics(component.dependencies.provider)
}
