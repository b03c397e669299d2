/*
 * Creates a RepositoryModule on each call, wired only to the container's data source dependencies.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.data.di.RepositoryModule

internal class DataDiProvider(
    private val container: DiComponent
) : () -> RepositoryModule {
    override fun invoke(): RepositoryModule {
        return RepositoryModule(
            dependencies = container.dataSourceDependencies.value,
        )
    }
}
