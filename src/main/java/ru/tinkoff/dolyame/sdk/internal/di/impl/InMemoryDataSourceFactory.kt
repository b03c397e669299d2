/*
 * Creates an InMemoryDataSourceModule from the component's inMemoryDependencies value, cast to
 * InMemoryDataSourceDependencies, the type DependenciesFactory returns. A different type there
 * throws ClassCastException.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.di.InMemoryDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.InMemoryDataSourceDependencies

internal class InMemoryDataSourceFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return InMemoryDataSourceModule(
            dependencies = component.inMemoryDependencies.value
                    as InMemoryDataSourceDependencies
        )
    }
}
