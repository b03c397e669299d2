/*
 * Builds a ScreenAnalyticsImpl from the provider in the component's dependencies.
 * AnalyticsComponent's analyticsClient lazy invokes it.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.di

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ScreenAnalyticsImpl

internal class AnalyticsFactory(
    private val component: AnalyticsComponent,
) : () -> ScreenAnalyticsImpl {

    override fun invoke(): ScreenAnalyticsImpl =
        ScreenAnalyticsImpl(component.dependencies.provider)
}
