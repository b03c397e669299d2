/*
 * Creates an ErrorsDiModule from the component's routerDependencies value. The cast needs a
 * RouterDependencies there and throws ClassCastException otherwise.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RouterDependencies
import ru.tinkoff.dolyame.sdk.internal.feature.errors.di.ErrorsDiModule

internal class ErrorsFeatureFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return ErrorsDiModule(
            dependencies = component.routerDependencies.value as RouterDependencies
        )
    }
}
