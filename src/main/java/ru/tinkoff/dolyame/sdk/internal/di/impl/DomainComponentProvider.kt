/*
 * Function object that builds a new LogoutHandler on each invoke from the feature graph:
 * credentials manager as tokenLogoutManager, the graph's dataComponent as bidCoordinator, plus
 * auth interceptor and activity provider.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.manager.LogoutHandler

internal class DomainComponentProvider(
    private val componentGraph: FeatureGraph
) : () -> LogoutHandler {
    override fun invoke(): LogoutHandler = LogoutHandler(
        tokenLogoutManager = componentGraph.dependencies.credentialsManager,
        bidCoordinator = componentGraph.dataComponent.value,
        authInterceptor = componentGraph.dependencies.authInterceptor,
        activityProvider = componentGraph.dependencies.activityProvider,
    )
}
