/*
 * Builds a ProfileAnalyticsImpl from the provider in the component's dependencies.
 * AnalyticsComponent's eventSender lazy invokes it.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.di

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ProfileAnalyticsImpl

internal class SenderFactory(
    private val component: AnalyticsComponent,
) : () -> ProfileAnalyticsImpl {

    override fun invoke(): ProfileAnalyticsImpl =
        ProfileAnalyticsImpl(component.dependencies.provider)
}
