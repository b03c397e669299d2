/*
 * Wraps the flow dependencies for the entry point and hands them out in two ways: lazy properties
 * for single dependencies, and a creator that builds DolyameEntryViewModel. Each lazy property
 * reads its dependency only on first access.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

import androidx.lifecycle.SavedStateHandle
import ru.tinkoff.dolyame.sdk.internal.di.api.ViewModelCreator
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.FlowDependencies
import ru.tinkoff.dolyame.sdk.internal.entrypoint.DolyameEntryViewModel

internal class EntryPointComponent(val dependencies: FlowDependencies) {

    /**
     * ViewModelCreatorLookup calls this with a SavedStateHandle, and each call builds a new view
     * model from the current dependencies.
     */
    val viewModelCreator = ViewModelCreator { createViewModel(this, it) }
    /**
     * Each provider holds this component and reads one field of its dependencies when first
     * accessed.
     */
    val lazyCiceroneRouter = lazy(CiceroneRouterProvider(this))
    val lazyRouterHolder = lazy(RouterHolderProvider(this))
    val lazyScreenTracker = lazy(ScreenTrackerProvider(this))
    val lazyRemoteLogger = lazy(RemoteLoggerProvider(this))
    val lazyFeatureApi = lazy(FeatureApiProvider(this))

    companion object {

        // Binds each dependency to a constructor parameter under a different name. For example,
        // paymentRepository becomes configRepository, which StartupNavigationLauncher casts to
        // ConfigRepositoryImpl, so a different type there fails at that cast.
        private fun createViewModel(component: EntryPointComponent, it: SavedStateHandle) = DolyameEntryViewModel(
            configRepository = component.dependencies.paymentRepository,
            router = component.dependencies.ciceroneRouter,
            screenProvider = component.dependencies.navigator,
            exitCoordinator = component.dependencies.flowCoordinator,
            commonErrorAnalytics = component.dependencies.analyticsTracker,
            credentialsRepository = component.dependencies.orderRepository,
            bidCoordinator = component.dependencies.authCoordinator,
            authManager = component.dependencies.sessionManager,
            logoutManager = component.dependencies.screenManager,
        )
    }
}
