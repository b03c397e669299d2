/*
 * Builds a LoggerDependencies that holds the system component's network checker and the
 * component's Gson value.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import com.google.gson.Gson
import ru.tinkoff.dolyame.sdk.internal.core.system.network.InternetConnectionChecker
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.LoggerDependencies

internal class NetworkDependenciesFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        // The network property is cast directly, while gson is read through value. Either cast
        // throws ClassCastException on a mismatched type.
        return LoggerDependencies(
            internetConnectionChecker = DiComponent.systemComponent(component).network
                    as InternetConnectionChecker,
            gson = component.gson.value as Gson
        )
    }
}
