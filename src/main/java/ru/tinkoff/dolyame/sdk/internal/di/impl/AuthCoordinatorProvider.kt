/*
 * Assembles a fresh AuthCoordinator from a FeatureGraph on each call, so the graph must already
 * hold its dependencies and its system and credentials components.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.AuthCoordinator

internal class AuthCoordinatorProvider(
    private val componentGraph: FeatureGraph
) : () -> AuthCoordinator {
    /**
     * From FeatureGraph, systemComponent fills errorCoordinator and credentialsComponent
     * fills exitCoordinator. Everything else comes from its dependencies.
     */
    override fun invoke(): AuthCoordinator {
        // Named arguments bind each graph entry to its parameter by name, so reordering the
        // constructor's parameters cannot silently swap these values.
        return AuthCoordinator(
            commonErrorAnalytics = componentGraph.dependencies.commonErrorAnalytics,
            router = componentGraph.dependencies.router,
            errorCoordinator = componentGraph.systemComponent.value,
            exitCoordinator = componentGraph.credentialsComponent.value,
            screenProvider = componentGraph.dependencies.screens,
            authRepository = componentGraph.dependencies.authRepository,
        )
    }
}
