/*
 * Builds an ErrorAnalyticsImpl from the provider and then the logger of the component's
 * dependencies. AnalyticsComponent's sessionTracker lazy invokes it.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.di

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorAnalyticsImpl

internal class SessionFactory(
    private val component: AnalyticsComponent,
) : () -> ErrorAnalyticsImpl {

    override fun invoke(): ErrorAnalyticsImpl =
        ErrorAnalyticsImpl(
            component.dependencies.provider,
            component.dependencies.logger
        )
}
