/*
 * Returns the component's ciceroneRouter dependency, as the initializer for lazyCiceroneRouter.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

internal class CiceroneRouterProvider(private val component: EntryPointComponent) : () -> Any? {

    override operator fun invoke() = component.dependencies.ciceroneRouter
}
