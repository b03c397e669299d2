/*
 * Holds the coordinator dependencies for the bid feature and turns them into creators of
 * BidViewModel.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid.di

import ru.tinkoff.dolyame.sdk.internal.di.api.ViewModelCreator
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.CoordinatorDependencies
import ru.tinkoff.dolyame.sdk.internal.feature.bid.BidViewModel

class BidComponent(internal val dependencies: CoordinatorDependencies) {

    /**
     * This is resolved from dependencies only when first read, not when the component is built.
     */
    val repository by lazy {
        dependencies.ciceroneRouter
    }

    private val coordinator by lazy {
        dependencies.flowCoordinator
    }

    /**
     * Each call returns a new creator that captures baseUrlToCheck, and the view model is built
     * only when that creator runs.
     */
    internal fun createBidFeature(baseUrlToCheck: String): ViewModelCreator {
        return ViewModelCreator {
            BidViewModel(
                baseUrlToCheck,
                dependencies.paymentRepository,
                dependencies.authCoordinator
            )
        }
    }
}
