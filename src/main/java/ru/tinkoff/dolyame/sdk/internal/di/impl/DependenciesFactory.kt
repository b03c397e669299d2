/*
 * A stateless singleton that returns a fresh InMemoryDataSourceDependencies, built with no inputs,
 * on every call.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.InMemoryDataSourceDependencies

internal object DependenciesFactory : () -> Any {
    override fun invoke(): Any {
        return InMemoryDataSourceDependencies()
    }
}
