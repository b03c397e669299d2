/*
 * Returns the component's routerHolder dependency, as the initializer for lazyRouterHolder.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

internal class RouterHolderProvider(private val component: EntryPointComponent) : () -> Any? {

    override operator fun invoke() = component.dependencies.routerHolder
}
