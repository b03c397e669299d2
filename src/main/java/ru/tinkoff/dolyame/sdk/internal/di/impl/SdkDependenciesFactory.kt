/*
 * Builds a NavigationDependencies from seven shared pieces: Json, the system component's
 * AppVersionInfo, the AccessTokenProvider, the navigation holder, the logger component's event
 * mapper, the logger and the DispatcherProvider.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.core.logger.di.LoggerComponent
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.NavigationDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AccessTokenProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.DispatcherProvider
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.NavigationHolder

internal class SdkDependenciesFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        // The arguments are positional, so their order must follow the NavigationDependencies
        // constructor. The event mapper takes two steps: loggerComponent.value is cast to
        // LoggerComponent, then its eventMapper.value is read. Every cast throws
        // ClassCastException on a mismatched type.
        return NavigationDependencies(
            component.json.value as Json,
            DiComponent.systemComponent(component).version as AppVersionInfo,
            component.accessTokenProvider.value as AccessTokenProvider,
            DiComponent.navigationComponent(component).navigationHolder
                    as NavigationHolder,
            (component.loggerComponent.value as LoggerComponent).eventMapper.value
                    as LogEventMapper,
            DiComponent.logger(component),
            component.dispatcherProvider.value as DispatcherProvider,
        )
    }
}
