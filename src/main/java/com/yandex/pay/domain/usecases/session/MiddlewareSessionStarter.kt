/*
 * Starts the middleware session by binding the service once; an atomic flag makes every start call
 * after the first, including concurrent ones, do nothing.
 */
package com.yandex.pay.domain.usecases.session

import com.yandex.pay.base.core.contracts.Startable
import com.yandex.pay.base.data.middleware.ServiceBinder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

internal class MiddlewareSessionStarter(
    private val middlewareBinder: ServiceBinder,
) : Startable {

    private val started = AtomicBoolean(false)

    private val startActions: List<() -> Job> = listOf(
        middlewareBinder::bind,
    )

    private val stopActions: List<() -> Unit> = listOf(
        middlewareBinder::unbind,
    )

    override fun start() {
        if (started.compareAndSet(false, true)) {
            // The Jobs returned by the bind actions are neither kept nor awaited.
            startActions.forEach { it.invoke() }
        }
    }

}
