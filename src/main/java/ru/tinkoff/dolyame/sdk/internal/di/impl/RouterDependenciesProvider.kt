/*
 * Wraps the navigation module's router in a new CiceroneDependencies, passing it positionally as
 * the constructor's first argument.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.CiceroneDependencies

internal class RouterDependenciesProvider(
    private val container: DiComponent
) : () -> CiceroneDependencies {
    override fun invoke(): CiceroneDependencies {
        return CiceroneDependencies(
            container.navigationModule.router,
        )
    }
}
