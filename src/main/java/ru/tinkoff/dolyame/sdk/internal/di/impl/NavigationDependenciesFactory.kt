/*
 * A stateless singleton that returns a new Dependencies, built without arguments, on every call.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.Dependencies

object NavigationDependenciesFactory : () -> Any {
    override fun invoke(): Any {
        return Dependencies()
    }
}
