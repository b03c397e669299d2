/*
 * Exposes the Cicerone router from CiceroneDependencies lazily, read only on first use.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.loader.di

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.CiceroneDependencies

internal class LoaderDiModule(val dependencies: CiceroneDependencies) {
	val dependencyLazy = lazy { dependencies.ciceroneRouter }
}
