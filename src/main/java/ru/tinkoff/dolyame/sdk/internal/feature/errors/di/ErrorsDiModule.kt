/*
 * Holds the coordinator, config repository and Cicerone router from RouterDependencies, each
 * wrapped lazily so it is read only on first use.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors.di

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RouterDependencies

internal class ErrorsDiModule(val dependencies: RouterDependencies) {
	val flowCoordinatorLazy = lazy { dependencies.flowCoordinator }
	val paymentRepositoryLazy = lazy { dependencies.paymentRepository }
	val dependencyLazy = lazy { dependencies.ciceroneRouter }
}
