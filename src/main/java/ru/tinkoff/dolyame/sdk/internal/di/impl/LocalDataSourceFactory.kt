/*
 * Creates a LocalDataSourceModule from the component's contextDependencies value. That value must
 * be a ContextDependencies, the type ContextDependenciesProviderFactory returns, or the cast
 * throws.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.datasource.local.di.LocalDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.ContextDependencies

internal class LocalDataSourceFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return LocalDataSourceModule(
            dependencies = (component.contextDependencies.value
                    as ContextDependencies)
        )
    }
}
