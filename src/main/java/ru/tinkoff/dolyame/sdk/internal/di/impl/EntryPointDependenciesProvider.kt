/*
 * Creates an EntryPointComponent on each call, and its sole input is the container's flow
 * dependencies.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.entrypoint.di.EntryPointComponent

internal class EntryPointDependenciesProvider(
    private val container: DiComponent,
) : () -> EntryPointComponent {
    override fun invoke(): EntryPointComponent {
        return EntryPointComponent(
            dependencies = container.flowDependencies.value,
        )
    }
}
