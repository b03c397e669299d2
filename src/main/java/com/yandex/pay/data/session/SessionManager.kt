/*
 * Caches one payment session per key in a thread-safe map. On the first request for a key, it
 * builds a session component and tells the component's lifecycle observer that the session was
 * created. Both public entry points go through getOrCreateSession: one converts a YPayConfig
 * first, and the other passes a BaseConfig and unwraps the session's component.
 */
package com.yandex.pay.data.session

import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentSessionImpl
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.data.config.BoltConfigMapper
import com.yandex.pay.di.session.SessionComponent
import com.yandex.pay.toBoltSession
import java.util.concurrent.ConcurrentHashMap

internal class SessionManager(
    private val sessionComponentFactory: SessionComponent.Factory,
    private val configConverter: BoltConfigMapper,
) {

    private val sessionMap = ConcurrentHashMap<PaymentSessionKey, PaymentSession>()

    private fun getOrCreateSession(
        key: PaymentSessionKey,
        config: BaseConfig,
        activityDependencies: InternalActivityDependencies?,
        dependencies: InternalSessionDependencies?,
    ): PaymentSession {
        // A cached session is returned as is, so the config and dependencies passed on later calls
        // for the same key are ignored.
        return sessionMap[key] ?: kotlin.run {
            val sessionComponent = sessionComponentFactory.create(key, config, activityDependencies, dependencies)
            // Call right after the component is created
            sessionComponent.sessionLifecycleObserver.onSessionCreate()

            PaymentSessionImpl(sessionComponent).let {
                // If another thread stored a session for this key in the meantime, putIfAbsent
                // returns that session, and it is returned in place of the new one.
                sessionMap.putIfAbsent(key, it) ?: it
            }
        }
    }

    fun getSessionWithConfig(
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
        activityDependencies: InternalActivityDependencies? = null,
        dependencies: InternalSessionDependencies? = null,
    ): PaymentSession = getOrCreateSession(
        sessionKey,
        configConverter.convert(config),
        activityDependencies,
        dependencies,
    )

    /**
     * Casts the component held by the session back to SessionComponent; config is used only when
     * no session exists yet for the key.
     */
    fun sessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        activityDependencies: InternalActivityDependencies?,
        dependencies: InternalSessionDependencies?,
    ): SessionComponent = getOrCreateSession(
        sessionKey,
        config,
        activityDependencies,
        dependencies,
    ).toBoltSession()
        .sessionComponent as SessionComponent
}
