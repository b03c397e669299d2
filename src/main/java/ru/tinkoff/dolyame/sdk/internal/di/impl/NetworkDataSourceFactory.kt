/*
 * Creates a NetworkModule2 from the component's networkDependencies value. It must be a
 * NavigationDependencies, the type SdkDependenciesFactory returns, or the cast throws.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.datasource.network.di.NetworkModule2
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.NavigationDependencies

internal class NetworkDataSourceFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return NetworkModule2(component.networkDependencies.value as NavigationDependencies)
    }
}
