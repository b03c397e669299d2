/*
 * Creates a NavigationModule from the component's sdkDependencies value. It must be a
 * Dependencies, the type NavigationDependenciesFactory returns, or the cast throws.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.Dependencies
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.NavigationModule

internal class NavigationFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return NavigationModule(
            dependencies = component.sdkDependencies.value as Dependencies
        )
    }
}
