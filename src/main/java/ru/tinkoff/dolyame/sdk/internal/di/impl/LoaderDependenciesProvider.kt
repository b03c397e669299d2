/*
 * Creates a LoaderDiModule on each call, and its only dependencies are the container's
 * ciceroneDependencies value.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.feature.loader.di.LoaderDiModule

internal class LoaderDependenciesProvider(
    private val container: DiComponent
) : () -> LoaderDiModule {
    override fun invoke(): LoaderDiModule {
        return LoaderDiModule(
            dependencies = container.ciceroneDependencies.value,
        )
    }
}
