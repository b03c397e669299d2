/*
 * Implements PaymentSession over a SessionDependencies component: the config is read from it once
 * at construction, bindTo passes this session back to the listener, and reporters come from its
 * metrica().
 */
package com.yandex.pay

import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.ReporterProvider
import com.yandex.pay.di.session.SessionDependencies

internal class PaymentSessionImpl(
    internal val sessionComponent: SessionDependencies,
) : PaymentSession, ReporterProvider {

    override val sessionConfig: SessionConfig = sessionComponent.sessionConfig

    override fun bindTo(
        sessionListener: SessionListener,
        args: SessionListenerArgs
    ) {
        sessionListener.bindTo(this, args)
    }

    override fun provideReporter(): AnalyticsReporter {
        return sessionComponent.metrica()
    }
}
