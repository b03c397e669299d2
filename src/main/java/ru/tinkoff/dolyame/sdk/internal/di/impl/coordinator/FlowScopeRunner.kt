package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import kotlinx.coroutines.CoroutineScope

/** The purchase flow as a coroutine body: starts [coordinator] (bid creation and the bid screen). */
internal class FlowScopeRunner(private val coordinator: FlowCoordinator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.start()
    }
}
