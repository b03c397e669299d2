/*
 * Function object that builds a new SdkCoordinator on each invoke, from eight of the thirteen
 * shared CoordinatorDeps of the feature graph passed in.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator

internal class CredentialsComponentProvider(
    private val componentGraph: FeatureGraph
) : () -> SdkCoordinator {
    override fun invoke(): SdkCoordinator = with(componentGraph.dependencies) {
        // Named arguments: screens becomes screenProvider; the rest keep their names.
        SdkCoordinator(
            router = router,
            screenProvider = screens,
            configRepository = configRepository,
            commonAnalytics = commonAnalytics,
            userInfoRepository = userInfoRepository,
            bidRepository = bidRepository,
            authManager = authManager,
            activityProvider = activityProvider,
        )
    }
}
