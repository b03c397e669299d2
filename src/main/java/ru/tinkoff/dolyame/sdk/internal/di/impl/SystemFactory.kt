/*
 * Creates a DependencyContainer from the component's systemDependencies value. It must be a
 * DependenciesProvider, the type ContextDependenciesFactory returns, or the cast throws.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.system.di.DependencyContainer
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.DependenciesProvider

internal class SystemFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return DependencyContainer(
            dependencies = component.systemDependencies.value as DependenciesProvider
        )
    }
}
