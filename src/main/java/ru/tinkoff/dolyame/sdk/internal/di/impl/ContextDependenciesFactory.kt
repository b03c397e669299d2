/*
 * Wraps the component's context in a new DependenciesProvider and reads nothing else from the
 * component.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.DependenciesProvider

internal class ContextDependenciesFactory(val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return DependenciesProvider(context = component.context)
    }
}
