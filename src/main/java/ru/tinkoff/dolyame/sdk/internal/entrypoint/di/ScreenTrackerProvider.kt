/*
 * Returns the component's screenTracker dependency, as the initializer for lazyScreenTracker.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

internal class ScreenTrackerProvider(private val component: EntryPointComponent) : () -> Any? {

    override operator fun invoke() = component.dependencies.screenTracker
}
