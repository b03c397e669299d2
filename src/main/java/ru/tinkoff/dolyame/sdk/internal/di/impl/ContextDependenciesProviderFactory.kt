/*
 * Pairs the component's context with its Json value in a new ContextDependencies.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.ContextDependencies

internal class ContextDependenciesProviderFactory(
    private val component: DiComponent
) : () -> Any {
    /**
     * An override may narrow the return type, so this declares ContextDependencies instead of Any.
     */
    override fun invoke(): ContextDependencies {
        return ContextDependencies(
            component.context,
            component.json.value as Json
        )
    }
}
