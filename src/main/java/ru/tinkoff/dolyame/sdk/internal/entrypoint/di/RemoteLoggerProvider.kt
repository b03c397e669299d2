/*
 * Returns the component's remoteLogger dependency, as the initializer for lazyRemoteLogger.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

internal class RemoteLoggerProvider(private val component: EntryPointComponent) : () -> Any? {

    override operator fun invoke() = component.dependencies.remoteLogger
}
